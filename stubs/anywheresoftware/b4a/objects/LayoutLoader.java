// Stand-in for the B4A runtime's layout loading (reads the app's plain-text .bal files): written for this app from its callers; not the original library.
package anywheresoftware.b4a.objects;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

class LayoutLoader {
	static void load(String file, BA ba, ViewGroup root) throws Exception {
		InputStream in;
		try {
			in = ba.context.getAssets().open(file);
		} catch (IOException e) {
			in = ba.context.getAssets().open(file.toLowerCase(BA.cul));
		}
		HashMap<String, View> views = new HashMap<>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
			for (String line; (line = r.readLine()) != null;) {
				if (line.trim().isEmpty() || line.startsWith("#")) continue;
				String[] c = line.split("\\|", -1);
				String name = c[0].trim();
				ViewWrapper<?> w = create(c[1].trim(), ba, name);
				View v = w.getObject();
				View p = c[2].trim().isEmpty() ? root : views.get(c[2].trim().toLowerCase(BA.cul));
				if (p == null) p = (View) ((AbsObjectWrapper<?>) field(ba, c[2].trim()).get(target(ba))).getObject();
				// Each view goes at the fixed dip rectangle from its line, and no designer script
				// or variant step follows, unlike B4A's LoadLayout, which runs the layout's
				// designer script after adding the views.
				container(p).addView(v, new BALayout.LayoutParams(dip(c[3]), dip(c[4]), dip(c[5]), dip(c[6])));
				if (c.length > 7 && v instanceof TextView) ((TextView) v).setText(c[7]);
				for (int i = 8; i < c.length; i++) apply(ba, w, v, c[i]);
				views.put(name.toLowerCase(BA.cul), v);
				setField(ba, name, w);
			}
		}
	}

	private static int dip(String s) {
		return Common.DipToCurrent(Integer.parseInt(s.trim()));
	}

	private static ViewWrapper<?> create(String type, BA ba, String name) {
		ViewWrapper<?> w;
		switch (type) {
			case "Panel": w = new PanelWrapper(); break;
			case "Label": w = new LabelWrapper(); break;
			case "Button": w = new ButtonWrapper(); break;
			case "ImageView": w = new ImageViewWrapper(); break;
			case "WebView": w = new WebViewWrapper(); break;
			case "ScrollView": w = new ScrollViewWrapper(); break;
			case "EditText": w = new EditTextWrapper(); break;
			case "Spinner": w = new SpinnerWrapper(); break;
			// Only these eight view types can be built here, and any other type name throws,
			// unlike B4A layouts, which can also hold views such as CheckBox.
			default: throw new RuntimeException("Unknown view type in layout: " + type);
		}
		w.Initialize(ba, name);
		return w;
	}

	static ViewGroup container(View p) {
		if (p instanceof FrameLayout && ((ViewGroup) p).getChildCount() == 1 && ((ViewGroup) p).getChildAt(0) instanceof BALayout)
			return (ViewGroup) ((ViewGroup) p).getChildAt(0);
		return (ViewGroup) p;
	}

	private static void apply(BA ba, ViewWrapper<?> w, View v, String kv) throws IOException {
		int eq = kv.indexOf('=');
		if (eq < 0) return;
		String k = kv.substring(0, eq).trim(), val = kv.substring(eq + 1).trim();
		switch (k) {
			case "color": v.setBackground(new ColorDrawable(Color.parseColor(val))); break;
			case "textColor": if (v instanceof TextView) ((TextView) v).setTextColor(Color.parseColor(val)); break;
			case "textSize": if (v instanceof TextView) ((TextView) v).setTextSize(Float.parseFloat(val)); break;
			case "innerHeight": ((ScrollViewWrapper) w).getPanel().setHeight(dip(val)); break;
			case "gravity":
				int g = 0;
				for (String s : val.split("[+,]")) g |= gravity(s.trim());
				if (w instanceof ImageViewWrapper) ((ImageViewWrapper) w).setGravity(g);
				else if (v instanceof TextView) ((TextView) v).setGravity(g);
				break;
			case "image":
				try (InputStream in = ba.context.getAssets().open(val)) {
					android.graphics.Bitmap b = BitmapFactory.decodeStream(in);
					if (w instanceof ImageViewWrapper) ((ImageViewWrapper) w).setBitmap(b);
					else v.setBackground(new android.graphics.drawable.BitmapDrawable(ba.context.getResources(), b));
				}
				break;
		}
	}

	private static int gravity(String s) {
		switch (s) {
			case "center": return Gravity.CENTER;
			case "left": return Gravity.LEFT;
			case "right": return Gravity.RIGHT;
			case "top": return Gravity.TOP;
			case "bottom": return Gravity.BOTTOM;
			case "center_vertical": return Gravity.CENTER_VERTICAL;
			case "center_horizontal": return Gravity.CENTER_HORIZONTAL;
			case "fill": return Gravity.FILL;
			default: return 0;
		}
	}

	private static Object target(BA ba) {
		return ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
	}

	private static Field field(BA ba, String name) {
		String f = "_" + name.toLowerCase(BA.cul);
		Object t = target(ba);
		Class<?> c;
		try {
			c = t != null ? t.getClass() : Class.forName(ba.className);
		} catch (ClassNotFoundException e) {
			return null;
		}
		for (; c != null; c = c.getSuperclass())
			try {
				Field fd = c.getDeclaredField(f);
				fd.setAccessible(true);
				return fd;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		return null;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void setField(BA ba, String name, ViewWrapper<?> w) {
		Field f = field(ba, name);
		if (f == null) return;
		try {
			Object t = java.lang.reflect.Modifier.isStatic(f.getModifiers()) ? null : target(ba);
			Object cur = f.get(t);
			if (cur instanceof AbsObjectWrapper) ((AbsObjectWrapper) cur).setObject(w.getObject());
			else if (f.getType().isInstance(w)) f.set(t, w);
			else if (AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
				AbsObjectWrapper n = (AbsObjectWrapper) f.getType().getDeclaredConstructor().newInstance();
				n.setObject(w.getObject());
				f.set(t, n);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	static BA.IterableList allViews(ViewGroup root) {
		final ArrayList<View> all = new ArrayList<>();
		collect(root, all);
		return new BA.IterableList() {
			public int getSize() {
				return all.size();
			}

			public Object Get(int index) {
				return all.get(index);
			}
		};
	}

	private static void collect(ViewGroup g, ArrayList<View> all) {
		for (int i = 0; i < g.getChildCount(); i++) {
			View v = g.getChildAt(i);
			all.add(v);
			ViewGroup c = v instanceof ViewGroup ? container(v) : null;
			if (c instanceof BALayout) collect(c, all);
		}
	}
}
