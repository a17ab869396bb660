/*
 * Runs the custom game's name screen on the B4A runtime. onCreate builds the process BA once per
 * process and an empty BALayout, and WaitForLayout waits for a measured size. afterFirstLayout
 * then creates the activity BA and raises globals before activity_create, which builds one name
 * box per player. The start button's handler checks every box, fills the static _player array with
 * numbered players, hands over to the game activity and finishes this one. Static mostCurrent ties
 * the static subs to the live instance.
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
 * Asks the first names of the custom game's players, then starts the game in custom mode.
 */
public class handlecustom extends Activity implements B4AActivity{
	/**
	 * The static subs reach views only through this; onCreate sets it and onPause clears it once
	 * the activity has been created.
	 */
	public static handlecustom mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run; it decides whether onCreate
	 * makes a new processBA and is passed on as _firsttime.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;

public static Class<?> getObject() {
		return handlecustom.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "alrara.db.whatsthestory", "handlecustom");
			processBA.loadHtSubs(this.getClass());
		}
		// no title bar
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		// No activity BA is published until afterFirstLayout has built one for this instance.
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
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call so that any run still queued returns at once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "alrara.db.whatsthestory", "handlecustom");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		main.initializeProcessGlobals();
		// Must come before activity_create: _globals creates the button that activity_create then
		// initializes, which would otherwise be null.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		Common.Log("** Activity (handlecustom) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		processBA.setActivityPaused(false);
	}
	@Override
	public void onPause() {
		super.onPause();
		// A null _activity means afterFirstLayout never ran, so there is no paused state to
		// record.
		if (_activity == null)
			return;
		processBA.setActivityPaused(true);
		mostCurrent = null;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Outlives this activity so the game can read it after this screen finishes; process_globals
 * starts it empty.
 */
public static alrara.db.whatsthestory.playerclass[] _player = null;
public anywheresoftware.b4a.objects.EditTextWrapper[] _txtname = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnstart = null;
public alrara.db.whatsthestory.main _main = null;
public alrara.db.whatsthestory.storyclass _storyclass = null;
public alrara.db.whatsthestory.game _game = null;
/**
 * One name box per player of the chosen number, under a heading, with the start button below.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
int _i = 0;
int _top = 0;
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (246),(int) (230)));
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.Initialize(mostCurrent.activityBA,"");
_lbltitle.setText("Enter the first name of each player");
_lbltitle.setTextSize((float) (18));
_lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._activity.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
// One box per player from storyclass's count; with 3 players the boxes sit at 50, 92 and 134 dip
// and the button at 176 dip.
mostCurrent._txtname = new anywheresoftware.b4a.objects.EditTextWrapper[mostCurrent._storyclass._getnoofplayer(mostCurrent.activityBA)];
_top = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
for (_i = 0; _i <= mostCurrent._txtname.length-1; _i++) {
mostCurrent._txtname[_i] = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtname[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._txtname[_i].setHint("Player "+BA.NumberToString(_i+1));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._txtname[_i].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Each box is 40 dip high, so a 42 dip step leaves a 2 dip gap.
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
 }
mostCurrent._btnstart.Initialize(mostCurrent.activityBA,"btnstart");
mostCurrent._btnstart.setText("Start");
// Centred: left is (100%x − 120 dip) / 2, so on a 360 dip wide screen the button starts at 120
// dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnstart.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)))/(double)2),_top,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
return "";
}
/**
 * Every name is needed: an empty one gets a toast and the game does not start. Otherwise the
 * players are made in order and the game starts in custom mode.
 */
public static String  _btnstart_click() throws Exception{
int _i = 0;
for (_i = 0; _i <= mostCurrent._txtname.length-1; _i++) {
// Trimmed, so a name of spaces counts as empty; the first empty box stops the loop and its 1-based
// number is shown, e.g. box index 1 gives player 2.
if ((mostCurrent._txtname[_i].getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Please enter the name of player "+BA.NumberToString(_i+1),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
 }
// Rebuilt on each valid press with one player per box, numbered from 1 in box order.
_player = new alrara.db.whatsthestory.playerclass[mostCurrent._txtname.length];
for (_i = 0; _i <= _player.length-1; _i++) {
_player[_i] = new alrara.db.whatsthestory.playerclass();
_player[_i]._initialize(mostCurrent.activityBA,mostCurrent._txtname[_i].getText().trim(),(int) (_i+1));
 }
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._game.getObject()));
// Finishing takes this screen off the back stack, so Back from the game does not return to the
// name boxes.
mostCurrent._activity.Finish();
mostCurrent._storyclass._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
return "";
}
public static String  _globals() throws Exception{
mostCurrent._btnstart = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// An empty array, not null, until a custom game's names are confirmed.
_player = new alrara.db.whatsthestory.playerclass[0];
return "";
}
}
