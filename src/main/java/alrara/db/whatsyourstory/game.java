/*
 * Runs the story-dice game screen on the BA runtime. The Android lifecycle methods at the top
 * build a process-wide BA and a per-activity BA, then raise named events such as activity_create,
 * activity_resume, activity_pause and activity_keypress, which reach the static underscore methods
 * below. Those methods reach views and state only through the static mostCurrent, so they need a
 * live, laid-out instance. On create the database is opened, 54 shuffled icon ids are dealt to
 * nine dice drawn as a 3 by 3 button grid, and nine swipeable panels are stacked above them. A
 * bottom strip holds either an ad or the roll button, and pressing roll tears every view down and
 * rebuilds the screen in the same order.
 */
package alrara.db.whatsyourstory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import alrara.db.whatsthestory.main;
import alrara.db.whatsthestory.slidingpanels;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class game extends Activity implements B4AActivity{
	/**
	 * Points at the instance the static methods act on. It is set in onCreate and onResume and
	 * cleared in onPause, so the underscore methods below work only between a resume and a pause.
	 */
	public static game mostCurrent;
	/**
	 * Guards WaitForLayout so that afterFirstLayout runs once per onCreate, which resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It decides whether
	 * onCreate builds processBA, and it is passed to _activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher shared by every instance; only the first onCreate builds it,
	 * and later instances reuse it.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to the layout. It stays null until afterFirstLayout runs, and onResume
     * uses that to tell a fresh create from a real resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and read when the options menu is built; it stays null when no item is
     * added.
     */
    ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = true;
	private static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so that the next onCreate can finish
     * it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first creation in the process sets up processBA, loads the event subs from this
		// class and records the display density for BALayout scaling.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "alrara.db.whatsyourstory", "game");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                Common.Log("Killing previous instance (game).");
				p.finish();
			}
		}
        // Window features must be requested before setContentView below, so the title and
        // full-screen flags are set first.
        if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen)
    	    getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
    	    		android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The instance is claimed before layout so that WaitForLayout and afterFirstLayout act on
        // it; the shared activity BA link stays empty until the new one exists.
        mostCurrent = this;
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The layout has no size yet, so the create event waits until WaitForLayout sees a
		// measured width.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms while the layout width is still 0. Once the layout is measured, it
	 * fixes the layout params to the measured size, sets the flag so it can't fire twice, and
	 * calls afterFirstLayout on the current instance.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout == false) {
				if (mostCurrent.layout.getWidth() == 0) {
					BA.handler.postDelayed(this, 5);
				}
				else {
					mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
					mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
					afterFirstLayout = true;
					mostCurrent.afterFirstLayout();
				}
			}
		}
	}
	/**
	 * Finishes creation in a fixed order: the BA objects and activity wrapper, then process and
	 * per-instance globals, then activity_create, then activity_resume. The globals event lands in
	 * _globals, which fills the view arrays, and that has to happen before _activity_create and
	 * its helpers index those arrays.
	 */
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "alrara.db.whatsyourstory", "game");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();		
        initializeGlobals();
        // View ids restart from zero for each new layout.
        ViewWrapper.lastId = 0;
        
        Common.Log("** Activity (game) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after create, so later activity_create calls get false and skip the database
		// setup in _activity_create.
		isFirst = false;
		// If another instance became current while create ran, the resume is left to that
		// instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (game) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false when no items were added means no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// Each item's event name is lower-cased with BA.cul, so its click raises <name>_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	/**
	 * Raises <eventName>_click with the item's title as the sender, and always reports the click
	 * as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class so that other code can start this activity by class, as _activity_keypress
     * does with main.
     */
    public static Class<?> getObject() {
		return game.class;
	}
    /**
     * Cache whether the activity_keypress and activity_keyup subs exist; each is looked up on the
     * first key event only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// A handler result of true or null consumes the key. In this class back returns true and
		// any other key returns false, so every other key gets the platform's default handling.
		if (onKeySubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// Same rule as onKeyDown: only an explicit false passes the key on to the default handler.
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		// Only replaces the intent returned by getIntent; no event is raised.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before the first layout finished has no wrapper yet, so nothing is
        // raised.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        Common.Log("** Activity (game) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the user-closed flag, and _activity_pause uses it to keep or
        // reset the current panel and to stop the timer service.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // With mostCurrent cleared, ResumeMessage posts made by this instance do nothing.
        mostCurrent = null;
        // Only a screen that isn't finishing is remembered, so that the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}
    @Override

    public void onDestroy() {
        super.onDestroy();
		// Clears the link no matter which instance is being destroyed.
		previousOne = null;
    }
	@Override
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting defers the resume event until after the current message, and ResumeMessage
        	// drops it if this instance is no longer current by then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
    }
    /**
     * Holds the activity weakly, and run compares it with mostCurrent before raising
     * activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            Common.Log("** Activity (game) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Passes every result straight to processBA; super is not called.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals event, which lands in _globals below and rebuilds the per-instance view
	 * arrays.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Delegates process-wide setup to main.
     */
    public static void initializeProcessGlobals() {
        main.initializeProcessGlobals();
    }



public anywheresoftware.b4a.keywords.Common __c = null;
public static boolean _firstplay = false;
/**
 * Names the database file that dbutils copies from assets and that SQL opens; _process_globals
 * sets it.
 */
public static String _dbmain = "";
/**
 * The version a stored database must reach; _activity_create replaces an older database.
 */
public static int _latestdbversion = 0;
/**
 * Number of panels that already hold an icon, from 0 to 9. It indexes _diceimg in _updatepanelicon
 * and decides in _drawadspanel whether the ad or the roll button shows.
 */
public static int _countpanel = 0;
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _manager = null;
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceScreenWrapper _screen = null;
public static anywheresoftware.b4a.sql.SQL _sqlstory = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorstory = null;
/**
 * Nine rows of six database rowids, one row per die and one column per face; _randomizebtndice
 * fills it.
 */
public static int[][] _iconid = null;
/**
 * Indexed [column][row] of the 3 by 3 grid, as set in _drawbtndice.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[][] _btndice = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lbltimer = null;
public slidingpanels._slidingdata _sd = null;
public anywheresoftware.b4a.objects.PanelWrapper _indicator = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _activebitmap = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _inactivebitmap = null;
/**
 * Static, so the panel index survives recreation of the activity. _activity_pause and
 * _btnroll_click write it, and _drawpanels reads it.
 */
public static int _currentpanelbeforepaused = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _diceimg = null;
public anywheresoftware.b4a.objects.PanelWrapper _adspanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnroll = null;
public anywheresoftware.b4a.objects.PanelWrapper[] _panels = null;
/**
 * One draggableview per die, in the order the dice are drawn.
 */
public draggableview[] _dv = null;
public static anywheresoftware.b4a.objects.Timer _tmranimation = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
/**
 * Grid geometry in pixels (die side, left edge of the grid, top edge of the grid), computed in
 * _activity_create.
 */
public static int _btnwidth = 0;
public static int _offsetx = 0;
public static int _offsety = 0;
/**
 * Turn bookkeeping for _checkplayerturn: _count is the turn number, _countplayer walks the players
 * in full rounds, _checkrounds counts rounds and _checkremainder walks the leftover turns.
 */
public static int _checkrounds = 0;
public static int _rounds = 0;
public static int _noofplayer = 0;
public static int _countplayer = 0;
public static int _count = 0;
public static int _checkremainder = 0;
public static anywheresoftware.b4a.phone.Phone.PhoneVibrate _vibrate = null;
public alrara.db.whatsthestory.main _main = null;
public alrara.db.whatsthestory.dbutils _dbutils = null;
public alrara.db.whatsyourstory.storyclass _storyclass = null;
public alrara.db.whatsthestory.slidingpanels _slidingpanels = null;
public alrara.db.whatsthestory.handlecustom _handlecustom = null;
public alrara.db.whatsyourstory.timerservice _timerservice = null;
public alrara.db.whatsthestory.howto _howto = null;
/**
 * Swipe tracking for _panels_touch: the touch-down point, the last rounded x seen and the time of
 * the last handled move.
 */
public static float _startx = 0f;
public static float _starty = 0f;
public static float _lastx = 0f;
public static long _lastmove = 0L;
/**
 * Back finishes this screen, pauses main's _sppclock stream, clears the game-options flag, starts
 * main with a zoom transition and returns true so that onKeyDown consumes the key. Any other key
 * returns false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
mostCurrent._main._sp.Pause(mostCurrent._main._sppclock);
mostCurrent._main._isgameoptions = Common.False;
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()));
mostCurrent._storyclass._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
if (true) return Common.True;
 };
return false;
}
/**
 * _userclosed comes from isFinishing in onPause. A pause that isn't a close keeps the shown panel
 * for _drawpanels to restore; a close resets it to 0 and cancels and stops the timer service.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed==Common.False) { 
_currentpanelbeforepaused = mostCurrent._sd.currentPanel;
 }else {
_currentpanelbeforepaused = (int) (0);
Common.CancelScheduledService(mostCurrent.activityBA,(Object)(mostCurrent._timerservice.getObject()));
Common.StopService(mostCurrent.activityBA,(Object)(mostCurrent._timerservice.getObject()));
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Sets the background and grid geometry, and sets up the database only on the first create in the
 * process. It then builds the screen in the same order as _btnroll_click: dice, panels, bottom
 * strip, turn dialog. The geometry must be set before the draws, which use _offsetx and _offsety.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _lv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bwbg = null;
String _dbpath = "";
_lv = new anywheresoftware.b4a.keywords.LayoutValues();
_bwbg = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_lv = Common.GetDeviceLayoutValues(mostCurrent.activityBA);
// background image chosen by screen height
if (_lv.Height<=480) { 
_bwbg.Initialize(Common.File.getDirAssets(),"320x480clearbg.jpg");
 }else if((_lv.Height<=800) && (_lv.Height>480)) { 
_bwbg.Initialize(Common.File.getDirAssets(),"480x800clear.png");
 }else if(_lv.Height>800) { 
_bwbg.Initialize(Common.File.getDirAssets(),"800x1280clear.png");
 };
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(_bwbg.getObject()));
// A 72dip die side. At density 2 it is 144 px, so on a 720 px wide activity _offsetx is (720 - 432
// - 60) / 2 = 114.
_btnwidth = Common.DipToCurrent((int) (72));
// Centres the 3 button grid: the screen width minus three buttons and twice 15dip, halved.
_offsetx = (int) ((Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(_btnwidth*3)-Common.DipToCurrent((int) (15))*2)/(double)2);
// The grid's top edge: the activity height minus three die sides, 20dip and 32dip. At density 2 on
// a 1280 px tall activity this is 1280 - 432 - 40 - 64 = 744. The third row then ends at 744 +
// 2*146 + 144 = 1180, exactly where the 50dip (100 px) bottom strip starts.
_offsety = (int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(_btnwidth*3)-Common.DipToCurrent((int) (10))*2-Common.DipToCurrent((int) (32)));
if (_firsttime) { 
// Only the first create copies and opens the database; _sqlstory is static, so later creates reuse
// the open connection.
_dbpath = mostCurrent._dbutils._copydbfromassets(mostCurrent.activityBA,_dbmain);
_sqlstory.Initialize(_dbpath,_dbmain,Common.True);
if (mostCurrent._dbutils._dbfileexist) { 
// replace an outdated copy of the database with the bundled one
if (mostCurrent._dbutils._getdbversion(mostCurrent.activityBA,_sqlstory)<_latestdbversion) { 
// For example, a stored version 0 against _latestdbversion 1 closes the connection, copies the
// file again, reopens it and records version 1.
_sqlstory.Close();
_dbpath = mostCurrent._dbutils._copydbfromassets2(mostCurrent.activityBA,_dbmain);
_sqlstory.Initialize(_dbpath,_dbmain,Common.True);
mostCurrent._dbutils._setdbversion(mostCurrent.activityBA,_sqlstory,_latestdbversion);
 };
 };
 };
// _randomizebtndice also draws the dice, so the dice are placed before the panels and the bottom
// strip.
_randomizebtndice();
_drawpanels();
_drawadspanel();
_checkplayerturn();
return "";
}
/**
 * Hands the end of a slide animation to slidingpanels, then redraws the page indicator for
 * _sd.currentPanel.
 */
public static String  _animation1_animationend() throws Exception{
mostCurrent._slidingpanels._animationend(mostCurrent.activityBA,mostCurrent._sd);
mostCurrent._slidingpanels._setpageindicator(mostCurrent.activityBA,mostCurrent._indicator,mostCurrent._sd.currentPanel,mostCurrent._activebitmap,mostCurrent._inactivebitmap);
return "";
}
public static String  _btnroll_click() throws Exception{
int _i = 0;
// The click sound plays only when the enablesoundeffect preference is on.
if (mostCurrent._main._manageroptions.GetBoolean("enablesoundeffect")) { 
mostCurrent._main._sp.Play(mostCurrent._main._sndlclick,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
{
final double step3 = -1;
final double limit3 = 0;
// Views are removed from the last index down, so each removal leaves the lower indexes valid. This
// clears the dice, panels, indicator and strip before they are rebuilt.
_i = (int) (mostCurrent._activity.getNumberOfViews()-1) ;
for (;_i >= limit3 ;_i += step3 ) {
mostCurrent._activity.RemoveViewAt(_i);
 }
};
{
final double step6 = 1;
final double limit6 = (int) (mostCurrent._dv.length-1);
_i = (int) (0) ;
// Each draggable view then runs its own _removepanel1.
for (;_i <= limit6 ;_i += step6 ) {
mostCurrent._dv[_i]._removepanel1();
 }
};
// _countpanel counts the icons placed in panels and goes back to zero for the new roll, which
// opens on panel 0.
_countpanel = (int) (0);
_currentpanelbeforepaused = (int) (0);
// In game-options mode a new roll starts the turn order again at turn 1, player 1, round 1.
if (mostCurrent._main._isgameoptions) { 
_checkrounds = (int) (1);
_countplayer = (int) (1);
_count = (int) (1);
_checkremainder = (int) (1);
 };
// Rebuilds the screen in the same order as _activity_create.
_randomizebtndice();
_drawpanels();
_drawadspanel();
_checkplayerturn();
return "";
}
/**
 * Sets the target on the shared slide data and lets slidingpanels move to it.
 */
public static String  _changepanel(int _targetpanel) throws Exception{
mostCurrent._sd.targetPanel = _targetpanel;
mostCurrent._slidingpanels._changepanel(mostCurrent.activityBA,mostCurrent._sd);
return "";
}
/**
 * Acts only in game-options mode: it names who plays turn _count of nine, then advances the
 * counters. Players take full rounds while _checkrounds is at most _rounds, and then the leftover
 * turns go to players 1 to _remainder. With 4 players the remainder is 1 and there are 2 rounds,
 * so turns 1 to 8 go to players 1,2,3,4,1,2,3,4 and turn 9 goes to player 1. With 3 players the
 * nine turns are exactly three rounds.
 */
public static String  _checkplayerturn() throws Exception{
int _remainder = 0;
String _playername = "";
_remainder = 0;
_playername = "";
if (mostCurrent._main._isgameoptions) { 
_noofplayer = mostCurrent._storyclass._getnoofplayer(mostCurrent.activityBA);
// full rounds over the 9 turns, the leftover turns go to the first players
_remainder = (int) (9%_noofplayer);
_rounds = (int) ((9-_remainder)/(double)_noofplayer);
if (_count<=9) { 
if (_checkrounds<=_rounds) { 
if (_countplayer<=_noofplayer) { 
_playername = mostCurrent._handlecustom._player[(int) (_countplayer-1)]._getname();
// After the last player, _countplayer wraps to 1 and _checkrounds moves on to the next round.
if (_countplayer>=_noofplayer) { 
_countplayer = (int) (1);
_checkrounds = (int) (_checkrounds+1);
 }else {
_countplayer = (int) (_countplayer+1);
 };
 };
 }else if(_checkrounds>_rounds) { 
if (_remainder!=0) { 
if (_checkremainder<=_remainder) { 
_playername = mostCurrent._handlecustom._player[(int) (_checkremainder-1)]._getname();
if (_checkremainder>=_remainder) { 
_checkremainder = (int) (1);
 }else {
_checkremainder = (int) (_checkremainder+1);
 };
 };
 };
 };
// The name is shown in a message box; turns after the ninth only increase _count.
if (_count<=9) { 
Common.Msgbox(_playername+" turns...","Player turns",mostCurrent.activityBA);
 };
_count = (int) (_count+1);
 };
 };
return "";
}
/**
 * Builds the bottom strip: a 320 by 50 dip panel centred at the bottom of the activity, with the
 * roll button inside it. Whether the button or an ad shows depends on _countpanel.
 */
public static String  _drawadspanel() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _btnnormal = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _btndown = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _stateslist = null;
_btnnormal = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_btndown = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_stateslist = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
mostCurrent._adspanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adspanel.getObject()),(int) ((Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (320)))/(double)2),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (320)),Common.DipToCurrent((int) (50)));
mostCurrent._adspanel.setColor(Common.Colors.Transparent);
mostCurrent._btnroll.Initialize(mostCurrent.activityBA,"btnRoll");
_btnnormal.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"roll.png").getObject()));
_btndown.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"roll-clicked.png").getObject()));
_stateslist.Initialize();
// enabled and not pressed shows the normal image, pressed shows the clicked one
_stateslist.AddState2(new int[]{android.R.attr.state_enabled,-android.R.attr.state_pressed},(android.graphics.drawable.Drawable)(_btnnormal.getObject()));
// States are matched in the order they are added, so the more specific not-pressed state has to
// come first.
_stateslist.AddState2(new int[]{android.R.attr.state_enabled},(android.graphics.drawable.Drawable)(_btndown.getObject()));
mostCurrent._btnroll.setBackground((android.graphics.drawable.Drawable)(_stateslist.getObject()));
mostCurrent._btnroll.setGravity(Common.Gravity.FILL);
// The strip is 320dip wide here, so the 60dip button starts at (320 - 60) / 2 = 130dip, 5dip from
// the top.
mostCurrent._adspanel.AddView((android.view.View)(mostCurrent._btnroll.getObject()),(int) ((mostCurrent._adspanel.getWidth()-Common.DipToCurrent((int) (60)))/(double)2),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (35)));
// With fewer than nine icons placed, the button is hidden and an ad loads in its place. With nine
// already placed, the button stays and no ad is added.
if (_countpanel<9) { 
mostCurrent._btnroll.setVisible(Common.False);
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","YOUR_AD_UNIT_ID");
mostCurrent._adspanel.AddView((android.view.View)(mostCurrent._adview1.getObject()),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (320)),Common.DipToCurrent((int) (50)));
mostCurrent._adview1.LoadAd();
mostCurrent._adview1.setVisible(Common.True);
mostCurrent._storyclass._clickedanim(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(mostCurrent._adspanel.getObject()))),Common.True);
 };
