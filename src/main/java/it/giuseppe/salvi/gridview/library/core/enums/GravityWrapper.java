package it.giuseppe.salvi.gridview.library.core.enums;

/**
 * A Gravity value (android.view.Gravity) that can be changed.
 */
public class GravityWrapper {

	private int _value;

	public GravityWrapper(int value) {
		this._value = value;
	}

	public int getValue() {
		return _value;
	}

	public void setValue(int value) {
		this._value = value;
	}
}
