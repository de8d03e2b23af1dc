// Stand-in for the FindLocation GPS library (device stand-in on LocationManager's last known location): written for this app from its callers; not the original library.
package smith.ed.location2;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class FindLocation {
	private BA ba;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
	}

	/** [provider, time (ms), latitude, longitude] of the provider's last known fix; empty when there is none or no permission. */
	public java.util.List<Object> findLastLocation(String provider) {
		java.util.List<Object> l = new ArrayList<Object>();
		try {
			LocationManager lm = (LocationManager) ba.context.getSystemService(Context.LOCATION_SERVICE);
			Location loc = lm == null ? null : lm.getLastKnownLocation(provider);
			if (loc != null) {
				l.add(loc.getProvider());
				l.add(loc.getTime());
				l.add(loc.getLatitude());
				l.add(loc.getLongitude());
			}
		} catch (SecurityException | IllegalArgumentException e) {
			BA.LogError(String.valueOf(e));
		}
		return l;
	}
}
