// Stand-in for the BASIC runtime's LabelWrapper: a text view.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends TextViewWrapper<TextView> {
	public void Initialize(BA ba, String event) {
		setObject(new TextView(ba.context));
		setClickEvent(ba, event);
	}
}
