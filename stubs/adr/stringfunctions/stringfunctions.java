// Stand-in for the stringfunctions B4A library: written for this app from its callers; not the original library.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class stringfunctions {
	public String _initialize(BA ba) {
		return "";
	}

	/** The list's items as text joined by single spaces (main then turns the spaces into commas). The app passes False for both flags; no other form is used. */
	public String _vvv0(List list, boolean flag1, boolean flag2) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getSize(); i++) {
			if (i > 0) sb.append(' ');
			sb.append(BA.ObjectToString(list.Get(i)));
		}
		return sb.toString();
	}
}
