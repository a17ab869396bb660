// Stand-in for the BASIC runtime's B4AClass: the base of class modules, holding their BA.
package anywheresoftware.b4a;

public abstract class B4AClass {
	public BA ba;
}
