// Stand-in for the B4A runtime's EditTextWrapper (EditText view): written for this app from its callers; not the original library.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	public static final int INPUT_TYPE_NONE = InputType.TYPE_NULL;
	public static final int INPUT_TYPE_TEXT = InputType.TYPE_CLASS_TEXT;
	public static final int INPUT_TYPE_NUMBERS = InputType.TYPE_CLASS_NUMBER;
	public static final int INPUT_TYPE_DECIMAL_NUMBERS = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;

	protected EditText newView(BA ba) {
		return new EditText(ba.context);
	}

	@Override
	public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			EditText e = newView(ba);
			e.setSingleLine(true);
			setObject(e);
		}
		super.innerInitialize(ba, eventName, true);
		final String ev = this.eventName + "_textchanged";
		final EditText e = getObject();
		if (ba.subExists(ev)) e.addTextChangedListener(new TextWatcher() {
			String old = "";

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				old = s.toString();
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				ba.raiseEvent(e, ev, old, s.toString());
			}
		});
	}

	public void setInputType(int type) {
		getObject().setInputType(type);
	}

	public void setSingleLine(boolean single) {
		getObject().setSingleLine(single);
	}

	public void setWrap(boolean wrap) {
		getObject().setHorizontallyScrolling(!wrap);
	}

	public void setSelectionStart(int pos) {
		// A position past the end of the text is clamped to its length here, where Android's
		// EditText.setSelection throws IndexOutOfBoundsException; a negative position is passed on
		// unchanged.
		getObject().setSelection(Math.min(pos, getObject().length()));
	}
}
