/*
 * Shows the rules screen on the B4A runtime. onCreate builds the process BA once per process and
 * an empty BALayout. WaitForLayout polls until that layout is measured, and afterFirstLayout then
 * creates the activity BA and raises activity_create, which adds a single label holding the whole
 * text. No globals event is raised here, so the label is created inside activity_create itself.
 * Static mostCurrent links the static sub to the live instance, and onPause clears it.
 */
package alrara.db.whatsthestory;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * Shows the rules of the game as one text; Back closes it and the menu shows again.
 */
public class howto extends Activity implements B4AActivity{
	public static howto mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process; it picks whether onCreate makes a new
	 * processBA.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;

public static Class<?> getObject() {
		return howto.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "alrara.db.whatsthestory", "howto");
			processBA.loadHtSubs(this.getClass());
		}
		// no title bar
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		// Cleared until afterFirstLayout publishes this instance's activity BA.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	/**
	 * Polls every 5 ms until the layout has a width, then runs afterFirstLayout once.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// A width of 0 means the layout is not measured yet; the run queues itself again 5 ms
			// later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call so a run still queued does nothing.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "alrara.db.whatsthestory", "howto");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		main.initializeProcessGlobals();
		Common.Log("** Activity (howto) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		processBA.setActivityPaused(false);
	}
	@Override
	public void onPause() {
		super.onPause();
		// Skipped when the activity was paused before its first layout, since no activity BA
		// exists then.
		if (_activity == null)
			return;
		processBA.setActivityPaused(true);
		mostCurrent = null;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrules = null;
public alrara.db.whatsthestory.main _main = null;
/**
 * The rules fill the screen as dark text on a plain light background.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Created here rather than in a globals sub, since no globals event is raised for this activity.
mostCurrent._lblrules = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (246),(int) (230)));
mostCurrent._lblrules.Initialize(mostCurrent.activityBA,"");
// The two line breaks leave a blank line between the heading and each paragraph.
mostCurrent._lblrules.setText("How to Play"+"\n\n"+"Roll the nine story dice and look at their pictures. Tap a die to drop its picture into the next of the nine story panels, then tell a story that links the pictures in order. Swipe the panels left or right to look back over the story. When all nine pictures are in, press Roll to deal a new set of dice."+"\n\n"+"For a custom game, choose the number of players and the playing time in Options. Each player enters a first name, then the players take turns: pick a picture and tell your part of the story before the clock on the panel runs out, then the next player goes.");
mostCurrent._lblrules.setTextSize((float) (16));
mostCurrent._lblrules.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Inset by 16 dip on each side: width is 100%x − 32 dip and height is 100%y − 32 dip, so on a 360
// dip wide screen the text is 328 dip wide.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblrules.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
