// Stand-in for the B4A runtime's BA (module context and event dispatch): written for this app from its callers; not the original library.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static final ArrayList<WeakReference<BA>> all = new ArrayList<>();
	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public BA processBA;
	public android.app.Service service;
	public final SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs;
	public final String className;
	public Object eventsTarget;

	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		this.sharedProcessBA = processBA != null ? processBA.sharedProcessBA : new SharedProcessBA();
		if (context != null && context.getApplicationContext() != null) applicationContext = context.getApplicationContext();
		if (context instanceof android.app.Service) service = (android.app.Service) context;
		synchronized (all) {
			all.removeIf(w -> w.get() == null);
			all.add(new WeakReference<>(this));
		}
	}

	public BA(BA parentBA, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this(parentBA.context, parentBA.vg, null, null, className);
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		if (htSubs == null && eventsTarget != null) loadHtSubs(eventsTarget.getClass());
	}

	public void loadHtSubs(Class<?> cls) {
		HashMap<String, Method> m = new HashMap<>();
		for (Method me : cls.getDeclaredMethods())
			if (me.getName().startsWith("_") && !me.isSynthetic()) {
				me.setAccessible(true);
				m.put(me.getName().substring(1).toLowerCase(cul), me);
			}
		htSubs = m;
	}

	HashMap<String, Method> subs() {
		return processBA != null ? processBA.htSubs : htSubs;
	}

	public boolean subExists(String lowerCaseEvent) {
		HashMap<String, Method> s = subs();
		return s != null && s.containsKey(lowerCaseEvent.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		HashMap<String, Method> s = subs();
		Method m = s == null ? null : s.get(event.toLowerCase(cul));
		// The throwErrorIfMissingSub argument is ignored in this stub, so a missing sub always
		// gives null. B4A's BA throws when that flag is true.
		if (m == null || (!allowDuringPause && isActivityPaused())) return null;
		Class<?>[] pt = m.getParameterTypes();
		Object[] args = new Object[pt.length];
		for (int i = 0; i < pt.length; i++) {
			Object v = params != null && i < params.length ? params[i] : null;
			if (pt[i].isPrimitive() && v == null) v = java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(pt[i], 1), 0);
			else if (pt[i].isPrimitive() && v instanceof Number && pt[i] != boolean.class) v = numberCast(pt[i], v);
			args[i] = v;
		}
		Object target = Modifier.isStatic(m.getModifiers()) ? null : eventsTarget != null ? eventsTarget : getActivityBA().activity;
		Object old = sharedProcessBA.sender;
		sharedProcessBA.sender = sender;
		try {
			return m.invoke(target, args);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof RuntimeException) throw (RuntimeException) t;
			if (t instanceof Error) throw (Error) t;
			throw new RuntimeException(t);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			sharedProcessBA.sender = old;
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(() -> raiseEvent(sender, event, params));
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int TaskId, final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				if (isActivityPaused()) sharedProcessBA.messagesDuringPaused.add(this);
				else raiseEvent2(sender, true, event, throwErrorIfMissingSub, params);
			}
		});
	}

	public Activity currentActivity() {
		Activity a = activity != null ? activity : getActivityBA().activity;
		synchronized (all) {
			for (int i = all.size() - 1; a == null && i >= 0; i--) {
				BA b = all.get(i).get();
				if (b != null && b.activity != null && !b.activity.isFinishing()) a = b.activity;
			}
		}
		return a;
	}

	public Object getSender() {
		return sharedProcessBA.sender;
	}

	public BA getActivityBA() {
		WeakReference<BA> w = sharedProcessBA.activityBA;
		BA a = w == null ? null : w.get();
		return a != null ? a : this;
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.isActivityPaused = paused;
		if (!paused && !sharedProcessBA.messagesDuringPaused.isEmpty()) {
			for (Runnable r : sharedProcessBA.messagesDuringPaused) handler.post(r);
			sharedProcessBA.messagesDuringPaused.clear();
		}
	}

	public boolean isActivityPaused() {
		return sharedProcessBA.isActivityPaused;
	}

	public boolean runHook(String name, Object target, Object[] args) {
		return false;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	/**
	 * This method is empty in this stub, so activity results are never delivered. B4A's BA hands
	 * the result to the callback that was registered when the activity was started for a result.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	public Exception getLastException() {
		return sharedProcessBA.lastException;
	}

	public static int switchObjectToInt(Object o, Object... options) {
		for (int i = 0; i < options.length; i++) {
			Object p = options[i];
			if (o instanceof Number && p instanceof Number ? ((Number) o).doubleValue() == ((Number) p).doubleValue() : o == null ? p == null : o.equals(p))
				return i;
		}
		return -1;
	}

	@SuppressWarnings("unchecked")
	public static <T> T numberCast(Class<T> c, Object o) {
		double d = o instanceof Number ? ((Number) o).doubleValue() : o instanceof Character ? (Character) o : ObjectToNumber(o);
		Object r;
		if (c == int.class || c == Integer.class) r = (int) d;
		else if (c == long.class || c == Long.class) r = (long) d;
		else if (c == float.class || c == Float.class) r = (float) d;
		else if (c == short.class || c == Short.class) r = (short) d;
		else if (c == byte.class || c == Byte.class) r = (byte) d;
		else r = d;
		return (T) r;
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Float) return NumberToString((float) (Float) o);
		if (o instanceof Double) return NumberToString((double) (Double) o);
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number) return ((Number) o).doubleValue();
		if (o instanceof Boolean) throw new NumberFormatException("Cannot parse: " + o + " as number");
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o).trim());
	}

	public static String NumberToString(double d) {
		if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
		String s = Double.toString(d);
		return s.contains("E") ? java.math.BigDecimal.valueOf(d).toPlainString() : s;
	}

	public static String NumberToString(float f) {
		return NumberToString(Double.parseDouble(Float.toString(f)));
	}

	public static String NumberToString(int i) {
		return Integer.toString(i);
	}

	public static String NumberToString(long l) {
		return Long.toString(l);
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> c, String s) {
		return Enum.valueOf(c, s);
	}

	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers())) continue;
			if (sb.length() > 1) sb.append(", ");
			try {
				sb.append(f.getName()).append('=').append(ObjectToString(f.get(o)));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}

	public static void LogInfo(String s) {
		android.util.Log.i("B4A", s);
	}

	public static void LogError(String s) {
		android.util.Log.e("B4A", s);
	}

	public static void Log(String s) {
		LogInfo(s);
	}

	public static float getDeviceScale() {
		return BALayout.getDeviceScale();
	}

	public abstract static class ResumableSub {
		public int state, catchState;
		public boolean completed;
		public Object returnValue;
		public ResumableSub waiter;
		public BA waiterBA;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		public boolean isActivityPaused;
		public Object sender;
		public Exception lastException;
		final ArrayList<Runnable> messagesDuringPaused = new ArrayList<>();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface ShortName { String value(); }

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Version { float value(); }

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Author { String value(); }

	@Retention(RetentionPolicy.RUNTIME)
	public @interface ActivityObject {}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Hide {}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Events { String[] values(); }

	@Retention(RetentionPolicy.RUNTIME)
	public @interface DependsOn { String[] values(); }

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Permissions { String[] values(); }

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Pixel {}
}
