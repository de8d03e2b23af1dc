package com.zendaria.goup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.http.HttpClientWrapper;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import static org.robolectric.Shadows.shadowOf;

/** Shared harness: the app's process state is reset before each test, main is started as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected crmserver.CrmServer server;
	private static javax.net.ssl.SSLSocketFactory defaultSsl;

	@Before
	public void resetProcess() throws Exception {
		for (String f : new File("target/classes/com/zendaria/goup").list()) {
			if (!f.endsWith(".class") || f.contains("$")) continue;
			Class<?> c = Class.forName("com.zendaria.goup." + f.replace(".class", ""));
			set(c, "processBA", null); if (Context.class.isAssignableFrom(c)) set(c, "mostCurrent", null); set(c, "previousOne", null);
			set(c, "isFirst", true); set(c, "afterFirstLayout", false); set(c, "processGlobalsRun", false);
		}
		anywheresoftware.b4a.keywords.Common.exited = false;
		anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@After
	public void stopServer() {
		if (server != null) server.stop();
		clearServer();
		if (main._vsql != null && main._vsql.IsInitialized()) main._vsql.Close();
	}

	private static void set(Class<?> c, String name, Object v) throws Exception {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) f.set(null, v);
		} catch (NoSuchFieldException e) {
			// not every module has every field
		}
	}

	protected static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** A copy of the server stand-in's data file with its vehicle photos beside it, in a new folder. */
	static File serverData() throws Exception {
		File dir = Files.createTempDirectory("crmserver").toFile();
		for (File f : new File("stubs/crmserver").listFiles())
			if (!f.getName().endsWith(".java")) Files.copy(f.toPath(), new File(dir, f.getName()).toPath());
		return new File(dir, "data.json");
	}

	/** The server stand-in on loopback with a copy of its data; the JVM's HTTP and HTTPS proxies point at it, its certificate is trusted. */
	protected crmserver.CrmServer startServer() throws Exception {
		server = crmserver.CrmServer.start(serverData());
		useServer(server);
		return server;
	}

	static void useServer(crmserver.CrmServer s) {
		if (defaultSsl == null) defaultSsl = javax.net.ssl.HttpsURLConnection.getDefaultSSLSocketFactory();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(s.port()));
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(s.httpsProxyPort()));
		javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(s.sslSocketFactory());
	}

	/** Undoes useServer: no proxies, the JVM's own SSL socket factory. */
	static void clearServer() {
		for (String k : new String[] {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"}) System.clearProperty(k);
		if (defaultSsl != null) javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(defaultSsl);
	}

	/** goup.db from the assets, placed where main opens it, so a test can add rows before the start. */
	protected static SQLiteDatabase seedDb() throws Exception {
		File db = new File(context().getFilesDir(), "goup.db");
		try (InputStream in = context().getAssets().open("goup.db")) {
			Files.copy(in, db.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	/** Starts main through its launcher intent and waits past the splash timer. */
	protected static main startMain() {
		Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
		Robolectric.buildActivity(main.class, launcher).setup();
		idle(2000);
		return main.mostCurrent;
	}

	/** Runs the main looper for the given time, then until no HTTP job nor message is pending. */
	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		long end = System.currentTimeMillis() + 20000;
		while ((HttpClientWrapper.running.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
		}
	}

	/** The Back key, as a step of answer(). */
	protected static final int BACK = 0;

	/** Answers the next modal dialogs in turn (progress dialogs aside), recording their messages: an Integer is the
	 *  button pressed (AlertDialog.BUTTON_POSITIVE, _NEUTRAL or _NEGATIVE) or BACK, a String is typed into the dialog's field and sent. */
	protected static void answer(StringBuilder messages, Object... steps) {
		BA.handler.post(new Runnable() {
			int next;
			AlertDialog last;

			public void run() {
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				if (d != null && d != last && d.isShowing() && !(d instanceof android.app.ProgressDialog)) {
					if (messages != null) messages.append(shadowOf(d).getMessage()).append('\n');
					last = d;
					Object s = steps[next++];
					if (s instanceof String) ((android.widget.EditText) shadowOf(d).getView()).setText((String) s);
					if (Integer.valueOf(BACK).equals(s)) d.onBackPressed();
					else d.getButton(s instanceof String ? AlertDialog.BUTTON_POSITIVE : (Integer) s).performClick();
				}
				if (next < steps.length) BA.handler.postDelayed(this, 1);
			}
		});
	}

	/** Clicks the button showing the given text on the activity's screen. */
	protected static void click(android.app.Activity a, String text) {
		java.util.ArrayList<android.view.View> out = new java.util.ArrayList<>();
		a.getWindow().getDecorView().findViewsWithText(out, text, android.view.View.FIND_VIEWS_WITH_TEXT);
		for (android.view.View v : out) if (v instanceof android.widget.Button) { v.performClick(); return; }
		throw new AssertionError("no button " + text);
	}
}
