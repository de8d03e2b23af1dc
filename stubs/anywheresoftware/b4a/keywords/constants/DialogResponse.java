// Stand-in for the B4A runtime's DialogResponse constants: written for this app from its callers; not the original library.
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
	public static final int POSITIVE = -1, CANCEL = -3, NEGATIVE = -2;
}
