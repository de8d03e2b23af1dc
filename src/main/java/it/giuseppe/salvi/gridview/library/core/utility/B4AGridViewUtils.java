package it.giuseppe.salvi.gridview.library.core.utility;

import android.os.StrictMode;

public final class B4AGridViewUtils {

	private B4AGridViewUtils() {
	}

	/**
	 * Logs disk and network work done on the main thread, and leaked objects, so a slow grid shows
	 * where it waits.
	 */
	public static void enableStrictMode() {
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
	}
}
