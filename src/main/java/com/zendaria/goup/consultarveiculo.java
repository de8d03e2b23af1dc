/*
 * Bare Activity; its _process_globals only returns an empty string.
 */
package com.zendaria.goup;

import android.app.Activity;

public class consultarveiculo extends Activity {
	public static consultarveiculo mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}
