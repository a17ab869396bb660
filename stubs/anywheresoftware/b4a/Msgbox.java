// Stand-in for the BASIC runtime's Msgbox: tracks the dialog that is showing.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.lang.ref.WeakReference;

public class Msgbox {
	public static boolean isDismissing;
	static WeakReference<Dialog> visible;

	public static void dismiss(boolean force) {
		Dialog d = visible == null ? null : visible.get();
		if (d != null && d.isShowing()) {
			isDismissing = true;
			d.dismiss();
		}
		visible = null;
	}

	public static void show(Dialog d) {
		visible = new WeakReference<Dialog>(d);
		d.show();
	}
}
