/*
 * A GridView subclass that adds only the context constructor.
 */
package it.giuseppe.salvi.gridview.library.core;

import android.content.Context;
import android.widget.GridView;

/**
 * The GridView that PhotoGridView wraps.
 */
public class ExtendedGridView extends GridView {

	public ExtendedGridView(Context context) {
		super(context);
	}
}
