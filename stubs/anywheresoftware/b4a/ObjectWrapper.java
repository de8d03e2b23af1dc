// Stand-in for the B4A runtime's ObjectWrapper: written for this app from its callers; not the original library.
package anywheresoftware.b4a;

public class ObjectWrapper<T> extends AbsObjectWrapper<T> {
}
