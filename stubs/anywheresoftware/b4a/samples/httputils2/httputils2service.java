// Stand-in for the B4A HttpUtils2 service module: written for this app from its callers; not the original library.
package anywheresoftware.b4a.samples.httputils2;

/** The app only names this module and runs its process globals; it holds no state. */
public class httputils2service {
	public static String _process_globals() {
		return "";
	}
}
