// Stand-in for the SimpleActionBar B4A library (a title bar with action buttons): written for this app from its callers; not the original library.
package de.amberhome.SimpleActionBar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ActionBarWrapper extends ViewWrapper<LinearLayout> {
	/** The bar: a title followed by the action buttons; clicking an action raises ItemClicked(id). */
	public static class ActionBar extends LinearLayout {
		final TextView title;
		int actionWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
		BA ba;
		String event;

		public ActionBar(Context c) {
			super(c);
			setOrientation(HORIZONTAL);
			title = new TextView(c);
			title.setTextColor(Color.WHITE);
			title.setTextSize(18);
			title.setSingleLine(true);
			title.setEllipsize(TextUtils.TruncateAt.END);
			title.setGravity(Gravity.CENTER_VERTICAL);
			int p = (int) (8 * c.getResources().getDisplayMetrics().density);
			title.setPadding(p, 0, p, 0);
			addView(title, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		}
	}

	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) setObject(new ActionBar(ba.context));
		super.innerInitialize(ba, eventName, true);
		if (getObject() instanceof ActionBar) {
			((ActionBar) getObject()).ba = ba;
			((ActionBar) getObject()).event = this.eventName + "_itemclicked";
		}
	}

	private ActionBar bar() {
		return (ActionBar) getObject();
	}

	public void setTitle(CharSequence title) {
		bar().title.setText(title);
	}

	public void setActionWidth(int width) {
		ActionBar b = bar();
		b.actionWidth = width;
		for (int i = 1; i < b.getChildCount(); i++) {
			ViewGroup.LayoutParams lp = b.getChildAt(i).getLayoutParams();
			lp.width = width;
			b.getChildAt(i).setLayoutParams(lp);
		}
	}

	public void AddAction(final int id, Drawable icon) {
		final ActionBar b = bar();
		ImageView v = new ImageView(b.getContext());
		v.setImageDrawable(icon);
		v.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		v.setTag(id);
		v.setOnClickListener(x -> {
			if (b.ba != null) b.ba.raiseEvent(b, b.event, id);
		});
		b.addView(v, new LinearLayout.LayoutParams(b.actionWidth, ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
