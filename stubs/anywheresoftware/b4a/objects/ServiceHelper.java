// Stand-in for the BASIC runtime's ServiceHelper: nothing to keep in this host.
package anywheresoftware.b4a.objects;

import android.app.Service;

public class ServiceHelper {
	public ServiceHelper(Service service) {
	}

	public static void init() {
	}
}
