// Stand-in for the BASIC runtime's ButtonWrapper: a button whose click raises event_click.
package anywheresoftware.b4a.objects;

import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends ViewWrapper<Button> {
	public void Initialize(BA ba, String event) {
		setObject(new Button(ba.context));
		setClickEvent(ba, event);
	}

	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}
}
