package it.giuseppe.salvi.gridview.library.core.enums;

import android.view.Gravity;

/**
 * Where the text stands on each image, for setTextPosition.
 */
public class TextPositionWrapper {

	public static final GravityWrapper Top = new GravityWrapper(Gravity.TOP);
	public static final GravityWrapper Center = new GravityWrapper(Gravity.CENTER_VERTICAL);
	public static final GravityWrapper Bottom = new GravityWrapper(Gravity.BOTTOM);
}
