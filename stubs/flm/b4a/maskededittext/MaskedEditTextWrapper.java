// Stand-in for the MaskedEditText B4A library (an EditText that keeps a mask such as "(##) ####-#####"): written for this app from its callers; not the original library.
package flm.b4a.maskededittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.EditTextWrapper;

public class MaskedEditTextWrapper extends EditTextWrapper {
	/** Shows the mask with '_' in each '#' slot not typed yet; typed digits fill the slots in order. */
	public static class MaskedEditText extends EditText implements TextWatcher {
		String mask = "";
		private boolean busy;

		public MaskedEditText(Context c) {
			super(c);
			addTextChangedListener(this);
		}

		public void setMask(String m) {
			mask = m;
			afterTextChanged(getText());
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		public void afterTextChanged(Editable s) {
			if (busy || mask.isEmpty()) return;
			StringBuilder digits = new StringBuilder();
			for (int i = 0; i < s.length(); i++)
				if (Character.isDigit(s.charAt(i))) digits.append(s.charAt(i));
			StringBuilder out = new StringBuilder();
			int d = 0, cursor = -1;
			for (int i = 0; i < mask.length(); i++) {
				char m = mask.charAt(i);
				if (m != '#') out.append(m);
				else if (d < digits.length()) out.append(digits.charAt(d++));
				else {
					if (cursor < 0) cursor = i;
					out.append('_');
				}
			}
			if (cursor < 0) cursor = out.length();
			if (out.toString().equals(s.toString())) return;
			busy = true;
			android.text.InputFilter[] filters = s.getFilters();
			try {
				s.setFilters(new android.text.InputFilter[0]); // a numeric keyboard's filter would drop the mask's characters
				s.replace(0, s.length(), out);
				if (hasFocus()) setSelection(Math.min(cursor, length()));
			} finally {
				s.setFilters(filters);
				busy = false;
			}
		}
	}

	@Override
	protected EditText newView(BA ba) {
		return new MaskedEditText(ba.context);
	}

	public void setFormat(String mask) {
		((MaskedEditText) getObject()).setMask(mask);
	}
}
