/*
 * Minimal activity with a static current-instance field and an empty process-globals initializer.
 */
package com.zendaria.goup;

import android.app.Activity;

public class consultaragendamento extends Activity {
	public static consultaragendamento mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}
