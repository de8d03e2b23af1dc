/*
 * Declares an activity whose only routine, _process_globals, returns an empty string.
 */
package com.zendaria.goup;

import android.app.Activity;

public class cadastrarcontato extends Activity {
	public static cadastrarcontato mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}
