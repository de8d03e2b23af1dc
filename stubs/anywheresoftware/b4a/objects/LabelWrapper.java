// Stand-in for the B4A runtime's LabelWrapper (Label view): written for this app from its callers; not the original library.
package anywheresoftware.b4a.objects;

import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class LabelWrapper extends TextViewWrapper<TextView> {
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			TextView t = new TextView(ba.context);
			t.setTextSize(15);
			setObject(t);
		}
		super.innerInitialize(ba, eventName, true);
	}
}
