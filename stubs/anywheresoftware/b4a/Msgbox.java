// Stand-in for the B4A runtime's Msgbox (modal dialog bookkeeping): written for this app from its callers; not the original library.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<AlertDialog> showing = new ArrayList<>();

	// Shows the dialog built by b with the non-empty buttons and waits (nested main-looper loop) until it closes; returns the DialogResponse.
	public static int showModal(AlertDialog.Builder b, CharSequence positive, CharSequence cancel, CharSequence negative) {
		if (isDismissing) return DialogResponse.CANCEL;
		final int[] res = {DialogResponse.CANCEL};
		DialogInterface.OnClickListener l = (d, which) -> res[0] = which;
		if (positive != null && positive.length() > 0) b.setPositiveButton(positive, l);
		if (cancel != null && cancel.length() > 0) b.setNeutralButton(cancel, l);
		if (negative != null && negative.length() > 0) b.setNegativeButton(negative, l);
		final AlertDialog d = b.create();
		showing.add(d);
		try {
			d.show();
			Common.WaitForModal(() -> !d.isShowing() || isDismissing);
		} finally {
			showing.remove(d);
			if (d.isShowing()) d.dismiss();
		}
		return res[0];
	}

	public static void dismiss(boolean all) {
		isDismissing = true;
		for (AlertDialog d : new ArrayList<>(showing)) d.dismiss();
	}
}
