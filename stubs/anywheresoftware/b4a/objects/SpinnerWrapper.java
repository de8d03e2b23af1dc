// Stand-in for the B4A runtime's SpinnerWrapper (drop-down list; ItemClick when the user picks): written for this app from its callers; not the original library.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	/** A Spinner whose public setSelection(int) is the user's pick (the popup calls it): it raises ItemClick. */
	public static class B4ASpinner extends Spinner {
		BA ba;
		String event;
		boolean quiet;

		public B4ASpinner(Context c) {
			super(c, Spinner.MODE_DIALOG);
		}

		@Override
		public void setSelection(int position) {
			super.setSelection(position);
			if (!quiet && ba != null && position >= 0 && position < getCount() && ba.subExists(event))
				ba.raiseEvent(this, event, position, getItemAtPosition(position));
		}

		void select(int position) {
			quiet = true;
			try {
				super.setSelection(position);
			} finally {
				quiet = false;
			}
		}
	}

	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			B4ASpinner s = new B4ASpinner(ba.context);
			ArrayAdapter<String> a = new ArrayAdapter<>(ba.context, android.R.layout.simple_spinner_item);
			a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			s.setAdapter(a);
			setObject(s);
		}
		super.innerInitialize(ba, eventName, true);
		if (getObject() instanceof B4ASpinner) {
			((B4ASpinner) getObject()).ba = ba;
			((B4ASpinner) getObject()).event = this.eventName + "_itemclick";
		}
	}

	@SuppressWarnings("unchecked")
	private ArrayAdapter<String> adapter() {
		return (ArrayAdapter<String>) getObject().getAdapter();
	}

	private void select(int i) {
		if (getObject() instanceof B4ASpinner) ((B4ASpinner) getObject()).select(i);
		else getObject().setSelection(i);
	}

	public void Add(String item) {
		adapter().add(item);
		if (getSelectedIndex() < 0 || adapter().getCount() == 1) select(0);
	}

	public void Clear() {
		adapter().clear();
		select(-1);
	}

	public String GetItem(int index) {
		return adapter().getItem(index);
	}

	public int getSize() {
		return adapter().getCount();
	}

	public int getSelectedIndex() {
		int i = getObject().getSelectedItemPosition();
		return i < adapter().getCount() ? i : -1;
	}

	public void setSelectedIndex(int index) {
		select(index);
	}

	public String getSelectedItem() {
		int i = getSelectedIndex();
		return i < 0 ? "" : adapter().getItem(i);
	}
}
