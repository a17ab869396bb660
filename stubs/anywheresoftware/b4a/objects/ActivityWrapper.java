// Stand-in for the BASIC runtime's ActivityWrapper: the activity's root BALayout, with the
// layout loader. Written for this project from its callers.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.reflect.Field;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
	public static final int ACTION_MOVE = 2;
	private final BA ba;

	public ActivityWrapper(BA ba, String name) {
		this.ba = ba;
		setObject(ba.vg);
	}

	/**
	 * Inflates res/layout/name into the activity at each view's size; a view whose id name matches
	 * an activity field _name goes into that field's wrapper and sends its clicks to name_click.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void LoadLayout(String name, BA ba) throws Exception {
		int id = ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName());
		ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(id, new FrameLayout(ba.context), false);
		while (root.getChildCount() > 0) {
			View v = root.getChildAt(0);
			ViewGroup.LayoutParams lp = v.getLayoutParams();
			int left = 0, top = 0;
			if (lp instanceof ViewGroup.MarginLayoutParams) {
				left = ((ViewGroup.MarginLayoutParams) lp).leftMargin;
				top = ((ViewGroup.MarginLayoutParams) lp).topMargin;
			}
			root.removeViewAt(0);
			AddView(v, left, top, lp.width, lp.height);
			if (v.getId() == View.NO_ID)
				continue;
			String viewName = ba.context.getResources().getResourceEntryName(v.getId());
			Field field;
			try {
				field = ba.activity.getClass().getField("_" + viewName.toLowerCase(BA.cul));
			} catch (NoSuchFieldException e) {
				continue;
			}
			ViewWrapper wrapper = (ViewWrapper) field.get(ba.activity);
			wrapper.setObject(v);
			wrapper.setClickEvent(ba, viewName);
		}
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public int getNumberOfViews() {
		return getObject().getChildCount();
	}

	public void RemoveViewAt(int index) {
		getObject().removeViewAt(index);
	}

	public void Finish() {
		ba.activity.finish();
	}
}
