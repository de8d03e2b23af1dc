// Stand-in for the B4A runtime's ActivityWrapper (the activity's root BALayout): written for this app from its callers; not the original library.
package anywheresoftware.b4a.objects;

import android.view.View;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper() {
	}

	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		setObject(ba.vg);
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public void LoadLayout(String file, BA ba) throws Exception {
		LayoutLoader.load(file, ba, getObject());
	}

	public BA.IterableList GetAllViewsRecursive() {
		return LayoutLoader.allViews(getObject());
	}

	public void Finish() {
		if (ba != null && ba.activity != null) ba.activity.finish();
	}
}
