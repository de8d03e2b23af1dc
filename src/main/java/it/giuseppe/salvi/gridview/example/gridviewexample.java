/*
 * Builds a full-screen, three-column image grid from the app's assets and shows a toast naming the
 * tapped image. onCreate creates the process-wide BA only once, keeps it in the static processBA,
 * then wraps a new layout in a per-activity BA and links the two before it calls _activity_create.
 * The static subs reach this activity's views through mostCurrent, so onCreate must set it first.
 * The grid's event prefix "Grid" matches the _grid_itemclick sub. onResume and onPause report the
 * pause state to the process BA.
 */
package it.giuseppe.salvi.gridview.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.streams.File;

import it.giuseppe.salvi.gridview.library.core.GridViewActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * The GridView library's example, as a B4A activity module uses it: a PhotoGridView of the images
 * in the assets, whose item click shows the clicked image.
 */
public class gridviewexample extends Activity {
	/**
	 * The instance that the static subs act on; each onCreate replaces it.
	 */
	public static gridviewexample mostCurrent;
	public static BA processBA;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
	public GridViewActivityWrapper _grid = null;
	public static String _clicked = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// A later onCreate in the same process keeps the existing BA and its loaded subs.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.zendaria.goup", "it.giuseppe.salvi.gridview.example.gridviewexample");
			processBA.loadHtSubs(this.getClass());
		}
		layout = new BALayout(this);
		setContentView(layout);
		activityBA = new BA(this, layout, processBA, "com.zendaria.goup", "it.giuseppe.salvi.gridview.example.gridviewexample");
		// Weak, so the process-wide object does not keep a destroyed activity's BA alive.
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		_activity_create(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		processBA.setActivityPaused(false);
	}

	@Override
	public void onPause() {
		super.onPause();
		processBA.setActivityPaused(true);
	}

	public static String _activity_create(boolean _firsttime) {
		mostCurrent._grid = new GridViewActivityWrapper();
		mostCurrent._grid.Initialize(mostCurrent.activityBA, "Grid");
		// The grid spans 100% by 100% of the current screen from the top-left corner.
		mostCurrent._activity.AddView((View) mostCurrent._grid.getObject(), 0, 0, Common.PerXToCurrent(100, mostCurrent.activityBA), Common.PerYToCurrent(100, mostCurrent.activityBA));
		mostCurrent._grid.setNumColumns(3);
		mostCurrent._grid.ShowFromAssets(File.getDirAssets(), true);
		return "";
	}

	public static String _grid_itemclick(int _position, Object _value) {
		// The value is the item's image URI, which the adapter's showItems supplies. It is kept in
		// the static _clicked after the event ends.
		_clicked = BA.ObjectToString(_value);
		Common.ToastMessageShow(BA.ObjectToCharSequence("Image " + _position + ": " + _clicked), false);
		return "";
	}
}
