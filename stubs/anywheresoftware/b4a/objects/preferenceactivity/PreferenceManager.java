// Stand-in for the B4A PreferenceManager (on the default SharedPreferences): written for this app from its callers; not the original library.
package anywheresoftware.b4a.objects.preferenceactivity;

import android.content.SharedPreferences;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class PreferenceManager {
	private static SharedPreferences prefs() {
		return android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
	}

	/** Every stored preference, key to value. */
	public Map GetAll() {
		Map m = new Map();
		m.Initialize();
		m.getObject().putAll(prefs().getAll());
		return m;
	}

	/** The stored text, or "" when the key is missing. */
	public String GetString(String key) {
		return prefs().getString(key, "");
	}

	public void SetString(String key, String value) {
		prefs().edit().putString(key, value).commit();
	}
}
