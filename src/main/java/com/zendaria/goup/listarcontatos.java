/*
 * An Activity with no behaviour of its own: a static current-instance field and a process-globals
 * hook that only returns an empty string.
 */
package com.zendaria.goup;

import android.app.Activity;

public class listarcontatos extends Activity {
	public static listarcontatos mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}
