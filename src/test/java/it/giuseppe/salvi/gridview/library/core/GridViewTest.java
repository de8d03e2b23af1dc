/*
 * Drives the GridView library through its gridviewexample activity under Robolectric. It checks
 * that asset images are listed and shown, that item clicks reach the activity's _clicked field,
 * that setters throw B4AExceptionWrapper on refused values, and that the compress quality is
 * clamped. start clears the static gridviewexample.processBA before each build, so each test sets
 * up a new activity from an empty process value.
 */
package it.giuseppe.salvi.gridview.library.core;

import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import it.giuseppe.salvi.gridview.example.gridviewexample;
import it.giuseppe.salvi.gridview.library.core.adapter.GridViewAdapterWrapper;
import it.giuseppe.salvi.gridview.library.core.exception.B4AExceptionWrapper;
import it.giuseppe.salvi.gridview.library.core.widget.imageview.scaletype.ScaleTypeWrapper;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The GridView library through its example activity. */
@RunWith(RobolectricTestRunner.class)
public class GridViewTest {

	private static gridviewexample start() {
		gridviewexample.processBA = null;
		return Robolectric.buildActivity(gridviewexample.class).setup().get();
	}

	@Test
	public void exampleShowsTheAssetImagesAndRaisesItemClick() throws Exception {
		GridViewActivityWrapper wrapper = start()._grid;
		GridView grid = (GridView) wrapper.getObject();
		// Robolectric lists the framework's own asset images beside the app's
		assertTrue(wrapper.GetArrayList().containsAll(Arrays.asList("assets://altera_48.png", "assets://calendario_48.png",
				"assets://continue48.png", "assets://logo.png", "assets://novo_48.png")));
		// Item 0 is the first of the app's assets in list order.
		assertEquals("assets://altera_48.png", wrapper.GetItem(0));
		ImageView first = (ImageView) ((ViewGroup) grid.getChildAt(0)).getChildAt(0);
		// Images load outside the main thread, so the loop idles the main looper every 10 ms, for
		// up to 10 s of wall-clock time, until the first cell has a drawable.
		long end = System.currentTimeMillis() + 10000;
		while (first.getDrawable() == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertNotNull("the first image is shown", first.getDrawable());
		// Clicking position 1 makes the item-click handler record that item's path.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		assertEquals("assets://calendario_48.png", gridviewexample._clicked);
	}

	@Test
	public void refusalsThrowAndKeepTheCurrentSetting() throws Exception {
		GridViewActivityWrapper grid = start()._grid;
		grid.setTextGravity(Gravity.RIGHT);
		try {
			// Top is refused, and the RIGHT set just before stays in force.
			grid.setTextGravity(Gravity.TOP);
			fail("top is no text gravity");
		} catch (B4AExceptionWrapper e) {
			assertEquals(Gravity.RIGHT, grid.getTextGravity());
		}
		grid.setScaleType(ScaleTypeWrapper.Fit_XY);
		// Once FIT_XY is set, both Center_Crop and Center are refused, and the adapter's static
		// scale type stays FIT_XY each time.
		for (ImageView.ScaleType refused : new ImageView.ScaleType[] {ScaleTypeWrapper.Center_Crop, ScaleTypeWrapper.Center}) {
			try {
				grid.setScaleType(refused);
				fail(refused + " is refused");
			} catch (B4AExceptionWrapper e) {
				assertEquals(ImageView.ScaleType.FIT_XY, GridViewAdapterWrapper._mScaleType);
			}
		}
		// A grid initialised with nothing loaded throws on GetArrayList, with the message "Array
		// is empty.".
		GridViewActivityWrapper empty = new GridViewActivityWrapper();
		empty.Initialize(gridviewexample.processBA, "empty");
		try {
			empty.GetArrayList();
			fail("an empty grid has no list");
		} catch (B4AExceptionWrapper e) {
			assertEquals("Array is empty.", e.getMessage());
		}
		// A folder that does not exist under the temp directory leaves an adapter with no items
		// instead of throwing.
		grid.ShowFromSdCard(System.getProperty("java.io.tmpdir"), "no-such-folder", false);
		assertEquals("a missing folder leaves the grid empty", 0, ((GridView) grid.getObject()).getAdapter().getCount());
	}

	@Test
	public void compressQualityIsKeptWithinBitmapBounds() {
		GridViewActivityWrapper grid = start()._grid;
		// Values above 100 are clamped to 100 and values below 0 to 0, the range Bitmap.compress
		// accepts.
		grid.setCompressQuality(150);
		assertEquals(100, grid.getCompressQuality());
		grid.setCompressQuality(-5);
		assertEquals(0, grid.getCompressQuality());
	}
}
