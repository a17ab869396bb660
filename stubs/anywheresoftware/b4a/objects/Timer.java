// Stand-in for the BASIC runtime's Timer: the project only creates one.
package anywheresoftware.b4a.objects;

public class Timer {
}
