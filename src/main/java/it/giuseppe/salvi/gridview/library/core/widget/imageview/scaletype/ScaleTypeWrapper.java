/*
 * Constants that alias all eight ImageView.ScaleType values, one name per value, for the adapter's
 * _mScaleType on ordinary cells and _mScaleTypeForRounded when rounding is on. It holds no state
 * and only re-exports the platform values.
 */
package it.giuseppe.salvi.gridview.library.core.widget.imageview.scaletype;

import android.widget.ImageView;

/**
 * The image scale types, for setScaleType and setScaleTypeForRounded.
 */
public class ScaleTypeWrapper {

	public static final ImageView.ScaleType Center = ImageView.ScaleType.CENTER;
	public static final ImageView.ScaleType Center_Crop = ImageView.ScaleType.CENTER_CROP;
	public static final ImageView.ScaleType Center_Inside = ImageView.ScaleType.CENTER_INSIDE;
	public static final ImageView.ScaleType Fit_Center = ImageView.ScaleType.FIT_CENTER;
	public static final ImageView.ScaleType Fit_End = ImageView.ScaleType.FIT_END;
	public static final ImageView.ScaleType Fit_Start = ImageView.ScaleType.FIT_START;
	public static final ImageView.ScaleType Fit_XY = ImageView.ScaleType.FIT_XY;
	public static final ImageView.ScaleType Matrix = ImageView.ScaleType.MATRIX;
}
