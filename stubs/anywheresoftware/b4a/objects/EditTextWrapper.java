// Stand-in for the BASIC runtime's EditTextWrapper: a one-line text box.
package anywheresoftware.b4a.objects;

import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	public void Initialize(BA ba, String event) {
		setObject(new EditText(ba.context));
		getObject().setSingleLine(true);
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}
}
