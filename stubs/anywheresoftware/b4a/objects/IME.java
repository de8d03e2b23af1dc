// Stand-in for the B4A runtime's IME (soft keyboard helper): written for this app from its callers; not the original library.
package anywheresoftware.b4a.objects;

public class IME {
	public void Initialize(String eventName) {
	}
}
