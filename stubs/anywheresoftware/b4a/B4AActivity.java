// Stand-in for the BASIC runtime's B4AActivity marker interface.
package anywheresoftware.b4a;

public interface B4AActivity {
}
