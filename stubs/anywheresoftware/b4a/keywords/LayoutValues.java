// Stand-in for the BASIC runtime's LayoutValues: the device's screen size in pixels.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width;
	public int Height;
	public float Scale;
}
