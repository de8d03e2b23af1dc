// Stand-in for the B4A runtime's ImageViewWrapper (ImageView): written for this app from its callers; not the original library.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;
import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			ImageView v = new ImageView(ba.context);
			v.setScaleType(ImageView.ScaleType.FIT_XY);
			setObject(v);
		}
		super.innerInitialize(ba, eventName, true);
	}

	public void setBitmap(Bitmap b) {
		getObject().setImageBitmap(b);
	}

	public void setGravity(int gravity) {
		getObject().setScaleType(gravity == Gravity.FILL ? ImageView.ScaleType.FIT_XY : gravity == Gravity.CENTER ? ImageView.ScaleType.CENTER_INSIDE
				: ImageView.ScaleType.FIT_START);
	}
}