return "";
}
/**
 * Draws nine dice as a 3 by 3 grid of buttons, row by row. Each die takes a shuffled row of
 * _iconid and picks a face at random. It then loads that face's icon blob from the story table by
 * rowid and uses it as the button background and as the image of the matching draggableview.
 */
public static String  _drawbtndice() throws Exception{
int _k = 0;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bw = null;
int _face = 0;
int[] _diceorder = null;
int _i = 0;
int _j = 0;
byte[] _iconblob = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
_k = 0;
_face = 0;
_diceorder = new int[(int) (9)];
;
{
final double step4 = 1;
final double limit4 = 8;
_k = (int) (0) ;
for (;_k <= limit4 ;_k += step4 ) {
// _diceorder starts as 0 to 8 and is then shuffled, so each die takes a distinct row of _iconid in
// random order.
_diceorder[_k] = _k;
 }
};
// Relies on _iconid already being filled, which _randomizebtndice does before calling here.
mostCurrent._storyclass._shufflearray(mostCurrent.activityBA,_diceorder);
// counts the dice placed so far
_k = (int) (0);
{
final double step8 = 1;
final double limit8 = 2;
_i = (int) (0) ;
for (;_i <= limit8 ;_i += step8 ) {
{
final double step9 = 1;
final double limit9 = 2;
_j = (int) (0) ;
for (;_j <= limit9 ;_j += step9 ) {
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_bw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_btn.Initialize(mostCurrent.activityBA,"");
// Columns are 15dip apart and rows 1dip apart. At density 2 with a 144 px side, the middle die
// sits at (_offsetx + 174, _offsety + 146).
mostCurrent._activity.AddView((android.view.View)(_btn.getObject()),_offsetx+((_btnwidth+Common.DipToCurrent((int) (15)))*_j),_offsety+((_btnwidth+Common.DipToCurrent((int) (1)))*_i),_btnwidth,_btnwidth);
mostCurrent._btndice[_j][_i] = _btn;
// pick one of the six faces of this die
_face = Common.Rnd((int) (0),(int) (6));
// Reads the first matching row, takes its icon blob and closes the cursor before decoding the
// blob.
_cursorstory.setObject((android.database.Cursor)(_sqlstory.ExecQuery("SELECT * FROM story WHERE rowid="+BA.NumberToString(_iconid[_diceorder[_k]][_face])+"")));
_cursorstory.setPosition((int) (0));
_iconblob = _cursorstory.GetBlob("icon");
_cursorstory.Close();
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.InitializeFromBytesArray(_iconblob,(int) (0),_iconblob.length);
_bw.Initialize2((java.io.InputStream)(_in.getObject()));
_in.Close();
// _k is both the draggableview index and the _diceorder index, so die k in row-major order gets
// draggable view k.
mostCurrent._dv[_k]._initialize(mostCurrent.activityBA,mostCurrent._activity,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_btn.getObject()))),(int) (0),Common.False,_bw);
mostCurrent._storyclass._clickedanim(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(mostCurrent._btndice[_j][_i].getObject()))),Common.True);
mostCurrent._btndice[_j][_i].SetBackgroundImage((android.graphics.Bitmap)(_bw.getObject()));
if (mostCurrent._main._manageroptions.GetBoolean("enablesoundeffect")) { 
mostCurrent._main._sndppop = mostCurrent._main._sp.Play(mostCurrent._main._sndlpop,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
// Called once per die with the number of dice placed so far.
mostCurrent._storyclass._wait(mostCurrent.activityBA,_k);
_k = (int) (_k+1);
 }
};
 }
};
return "";
}
/**
 * Builds nine full-width panels stacked at the top, each with a black square image centred in it
 * and, under the conditions below, a timer label. It then sets up slidingpanels and the page
 * indicator and restores the kept panel.
 */
