// Stand-in for the B4A runtime's StringBuilder wrapper: written for this app from its callers; not the original library.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StringBuilderWrapper extends AbsObjectWrapper<StringBuilder> {
	public void Initialize() {
		setObject(new StringBuilder());
	}

	public StringBuilderWrapper Append(String s) {
		getObject().append(s);
		return this;
	}

	public String ToString() {
		return getObject().toString();
	}
}
