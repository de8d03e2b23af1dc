/*
 * Launches the app the way the device launcher would, against a running crmserver.CrmServer, then
 * prints every visible text of the dashboard and saves a PNG picture of it. start builds the
 * server from AppTest.serverData and registers it with AppTest.useServer before the activity
 * exists. It then lets the main looper run so the dashboard fills, and stops and unregisters the
 * server at the end. texts walks the view tree depth-first and collects the text of each shown
 * TextView.
 */
package com.zendaria.goup;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import static org.robolectric.Shadows.shadowOf;

/** The start command (README): the server stand-in (its http and https proxies), then main through its launcher intent, showing the dashboard. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		crmserver.CrmServer server = crmserver.CrmServer.start(AppTest.serverData());
		// Registered before buildActivity, so the server is in place from main's first lifecycle
		// call.
		AppTest.useServer(server);
		android.content.Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
		Intent launcher = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
		Robolectric.buildActivity(main.class, launcher).setup();
		// Two seconds of simulated main-looper time let posted and delayed work run before the
		// views are read.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		View root = main.mostCurrent.getWindow().getDecorView();
		StringBuilder sb = new StringBuilder();
		texts(root, sb);
		System.out.println("Dashboard:\n" + sb);
		// The decor view must already be laid out, because Bitmap.createBitmap throws on a zero
		// width or height.
		Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(bmp));
		try (FileOutputStream out = new FileOutputStream("target/dashboard.png")) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: target/dashboard.png");
		server.stop();
		AppTest.clearServer();
	}

	static void texts(View v, StringBuilder sb) {
		// isShown is false when the view or any ancestor is not visible, so a hidden branch is
		// skipped whole.
		if (!v.isShown()) return;
		// Empty texts are left out; each kept text goes on its own line, indented by two spaces.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append("  ").append(((TextView) v).getText()).append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
	}
}