public static String  _drawpanels() throws Exception{
int _j = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
_j = 0;
{
final double step2 = 1;
final double limit2 = (int) (mostCurrent._panels.length-1);
_j = (int) (0) ;
for (;_j <= limit2 ;_j += step2 ) {
mostCurrent._panels[_j].Initialize(mostCurrent.activityBA,"panels");
// Each panel gets a fresh random colour on every build.
mostCurrent._panels[_j].setColor(Common.Colors.RGB(Common.Rnd((int) (0),(int) (255)),Common.Rnd((int) (0),(int) (255)),Common.Rnd((int) (0),(int) (255))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panels[_j].getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_offsety-Common.DipToCurrent((int) (4)));
mostCurrent._diceimg[_j].Initialize(mostCurrent.activityBA,"");
mostCurrent._diceimg[_j].setColor(Common.Colors.Black);
// The square image is as tall as the panel; its left edge uses the screen width minus _offsety
// plus 4dip, halved, which centres it.
mostCurrent._panels[_j].AddView((android.view.View)(mostCurrent._diceimg[_j].getObject()),(int) ((Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_offsety+Common.DipToCurrent((int) (4)))/(double)2),(int) (0),_offsety-Common.DipToCurrent((int) (4)),_offsety-Common.DipToCurrent((int) (4)));
// Timer labels are created only under these two conditions, and _updatelbltimer checks the same
// two before writing to them.
if (mostCurrent._storyclass._getplayingtime(mostCurrent.activityBA)!=0) { 
if (mostCurrent._main._isgameoptions) { 
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._lbltimer[_j].Initialize(mostCurrent.activityBA,"");
_d.Initialize((int) (Common.Colors.White),Common.DipToCurrent((int) (7)));
// The label shares the image's left edge and sits near the bottom of the panel, which is _offsety
// - 4dip tall.
mostCurrent._panels[_j].AddView((android.view.View)(mostCurrent._lbltimer[_j].getObject()),mostCurrent._diceimg[_j].getLeft(),(int) (_offsety-Common.DipToCurrent((int) (33))),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (30)));
mostCurrent._lbltimer[_j].setTextSize((float) (15));
mostCurrent._lbltimer[_j].setTextColor(Common.Colors.RGB((int) (2),(int) (113),(int) (60)));
mostCurrent._lbltimer[_j].setGravity(Common.Gravity.CENTER);
mostCurrent._lbltimer[_j].setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
 };
 };
 }
};
mostCurrent._activebitmap.Initialize(Common.File.getDirAssets(),"indicator_active.png");
mostCurrent._inactivebitmap.Initialize(Common.File.getDirAssets(),"indicator_inactive.png");
mostCurrent._sd.Initialize();
mostCurrent._slidingpanels._initialize(mostCurrent.activityBA,mostCurrent._sd,mostCurrent._panels,Common.True,(int) (500));
// Set one below the kept index (for example -1 when the kept index is 0), ahead of the
// _changepanel request below.
mostCurrent._sd.currentPanel = (int) (_currentpanelbeforepaused-1);
mostCurrent._indicator = mostCurrent._slidingpanels._createpageindicator(mostCurrent.activityBA,mostCurrent._panels.length,mostCurrent._inactivebitmap,Common.DipToCurrent((int) (120)),Common.DipToCurrent((int) (16)));
// The 120 by 16 dip indicator is centred at the top and brought in front of the panels added
// before it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._indicator.getObject()),(int) ((Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (120)))/(double)2),(int) (0),Common.DipToCurrent((int) (120)),Common.DipToCurrent((int) (16)));
mostCurrent._indicator.BringToFront();
// The kept panel is requested after setup, so that's what is shown and the indicator is set
// from it.
_changepanel(_currentpanelbeforepaused);
return "";
}
/**
 * Creates fresh wrappers for every per-instance view and for the slide data each time the activity
 * is built. The grid geometry resets to 0 here and is recomputed in _activity_create, which runs
 * afterwards.
 */
