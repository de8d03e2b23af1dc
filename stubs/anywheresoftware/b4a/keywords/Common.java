// Stand-in for the B4A runtime's keywords (Common): written for this app from its callers; not the original library.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.widget.Toast;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AExceptionWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = Resources.getSystem().getDisplayMetrics().density;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final DateTime DateTime = new DateTime();
	public static final KeyCodes KeyCodes = new KeyCodes();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	// Set by ExitApplication: the activities were finished, the services stopped and the pending runtime messages dropped.
	public static boolean exited;
	private static ProgressDialog progress;

	public static class Colors {
		public static final int Black = android.graphics.Color.BLACK, White = android.graphics.Color.WHITE, Gray = android.graphics.Color.GRAY,
				LightGray = android.graphics.Color.LTGRAY, DarkGray = android.graphics.Color.DKGRAY, Transparent = android.graphics.Color.TRANSPARENT;

		public static int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}
	}

	public static class Gravity {
		public static final int CENTER = android.view.Gravity.CENTER, CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL,
				LEFT = android.view.Gravity.LEFT, RIGHT = android.view.Gravity.RIGHT;
	}

	public static class Regex {
		public static String[] Split(String pattern, String text) {
			return Pattern.compile(pattern).split(text);
		}
	}

	public static class Bit {
		public static int Or(int a, int b) {
			return a | b;
		}
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * Density);
	}

	private static DisplayMetrics metrics() {
		return (BA.applicationContext != null ? BA.applicationContext.getResources() : Resources.getSystem()).getDisplayMetrics();
	}

	private static anywheresoftware.b4a.BALayout layout(BA ba) {
		return ba == null ? null : ba.vg != null ? ba.vg : ba.getActivityBA().vg;
	}

	public static int PerXToCurrent(float x, BA ba) {
		anywheresoftware.b4a.BALayout l = layout(ba);
		return (int) (x / 100f * (l != null && l.getWidth() > 0 ? l.getWidth() : metrics().widthPixels));
	}

	public static int PerYToCurrent(float y, BA ba) {
		anywheresoftware.b4a.BALayout l = layout(ba);
		return (int) (y / 100f * (l != null && l.getHeight() > 0 ? l.getHeight() : metrics().heightPixels));
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics m = metrics();
		LayoutValues v = new LayoutValues();
		v.Width = m.widthPixels;
		v.Height = m.heightPixels;
		v.Scale = m.density;
		return v;
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static boolean IsNumber(String s) {
		return s != null && s.matches("\\s*[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?\\s*");
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance(BA.cul);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		return f.format(number);
	}

	public static List ArrayToList(Object[] items) {
		List l = new List();
		l.Initialize();
		for (Object o : items) l.Add(o);
		return l;
	}

	public static Map CreateMap(Object[] keysAndValues) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i + 1 < keysAndValues.length; i += 2) m.Put(keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}

	public static void LogImpl(String id, String message, int color) {
		BA.LogInfo(message);
	}

	public static B4AExceptionWrapper LastException(BA ba) {
		B4AExceptionWrapper w = new B4AExceptionWrapper();
		w.setObject((ba.processBA != null ? ba.processBA : ba).getLastException());
		return w;
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static ObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws java.io.IOException {
		return LoadBitmapSample(dir, fileName, 0, 0);
	}

	// Decodes with a power-of-two subsample so the bitmap is not much bigger than maxWidth x maxHeight (0 = full size), then scales it to fit.
	public static ObjectWrapper<Bitmap> LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws java.io.IOException {
		BitmapFactory.Options o = new BitmapFactory.Options();
		if (maxWidth > 0 && maxHeight > 0) {
			o.inJustDecodeBounds = true;
			try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
				BitmapFactory.decodeStream(in, null, o);
			}
			int s = 1;
			while (o.outWidth / (s * 2) >= maxWidth && o.outHeight / (s * 2) >= maxHeight) s *= 2;
			o = new BitmapFactory.Options();
			o.inSampleSize = s;
		}
		Bitmap b;
		try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
			b = BitmapFactory.decodeStream(in, null, o);
		}
		if (b == null) throw new java.io.IOException("Error loading bitmap: " + fileName);
		if (maxWidth > 0 && maxHeight > 0 && (b.getWidth() > maxWidth || b.getHeight() > maxHeight)) {
			float r = Math.min((float) maxWidth / b.getWidth(), (float) maxHeight / b.getHeight());
			b = Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * r)), Math.max(1, Math.round(b.getHeight() * r)), true);
		}
		ObjectWrapper<Bitmap> w = new ObjectWrapper<>();
		w.setObject(b);
		return w;
	}

	private static Intent intentFor(Context ctx, Object o) throws ClassNotFoundException {
		if (o instanceof IntentWrapper) o = ((IntentWrapper) o).getObject();
		if (o instanceof Intent) return (Intent) o;
		if (o instanceof String) {
			String n = (String) o;
			o = Class.forName(n.contains(".") ? n : ctx.getPackageName() + "." + n.toLowerCase(BA.cul));
		}
		return new Intent(ctx, (Class<?>) o);
	}

	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Activity a = ba.getActivityBA().activity;
		Context ctx = a != null && !a.isFinishing() ? a : ba.context;
		Intent i = intentFor(ctx, activity);
		if (!(ctx instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(i);
	}

	public static void StartService(BA ba, Object service) throws ClassNotFoundException {
		ba.context.startService(intentFor(ba.context, service));
	}

	public static void StopService(BA ba, Object service) throws ClassNotFoundException {
		ba.context.stopService(intentFor(ba.context, service));
	}

	// Posts the call; it runs on the module's processBA once that module exists and is not paused.
	public static void CallSubDelayed(BA ba, Object component, String sub) {
		BA.handler.post(() -> {
			BA target = null;
			try {
				Class<?> c = component instanceof Class ? (Class<?>) component : component.getClass();
				for (String n : new String[] {"processBA", "ba"}) {
					try {
						Field f = c.getDeclaredField(n);
						f.setAccessible(true);
						if (target == null) target = (BA) f.get(component instanceof Class ? null : component);
					} catch (NoSuchFieldException e) {
						// try the next name
					}
				}
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
			// When neither processBA nor ba yields a BA, this stub silently drops the call. B4A
			// instead starts the target activity or service if it is not running, then makes the
			// call.
			if (target != null) target.raiseEventFromDifferentThread(null, null, 0, sub.toLowerCase(BA.cul), false, null);
		});
	}

	/**
	 * B4A's ExitApplication ends the process at once. This stub keeps the process alive and only
	 * sets exited. It also closes the progress dialog and any modal message boxes, and drops
	 * messages posted through BA.handler. Finally it finishes every live activity and stops every
	 * service recorded in BA.all.
	 */
	public static void ExitApplication() {
		exited = true;
		ProgressDialogHide();
		Msgbox.dismiss(true);
		Msgbox.isDismissing = false;
		BA.handler.removeCallbacksAndMessages(null);
		java.util.ArrayList<WeakReference<BA>> l;
		synchronized (BA.all) {
			l = new java.util.ArrayList<>(BA.all);
		}
		for (WeakReference<BA> w : l) {
			BA b = w.get();
			if (b == null) continue;
			if (b.activity != null && !b.activity.isFinishing()) b.activity.finish();
			if (b.service != null) b.service.stopSelf();
		}
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogShow2(ba, text, true);
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		Activity a = ba.currentActivity();
		if (a == null || a.isFinishing()) return;
		progress = new ProgressDialog(a);
		progress.setMessage(text);
		progress.setCancelable(cancelable);
		progress.show();
	}

	public static void ProgressDialogHide() {
		if (progress != null && progress.isShowing()) progress.dismiss();
		progress = null;
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		Activity a = ba.currentActivity();
		if (a == null) return DialogResponse.CANCEL;
		AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setMessage(message);
		if (icon != null) b.setIcon(new android.graphics.drawable.BitmapDrawable(a.getResources(), icon));
		return Msgbox.showModal(b, positive, cancel, negative);
	}

	private static final boolean robolectric = "robolectric".equals(Build.FINGERPRINT);
	private static Method next, recycle;
	private static Field head, link;

	private static MessageQueue queue() throws ReflectiveOperationException {
		if (next == null) {
			next = MessageQueue.class.getDeclaredMethod("next");
			recycle = Message.class.getDeclaredMethod("recycleUnchecked");
			head = MessageQueue.class.getDeclaredField("mMessages");
			link = Message.class.getDeclaredField("next");
			for (java.lang.reflect.AccessibleObject o : new java.lang.reflect.AccessibleObject[] {next, recycle, head, link}) o.setAccessible(true);
		}
		return android.os.Looper.getMainLooper().getQueue();
	}

	// Time of the first message next() would return (sync barriers skip to asynchronous messages), or -1 when there is none.
	private static long nextWhen(MessageQueue q) throws ReflectiveOperationException {
		synchronized (q) {
			Message m = (Message) head.get(q);
			if (m != null && m.getTarget() == null) do m = (Message) link.get(m); while (m != null && !m.isAsynchronous());
			return m == null ? -1 : m.getWhen();
		}
	}

	private static boolean runOne(MessageQueue q) throws ReflectiveOperationException {
		Message m;
		try {
			m = (Message) next.invoke(q);
			if (m == null) return false;
			m.getTarget().dispatchMessage(m);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof RuntimeException) throw (RuntimeException) t;
			if (t instanceof Error) throw (Error) t;
			throw new RuntimeException(t);
		}
		recycle.invoke(m);
		return true;
	}

	// Runs the main looper's messages that are already due.
	public static void DoEvents() {
		try {
			MessageQueue q = queue();
			for (long w = nextWhen(q); w >= 0 && w <= SystemClock.uptimeMillis(); w = nextWhen(q)) runOne(q);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	// Runs main-looper messages until done. Under Robolectric's paused looper the clock is advanced to delayed messages
	// (up to an hour); with nothing queued for two seconds of real time it fails instead of hanging.
	public static void WaitForModal(BooleanSupplier done) {
		try {
			MessageQueue q = queue();
			long limit = SystemClock.uptimeMillis() + 3600_000L;
			int empty = 0;
			while (!done.getAsBoolean()) {
				if (robolectric) {
					long w = nextWhen(q), now = SystemClock.uptimeMillis();
					if (w < 0) {
						if (++empty > 2000) throw new IllegalStateException("Modal dialog left open with no queued message to answer it");
						Thread.sleep(1);
						continue;
					}
					empty = 0;
					if (w > now) {
						if (w > limit) throw new IllegalStateException("Modal dialog left open: only messages due after an hour remain");
						SystemClock.sleep(w - now);
						continue;
					}
				}
				if (!runOne(q)) return;
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private static void resume(BA.ResumableSub rs, BA ba, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void Sleep(BA ba, BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(() -> resume(rs, ba, null), Math.max(0, milliseconds));
	}

	// Only "complete" of a ResumableSubWrapper is waited for: rs resumes with {return value} once that sub returns.
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		BA.ResumableSub inner = ((ResumableSubWrapper) senderFilter).getObject();
		inner.waiter = rs;
		inner.waiterBA = ba;
		if (inner.completed) BA.handler.post(() -> resume(rs, ba, new Object[] {inner.returnValue}));
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object result) {
		BA.handler.post(() -> {
			rs.completed = true;
			rs.returnValue = result;
			if (rs.waiter != null) resume(rs.waiter, rs.waiterBA, new Object[] {result});
		});
	}
}
