// Stand-in for the B4A runtime's ServiceHelper (service start plumbing): written for this app from its callers; not the original library.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public ServiceHelper(Service service) {
	}

	public static void init() {
	}

	public static class StarterHelper {
		private static Runnable waitForLayout;

		// No Starter service in this app: the caller goes on with its own start (returns true).
		public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean dontWait) {
			return true;
		}

		public static boolean startFromServiceCreate(BA processBA, boolean dontWait) {
			return true;
		}

		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waitForLayout = r;
			BA.handler.post(() -> {
				if (waitForLayout == r) r.run();
			});
		}

		public static void removeWaitForLayout() {
			waitForLayout = null;
		}

		// The receiver wraps the intent it got in the extra "b4a_internal_intent"; the service start event gets that one.
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			IntentWrapper w = new IntentWrapper();
			Intent inner = intent == null ? null : intent.getParcelableExtra("b4a_internal_intent", Intent.class);
			w.setObject(inner != null ? inner : intent);
			return w;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
			context.startService(intent);
		}
	}
}
