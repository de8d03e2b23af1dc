// Stand-in for the B4A runtime's TabHostWrapper (TabHost with view tabs): written for this app from its callers; not the original library.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class TabHostWrapper extends ViewWrapper<TabHost> {
	/** A TabHost that manages its own tabs (indicators in a TabWidget, one content view shown at a time). */
	public static class B4ATabHost extends TabHost {
		final TabWidget widget;
		final FrameLayout content;
		int current = -1;
		OnTabChangeListener listener;

		public B4ATabHost(Context c) {
			super(c, null);
			LinearLayout l = new LinearLayout(c);
			l.setOrientation(LinearLayout.VERTICAL);
			widget = new TabWidget(c);
			widget.setId(android.R.id.tabs);
			content = new FrameLayout(c);
			content.setId(android.R.id.tabcontent);
			l.addView(widget, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			l.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
			addView(l, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			setup();
		}

		void addTab(String title, View v) {
			TextView t = new TextView(getContext());
			t.setText(title);
			t.setGravity(Gravity.CENTER);
			widget.addView(t);
			v.setVisibility(widget.getTabCount() == 1 ? View.VISIBLE : View.GONE);
			content.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			if (current < 0) {
				current = 0;
				widget.setCurrentTab(0);
			}
		}

		@Override
		public TabWidget getTabWidget() {
			return widget;
		}

		@Override
		public int getCurrentTab() {
			return current;
		}

		@Override
		public void setCurrentTab(int index) {
			if (index < 0 || index >= widget.getTabCount() || index == current) return;
			current = index;
			for (int i = 0; i < content.getChildCount(); i++) content.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
			widget.setCurrentTab(index);
			// The id given to the listener is "t" plus the index, such as "t2", where Android's
			// TabHost passes the tag given to newTabSpec; the wrapper's TabChanged handler ignores
			// it.
			if (listener != null) listener.onTabChanged("t" + index);
		}

		@Override
		public void setOnTabChangedListener(OnTabChangeListener l) {
			listener = l;
		}
	}

	@Override
	public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) setObject(new B4ATabHost(ba.context));
		super.innerInitialize(ba, eventName, true);
		final TabHost t = getObject();
		final String ev = this.eventName + "_tabchanged";
		if (ba.subExists(ev)) t.setOnTabChangedListener(id -> ba.raiseEvent(t, ev));
	}

	public void AddTab2(String title, Object content) {
		((B4ATabHost) getObject()).addTab(title, (View) content);
	}

	public int getCurrentTab() {
		return getObject().getCurrentTab();
	}
}
