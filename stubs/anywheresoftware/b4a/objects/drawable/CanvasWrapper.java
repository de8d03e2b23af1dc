// Stand-in for the B4A runtime's CanvasWrapper (drawing on a view's background): written for this app from its callers; not the original library.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
	private Canvas canvas;
	private View view;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/** Draws the view's current background into a bitmap that becomes the new background; drawing goes onto that bitmap. */
	public void Initialize(View v) {
		view = v;
		int w = Math.max(1, size(v, true)), h = Math.max(1, size(v, false));
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(b);
		Drawable bg = v.getBackground();
		if (bg != null) {
			bg.setBounds(0, 0, w, h);
			bg.draw(canvas);
		}
		v.setBackground(new android.graphics.drawable.BitmapDrawable(v.getResources(), b));
	}

	private static int size(View v, boolean width) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		int s = lp == null ? -1 : width ? lp.width : lp.height;
		return s >= 0 ? s : width ? v.getWidth() : v.getHeight();
	}

	private Paint paint(int color, boolean filled, float strokeWidth) {
		paint.setColor(color);
		paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		return paint;
	}

	public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
		canvas.drawRect(rect, paint(color, filled, strokeWidth));
		view.invalidate();
	}

	public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
		canvas.drawLine(x1, y1, x2, y2, paint(color, false, strokeWidth));
		view.invalidate();
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
	}
}
