// Stand-in for agraham's Dialogs library (InputDialog, DateDialog, ColorDialogHSV): written for this app from its callers; not the original library.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import java.util.Calendar;

// Modal like Msgbox2: each Show returns the DialogResponse of the button pressed; the chosen value is read afterwards.
public class InputDialog {
	private String input = "";

	static int show(BA ba, String message, String title, String positive, String cancel, String negative, Bitmap icon, View view) {
		Activity a = ba.currentActivity();
		if (a == null) return DialogResponse.CANCEL;
		AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setView(view);
		if (message != null && message.length() > 0) b.setMessage(message);
		if (icon != null) b.setIcon(new BitmapDrawable(a.getResources(), icon));
		return Msgbox.showModal(b, positive, cancel, negative);
	}

	public void setInput(String s) {
		input = s == null ? "" : s;
	}

	public String getInput() {
		return input;
	}

	public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
		Activity a = ba.currentActivity();
		if (a == null) return DialogResponse.CANCEL;
		EditText e = new EditText(a);
		e.setSingleLine(true);
		e.setText(input);
		int r = show(ba, message, title, positive, cancel, negative, icon, e);
		input = e.getText().toString();
		return r;
	}

	public static class DateDialog {
		private int year, month, day;

		public DateDialog() {
			Calendar c = Calendar.getInstance();
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH) + 1;
			day = c.get(Calendar.DAY_OF_MONTH);
		}

		public void setYear(int y) {
			year = y;
		}

		public void setMonth(int m) {
			month = m;
		}

		public void setDayOfMonth(int d) {
			day = d;
		}

		public long getDateTicks() {
			Calendar c = Calendar.getInstance();
			c.clear();
			c.set(year, month - 1, day);
			return c.getTimeInMillis();
		}

		public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			Activity a = ba.currentActivity();
			if (a == null) return DialogResponse.CANCEL;
			DatePicker p = new DatePicker(a);
			p.updateDate(year, month - 1, day);
			int r = show(ba, message, title, positive, cancel, negative, icon, p);
			year = p.getYear();
			month = p.getMonth() + 1;
			day = p.getDayOfMonth();
			return r;
		}
	}

	public static class ColorDialogHSV {
		private int rgb = Color.WHITE;

		public void setRGB(int c) {
			rgb = c;
		}

		public int getRGB() {
			return rgb;
		}

		// Three seek bars: hue 0-360, saturation and value 0-100; the dialog's background previews the colour.
		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			Activity a = ba.currentActivity();
			if (a == null) return DialogResponse.CANCEL;
			float[] hsv = new float[3];
			Color.colorToHSV(rgb, hsv);
			LinearLayout l = new LinearLayout(a);
			l.setOrientation(LinearLayout.VERTICAL);
			SeekBar[] bars = new SeekBar[3];
			int[] max = {360, 100, 100};
			SeekBar.OnSeekBarChangeListener lis = new SeekBar.OnSeekBarChangeListener() {
				public void onProgressChanged(SeekBar s, int p, boolean u) {
					if (bars[2] != null) l.setBackgroundColor(Color.HSVToColor(new float[] {bars[0].getProgress(), bars[1].getProgress() / 100f, bars[2].getProgress() / 100f}));
				}

				public void onStartTrackingTouch(SeekBar s) {
				}

				public void onStopTrackingTouch(SeekBar s) {
				}
			};
			for (int i = 0; i < 3; i++) {
				bars[i] = new SeekBar(a);
				bars[i].setMax(max[i]);
				bars[i].setProgress(Math.round(i == 0 ? hsv[0] : hsv[i] * 100));
				bars[i].setOnSeekBarChangeListener(lis);
				l.addView(bars[i]);
			}
			lis.onProgressChanged(null, 0, false);
			int[] start = {bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress()};
			int r = show(ba, null, title, positive, cancel, negative, icon, l);
			int[] end = {bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress()};
			if (!java.util.Arrays.equals(start, end)) rgb = Color.HSVToColor(Color.alpha(rgb), new float[] {end[0], end[1] / 100f, end[2] / 100f});
			return r;
		}
	}
}
