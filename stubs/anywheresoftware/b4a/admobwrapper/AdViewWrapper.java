// Stand-in for the ad service's AdViewWrapper. The ad service is not rebuilt: this is a plain
// placeholder view that loads nothing.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<TextView> {
	public void Initialize(BA ba, String event, String unitId) {
		TextView v = new TextView(ba.context);
		v.setText("Ad");
		v.setGravity(Gravity.CENTER);
		v.setTextColor(Color.DKGRAY);
		v.setBackgroundColor(Color.LTGRAY);
		setObject(v);
	}

	public void LoadAd() {
	}
}
