// Stand-in for the B4A runtime's LayoutValues: written for this app from its callers; not the original library.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width, Height;
	public float Scale;
}
