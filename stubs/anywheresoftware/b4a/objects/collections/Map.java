// Stand-in for the BASIC runtime's Map wrapper.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
	public int getSize() {
		return getObject().size();
	}
}
