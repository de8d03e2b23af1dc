/*
 * Declares a static current-instance slot and a _process_globals hook that returns an empty
 * string.
 */
package com.zendaria.goup;

import android.app.Activity;

public class listacampanha extends Activity {
	public static listacampanha mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}
