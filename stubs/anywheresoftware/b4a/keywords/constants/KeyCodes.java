// Stand-in for the B4A runtime's KeyCodes constants: written for this app from its callers; not the original library.
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
	public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
}
