package it.giuseppe.salvi.gridview.library.core.utility.bitmap;

import android.graphics.Bitmap;

/**
 * The disk cache formats that setCompressFormat applies.
 */
public class BitmaCompressionWrapper {

	public static final Bitmap.CompressFormat JPEG = Bitmap.CompressFormat.JPEG;
	public static final Bitmap.CompressFormat PNG = Bitmap.CompressFormat.PNG;
}
