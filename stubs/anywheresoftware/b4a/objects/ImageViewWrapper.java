// Stand-in for the BASIC runtime's ImageViewWrapper: an image view.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	public void Initialize(BA ba, String event) {
		setObject(new ImageView(ba.context));
		getObject().setScaleType(ImageView.ScaleType.FIT_XY);
		setClickEvent(ba, event);
	}

	public void setBitmap(Bitmap bitmap) {
		getObject().setImageBitmap(bitmap);
	}
}
