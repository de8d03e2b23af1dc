// Stand-in for the B4A runtime's Timer: written for this app from its callers; not the original library.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String eventName;
	private long interval;
	private Runnable tick;

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}

	public void setEnabled(boolean enabled) {
		if (enabled == (tick != null)) return;
		if (!enabled) {
			BA.handler.removeCallbacks(tick);
			tick = null;
			return;
		}
		tick = new Runnable() {
			public void run() {
				if (tick != this) return;
				BA.handler.postDelayed(this, interval);
				ba.raiseEvent2(Timer.this, false, eventName, false);
			}
		};
		BA.handler.postDelayed(tick, interval);
	}

	public boolean getEnabled() {
		return tick != null;
	}

	public void setInterval(long interval) {
		this.interval = interval;
		if (tick != null) {
			setEnabled(false);
			setEnabled(true);
		}
	}
}
