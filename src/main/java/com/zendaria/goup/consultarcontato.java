/*
 * Bare activity that keeps a static current-instance field and an empty process-globals hook.
 */
package com.zendaria.goup;

import android.app.Activity;

public class consultarcontato extends Activity {
	public static consultarcontato mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}
