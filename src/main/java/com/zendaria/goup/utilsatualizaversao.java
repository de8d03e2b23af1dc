/*
 * Activity subclass with a static current-instance field and an empty process-globals routine.
 */
package com.zendaria.goup;

import android.app.Activity;

public class utilsatualizaversao extends Activity {
	public static utilsatualizaversao mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}