public static String  _globals() throws Exception{
mostCurrent._btndice = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (3)][];
{
int d0 = mostCurrent._btndice.length;
int d1 = (int) (3);
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btndice[i0] = new anywheresoftware.b4a.objects.ButtonWrapper[d1];
for (int i1 = 0;i1 < d1;i1++) {
mostCurrent._btndice[i0][i1] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
}
;
mostCurrent._lbltimer = new anywheresoftware.b4a.objects.LabelWrapper[(int) (9)];
{
int d0 = mostCurrent._lbltimer.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbltimer[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._sd = new slidingpanels._slidingdata();
mostCurrent._indicator = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._activebitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._inactivebitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_startx = 0f;
_starty = 0f;
_lastx = 0f;
_lastmove = 0L;
mostCurrent._diceimg = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (9)];
{
int d0 = mostCurrent._diceimg.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._diceimg[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._adspanel = new anywheresoftware.b4a.objects.PanelWrapper();
_btnwidth = 0;
_offsetx = 0;
_offsety = 0;
mostCurrent._btnroll = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panels = new anywheresoftware.b4a.objects.PanelWrapper[(int) (9)];
{
int d0 = mostCurrent._panels.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._panels[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._dv = new draggableview[(int) (9)];
{
int d0 = mostCurrent._dv.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._dv[i0] = new draggableview();
}
}
;
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
return "";
}
/**
 * Drags the shown panel with the finger and decides on release which panel to settle on. Down
 * records the start point; a move shifts the current panel and places its neighbours one activity
 * width to each side; up picks the right panel, the left panel or the same one.
 */
public static String  _panels_touch(int _action,float _x,float _y) throws Exception{
// skip move events that come too quickly or move less than 1dip
if (_action==mostCurrent._activity.ACTION_MOVE && (Common.DateTime.getNow()-_lastmove<20 || Common.Abs(Common.Round(_x)-_lastx)<Common.DipToCurrent((int) (1)))) { 
if (true) return "";
 };
// Maps the action to 0, 1 or 2 for down, up and move; any other action matches no case.
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_DOWN,mostCurrent._activity.ACTION_UP,mostCurrent._activity.ACTION_MOVE)) {
case 0: {
_startx = _x;
_lastx = Common.Round(_x);
_starty = _y;
 break; }
case 1: {
// A vertical drag over 20% of the height snaps back to the current panel and ends the swipe.
if (Common.Abs(_y-_starty)>Common.PerYToCurrent((float) (20),mostCurrent.activityBA)) { 
_changepanel(mostCurrent._sd.currentPanel);
return "";
 };
// Goes to _panel_right when the panel's left edge plus the drag from the start exceeds 30% of the
// width, or when the last move went more than 20 px leftwards. On a 720 px wide activity, 30% is
// 216 px.
if ((mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getLeft()+Common.Round(_x)-_startx>Common.PerXToCurrent((float) (30),mostCurrent.activityBA)) || (_lastx-Common.Round(_x)>20)) { 
_changepanel(mostCurrent._slidingpanels._panel_right);
 }else 
{ if ((_startx-(mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getLeft()+Common.Round(_x))>Common.PerXToCurrent((float) (30),mostCurrent.activityBA)) || (Common.Round(_x)-_lastx>20)) { 
// The mirror test, a drag the other way beyond 30% or a last step of more than 20 px rightwards,
// goes to _panel_left; otherwise the panel snaps back.
_changepanel(mostCurrent._slidingpanels._panel_left);
 }else {
_changepanel(mostCurrent._sd.currentPanel);
 }};
 break; }
case 2: {
_lastmove = Common.DateTime.getNow();
// Nothing is repositioned unless the rounded x has changed.
if (_lastx!=Common.Round(_x)) { 
_lastx = Common.Round(_x);
mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].setLeft((int) (mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getLeft()+Common.Round(_x)-Common.Round(_startx)));
// With rotation the neighbours wrap: with 9 panels and panel 0 shown, the left one is (0 + 9 - 1)
// % 9 = 8 and the right one is 1.
if (mostCurrent._sd.rotate) { 
mostCurrent._sd.Panels[(int) (((mostCurrent._sd.currentPanel+mostCurrent._sd.Panels.length-1)%mostCurrent._sd.Panels.length))].setLeft((int) (mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getLeft()-Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._sd.Panels[(int) (((mostCurrent._sd.currentPanel+1)%mostCurrent._sd.Panels.length))].setLeft((int) (mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getLeft()+Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
 }else {
// Without rotation, the missing neighbour is skipped at the first and the last panel.
if (mostCurrent._sd.currentPanel>0) { 
mostCurrent._sd.Panels[(int) (mostCurrent._sd.currentPanel-1)].setLeft((int) (mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getLeft()-Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
 };
if (mostCurrent._sd.currentPanel<mostCurrent._sd.Panels.length-1) { 
mostCurrent._sd.Panels[(int) (mostCurrent._sd.currentPanel+1)].setLeft((int) (mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getLeft()+Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
 };
 };
 };
 break; }
}
;
return "";
}
/**
 * Gives the static fields their starting values: new SQL and cursor wrappers, a 9 by 6 _iconid,
 * the database file name, latest version 1 and zeroed turn counters. These values outlive any
 * single activity instance.
 */
public static String  _process_globals() throws Exception{
_manager = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_screen = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceScreenWrapper();
_tmranimation = new anywheresoftware.b4a.objects.Timer();
_currentpanelbeforepaused = 0;
_sqlstory = new anywheresoftware.b4a.sql.SQL();
_cursorstory = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_iconid = new int[(int) (9)][];
{
int d0 = _iconid.length;
int d1 = (int) (6);
for (int i0 = 0;i0 < d0;i0++) {
_iconid[i0] = new int[d1];
}
}
;
_firstplay = false;
_firstplay = Common.True;
_dbmain = "";
_dbmain = "yourstory.jpg";
_latestdbversion = 0;
_latestdbversion = (int) (1);
_countpanel = 0;
_checkrounds = 0;
_rounds = 0;
_noofplayer = 0;
_countplayer = 0;
_count = 0;
_checkremainder = 0;
_vibrate = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
return "";
}
/**
 * Deals the ids 1 to 54 once each. The array is shuffled and then cut into nine runs of six, so
 * die 0 gets shuffled positions 0 to 5, die 1 gets positions 6 to 11, and so on; no id appears on
 * two faces. It then draws the dice.
 */
public static String  _randomizebtndice() throws Exception{
int[] _imagearray = null;
int _counter = 0;
int _i = 0;
int _j = 0;
_imagearray = new int[(int) (54)];
;
_counter = 0;
_i = 0;
_j = 0;
_counter = (int) (0);
{
final double step3 = 1;
final double limit3 = 53;
_i = (int) (0) ;
for (;_i <= limit3 ;_i += step3 ) {
_imagearray[_i] = (int) (_i+1);
 }
};
mostCurrent._storyclass._shufflearray(mostCurrent.activityBA,_imagearray);
// six icon ids for each of the nine dice
{
final double step10 = 1;
final double limit10 = 8;
_i = (int) (0) ;
for (;_i <= limit10 ;_i += step10 ) {
{
final double step11 = 1;
final double limit11 = 5;
_j = (int) (0) ;
for (;_j <= limit11 ;_j += step11 ) {
_iconid[_i][_j] = _imagearray[_counter];
_counter = (int) (_counter+1);
 }
};
 }
};
_drawbtndice();
return "";
}
/**
 * Swaps the ad for the roll button in the bottom strip while animating the strip, which is the
 * reverse of the ad branch in _drawadspanel.
 */
public static String  _showbtnroll() throws Exception{
mostCurrent._storyclass._clickedanim(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(mostCurrent._adspanel.getObject()))),Common.True);
mostCurrent._btnroll.setVisible(Common.True);
mostCurrent._adview1.setVisible(Common.False);
return "";
}
/**
 * Converts the timer service's counter to minutes text and writes it into the label of the most
 * recently filled panel, at index _countpanel - 1.
 */
public static String  _updatelbltimer() throws Exception{
if (mostCurrent._main._isgameoptions) { 
if (mostCurrent._storyclass._getplayingtime(mostCurrent.activityBA)!=0) { 
mostCurrent._lbltimer[(int) (_countpanel-1)].setText(mostCurrent._storyclass._converttickstominutes(mostCurrent.activityBA,mostCurrent._timerservice._timecounter));
 };
 };
return "";
}
/**
 * Puts the icon into the next empty panel image and counts it, so _countpanel must be 0 to 8 on
 * entry. After the ninth icon the roll button replaces the ad, but only outside game-options mode;
 * before that the ad stays and the button stays hidden.
 */
public static String  _updatepanelicon(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon) throws Exception{
mostCurrent._diceimg[_countpanel].SetBackgroundImage((android.graphics.Bitmap)(_icon.getObject()));
_countpanel = (int) (_countpanel+1);
if (mostCurrent._main._manageroptions.GetBoolean("enablesoundeffect")) { 
mostCurrent._main._sppclick = mostCurrent._main._sp.Play(mostCurrent._main._splclick,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
if (_countpanel>8) { 
if (mostCurrent._main._isgameoptions==Common.False) { 
mostCurrent._adview1.setVisible(Common.False);
mostCurrent._btnroll.setVisible(Common.True);
 };
 }else {
mostCurrent._btnroll.setVisible(Common.False);
mostCurrent._adview1.setVisible(Common.True);
 };
return "";
}
}
