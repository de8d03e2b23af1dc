// Stand-in for the B4A Reflection library: written for this app from its callers; not the original library.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;

public class Reflection {
	public Object Target;

	/** Calls Target's public no-argument method of that name and returns its result. */
	public Object RunMethod(String method) throws Exception {
		Method m = Target.getClass().getMethod(method);
		return m.invoke(Target);
	}
}
