// Stand-in for the B4A runtime's exception wrapper (LastException): written for this app from its callers; not the original library.
package anywheresoftware.b4a;

public class B4AExceptionWrapper extends AbsObjectWrapper<Exception> {
	public String getMessage() {
		Exception e = getObject();
		return e.getMessage() != null ? e.getMessage() : e.toString();
	}
}
