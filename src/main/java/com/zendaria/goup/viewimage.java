/*
 * Activity subclass with a static current-instance field and an empty process-globals routine.
 */
package com.zendaria.goup;

import android.app.Activity;

public class viewimage extends Activity {
	public static viewimage mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}
