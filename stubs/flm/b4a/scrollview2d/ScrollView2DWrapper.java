// Stand-in for the ScrollView2D B4A library (a view scrolling an inner panel both ways): written for this app from its callers; not the original library.
package flm.b4a.scrollview2d;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ScrollView2DWrapper extends ViewWrapper<FrameLayout> {
	/** A FrameLayout whose single child (the panel) keeps its own size and is dragged in both directions. */
	public static class ScrollView2D extends FrameLayout {
		private float lastX, lastY;

		public ScrollView2D(Context c) {
			super(c);
		}

		@Override
		protected void measureChildWithMargins(View child, int wSpec, int wUsed, int hSpec, int hUsed) {
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			child.measure(spec(lp.width, wSpec), spec(lp.height, hSpec));
		}

		private static int spec(int size, int parentSpec) {
			return size >= 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(parentSpec), MeasureSpec.EXACTLY);
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent e) {
			if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
				lastX = e.getX();
				lastY = e.getY();
				return false;
			}
			return e.getActionMasked() == MotionEvent.ACTION_MOVE && (Math.abs(e.getX() - lastX) > 10 || Math.abs(e.getY() - lastY) > 10);
		}

		/**
		 * Dragging scrolls the view here but raises no event, unlike the ScrollView2D library,
		 * which raises ScrollChanged with the new horizontal and vertical positions.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent e) {
			if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
				scrollTo2((int) (getScrollX() + lastX - e.getX()), (int) (getScrollY() + lastY - e.getY()));
			}
			lastX = e.getX();
			lastY = e.getY();
			return true;
		}

		void scrollTo2(int x, int y) {
			View c = getChildAt(0);
			int mx = c == null ? 0 : Math.max(0, c.getMeasuredWidth() - getWidth()), my = c == null ? 0 : Math.max(0, c.getMeasuredHeight() - getHeight());
			scrollTo(Math.max(0, Math.min(mx, x)), Math.max(0, Math.min(my, y)));
		}
	}

	public void Initialize(BA ba, int width, int height, String eventName) {
		Initialize(ba, eventName);
		getPanel().setWidth(width);
		getPanel().setHeight(height);
	}

	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			ScrollView2D s = new ScrollView2D(ba.context);
			s.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(0, 0));
			setObject(s);
		}
		super.innerInitialize(ba, eventName, true);
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) getObject().getChildAt(0));
		return p;
	}
}
