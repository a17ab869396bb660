// Stand-in for the BASIC runtime's ButtonWrapper: a button whose click raises event_click.
package anywheresoftware.b4a.objects;

import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends TextViewWrapper<Button> {
	public void Initialize(BA ba, String event) {
		setObject(new Button(ba.context));
		setClickEvent(ba, event);
	}
}
