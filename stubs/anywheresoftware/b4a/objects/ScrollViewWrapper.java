// Stand-in for the B4A runtime's ScrollViewWrapper (vertical ScrollView with an inner panel): written for this app from its callers; not the original library.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	/** A ScrollView whose inner panel is as tall as its layout height says. */
	public static class B4AScrollView extends ScrollView {
		public B4AScrollView(Context c) {
			super(c);
		}

		@Override
		protected void measureChildWithMargins(View child, int wSpec, int wUsed, int hSpec, int hUsed) {
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			child.measure(getChildMeasureSpec(wSpec, getPaddingLeft() + getPaddingRight(), lp.width),
					lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		}
	}

	public void Initialize(BA ba, int innerHeight) {
		Initialize(ba, "");
		getPanel().setHeight(innerHeight);
	}

	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			ScrollView sv = new B4AScrollView(ba.context);
			sv.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
			setObject(sv);
		}
		super.innerInitialize(ba, eventName, true);
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) getObject().getChildAt(0));
		return p;
	}
}
