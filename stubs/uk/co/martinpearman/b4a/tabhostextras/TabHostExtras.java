// Stand-in for the TabHostExtras B4A library (helpers on a TabHost): written for this app from its callers; not the original library.
package uk.co.martinpearman.b4a.tabhostextras;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

public class TabHostExtras {
	public int getTabHeight(TabHost tabHost) {
		TabWidget w = tabHost.getTabWidget();
		ViewGroup.LayoutParams lp = w.getTabCount() > 0 ? w.getChildTabViewAt(0).getLayoutParams() : null;
		return lp != null && lp.height >= 0 ? lp.height : w.getHeight();
	}

	public void setTabHeight(TabHost tabHost, int height) {
		TabWidget w = tabHost.getTabWidget();
		for (int i = 0; i < w.getTabCount(); i++) {
			View t = w.getChildTabViewAt(i);
			ViewGroup.LayoutParams lp = t.getLayoutParams();
			lp.height = height;
			t.setLayoutParams(lp);
		}
		w.requestLayout();
	}
}
