// Stand-in for the B4A runtime's ViewWrapper (base of the view wrappers): written for this app from its callers; not the original library.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;
	protected String eventName;

	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
	}

	/** Subclasses create their view when keepOldObject is false, then call this with true. */
	public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
		this.ba = ba;
		final String en = this.eventName = eventName.toLowerCase(BA.cul);
		final View v = getObject();
		if (v.getId() == View.NO_ID) v.setId(++lastId);
		if (en.length() == 0) return;
		if (ba.subExists(en + "_click")) v.setOnClickListener(x -> ba.raiseEvent(v, en + "_click"));
		if (ba.subExists(en + "_longclick")) v.setOnLongClickListener(x -> { ba.raiseEvent(v, en + "_longclick"); return true; });
		if (ba.subExists(en + "_focuschanged")) v.setOnFocusChangeListener((x, f) -> ba.raiseEvent(v, en + "_focuschanged", f));
	}

	/**
	 * For MATCH_PARENT or WRAP_CONTENT this gives the laid-out size, and a MATCH_PARENT view not
	 * yet laid out takes its parent's size, where B4A returns the raw layout value, -1 or -2; for
	 * example, a view with width MATCH_PARENT, laid-out width 0 and a parent whose layout width is
	 * 300 gives 300.
	 */
	static int size(View v, boolean width) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		int s = lp == null ? -1 : width ? lp.width : lp.height;
		if (s >= 0) return s;
		int m = width ? v.getWidth() : v.getHeight();
		return m > 0 || s != ViewGroup.LayoutParams.MATCH_PARENT || !(v.getParent() instanceof View) ? m : size((View) v.getParent(), width);
	}

	private ViewGroup.LayoutParams lp() {
		View v = getObject();
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp == null) v.setLayoutParams(lp = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return lp;
	}

	private void relayout(ViewGroup.LayoutParams lp) {
		getObject().setLayoutParams(lp);
		getObject().requestLayout();
	}

	public int getLeft() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).left : getObject().getLeft();
	}

	public void setLeft(int left) {
		ViewGroup.LayoutParams lp = lp();
		if (lp instanceof BALayout.LayoutParams) ((BALayout.LayoutParams) lp).left = left;
		relayout(lp);
	}

	public int getTop() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top : getObject().getTop();
	}

	public int getWidth() {
		return size(getObject(), true);
	}

	public void setWidth(int width) {
		ViewGroup.LayoutParams lp = lp();
		lp.width = width;
		relayout(lp);
	}

	public int getHeight() {
		return size(getObject(), false);
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = lp();
		lp.height = height;
		relayout(lp);
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setColor(int color) {
		getObject().setBackground(new ColorDrawable(color));
	}

	public void setBackground(Drawable d) {
		getObject().setBackground(d);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void RemoveView() {
		ViewParent p = getObject().getParent();
		if (p instanceof ViewGroup) ((ViewGroup) p).removeView(getObject());
	}

	public void Invalidate() {
		getObject().invalidate();
	}

	public boolean RequestFocus() {
		return getObject().requestFocus();
	}
}
