// Stand-in for the B4A Phone library (wake state on PowerManager): written for this app from its callers; not the original library.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.PowerManager;
import anywheresoftware.b4a.BA;

public class Phone {
	/** Screen (KeepAlive) and CPU (PartialLock) wake locks; needs android.permission.WAKE_LOCK. */
	public static class PhoneWakeState {
		private static PowerManager.WakeLock keepAlive, partial;

		@SuppressWarnings("deprecation")
		public void KeepAlive(BA ba, boolean brightScreen) {
			ReleaseKeepAlive();
			int level = brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK;
			keepAlive = power(ba).newWakeLock(level, "goup:keepalive");
			keepAlive.acquire();
		}

		public void PartialLock(BA ba) {
			ReleasePartialLock();
			partial = power(ba).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "goup:partial");
			partial.acquire();
		}

		public void ReleaseKeepAlive() {
			if (keepAlive != null && keepAlive.isHeld()) keepAlive.release();
			keepAlive = null;
		}

		public void ReleasePartialLock() {
			if (partial != null && partial.isHeld()) partial.release();
			partial = null;
		}

		private static PowerManager power(BA ba) {
			return (PowerManager) ba.context.getSystemService(Context.POWER_SERVICE);
		}
	}
}
