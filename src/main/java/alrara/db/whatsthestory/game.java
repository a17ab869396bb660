/*
 * Runs one screen of a story-dice game: it deals nine dice from a 54-icon story database, shows
 * them as a 3 by 3 grid of draggable buttons, and collects the dropped icons on nine sliding
 * colour panels above the grid. The Android lifecycle methods at the top relay to events raised by
 * name through processBA ("activity_create", "globals", "activity_keypress", "activity_pause"),
 * which reach the static subs further down. Those subs keep counters in static fields and reach
 * views through mostCurrent, so they only work while an instance is current. A roll resets the
 * counters, clears the views and deals again, while the turn counters walk players through the
 * nine dice in rounds.
 */
package alrara.db.whatsthestory;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.preferenceactivity;

import java.lang.ref.WeakReference;

public class game extends Activity implements B4AActivity{
	/**
	 * Reset to false by every onCreate and set true once WaitForLayout sees a measured layout, so
	 * each new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Weak reference to an instance that paused without finishing; the next onCreate finishes it
	 * if it is still alive and is a different object.
	 */
	public static WeakReference<Activity> previousOne;
    /**
     * True only until the first afterFirstLayout in this process completes; it selects the
     * process-wide setup in onCreate and is passed to activity_create as the first-time flag.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Instance the static subs act on; set in onCreate and onResume and cleared in onPause, so
	 * subs running while the screen is paused find null here.
	 */
	public static game mostCurrent;
	private static final boolean fullScreen = true;
	private static final boolean includeTitle = false;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    /**
     * Null until the first key press, then caches whether an activity_keypress sub exists so the
     * lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The first creation in the process builds the shared processBA and device scale; any
        // later creation finishes a still-living older instance so only one game screen stays
        // open.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "alrara.db.whatsthestory", "game");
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
		// Window features must be requested before setContentView below, otherwise Android rejects
		// the request.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
		}
        mostCurrent = this;
		// Clears the shared activity BA until afterFirstLayout builds the one for this instance,
		// so nothing reaches the previous screen's BA in between.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The layout has no size yet, so a poll every 5 ms waits for measurement before any view
		// is built.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout reports a non-zero width, then fixes the
	 * measured size into the layout params and continues with afterFirstLayout once.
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
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The order matters: the activity BA and wrapper must exist, and the globals sub must have
	 * filled the view arrays, before activity_create runs, because that sub adds views through
	 * them.
	 */
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "alrara.db.whatsthestory", "game");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();		
        initializeGlobals();
        // Restarts view id numbering for this instance's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        
		Common.Log("** Activity (game) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after create so later instances skip the process-wide setup and receive false as
		// the first-time flag.
		isFirst = false;
		// If another instance became current while create ran, this one raises no resume event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (game) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        

	}
	/**
	 * The list is created on first use; while it stays null, onCreateOptionsMenu returns false and
	 * no menu is shown.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// The event name is lower-cased with BA.cul, so a click raises "<name>_click" with the
			// item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
    }
    public static Class<?> getObject() {
		return game.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key; only an explicit false passes it on, which
			// activity_keypress returns for every key but Back.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		// Keeps the newest intent so later getIntent calls see it instead of the one that started
		// the activity.
		this.setIntent(intent);
 	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the screen is paused before afterFirstLayout ran, so no
        // pause event is raised then.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        Common.Log("** Activity (game) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a pause that is not finishing is remembered, so the next onCreate can finish this
        // instance; a finishing one is left to close itself.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Resume is posted rather than raised inside onResume; when it runs it is dropped if the
     * screen was paused again or another instance became current.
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
        processBA.onActivityResult(requestCode, resultCode, data);
		
	}
    /**
     * Raises the "globals" event, which reaches _globals and rebuilds the per-instance view
     * arrays.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
    public static preferenceactivity.PreferenceManager _manager = null;
public static preferenceactivity.PreferenceScreenWrapper _screen = null;
/**
 * Indexed as [column][row]; _drawbtndice stores the button of column j, row i at [j][i].
 */
public anywheresoftware.b4a.objects.ButtonWrapper[][] _btndice = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lbltimer = null;
public alrara.db.whatsthestory.slidingpanels._slidingdata _sd = null;
public anywheresoftware.b4a.objects.PanelWrapper _indicator = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _activebitmap = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _inactivebitmap = null;
public static anywheresoftware.b4a.objects.Timer _tmranimation = null;
/**
 * Panel index kept across a system pause so the sliding panels reopen on the same page; 0 after a
 * user close or a new roll.
 */
public static int _currentpanelbeforepaused = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _diceimg = null;
public anywheresoftware.b4a.objects.PanelWrapper _adspanel = null;
public static float _startx = 0f;
public static float _starty = 0f;
public static float _lastx = 0f;
public static long _lastmove = 0L;
public static anywheresoftware.b4a.sql.SQL _sqlstory = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorstory = null;
/**
 * Nine rows, one per die, of six story rowids, one per face; _randomizebtndice fills them with the
 * numbers 1 to 54.
 */
public static int[][] _iconid = null;
public static boolean _firstplay = false;
public static String _dbmain = "";
public static int _btnwidth = 0;
public static int _offsetx = 0;
public static int _offsety = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btnroll = null;
public static int _latestdbversion = 0;
public anywheresoftware.b4a.objects.PanelWrapper[] _panels = null;
public alrara.db.whatsthestory.draggableview[] _dv = null;
public static int _countpanel = 0;
public static int _checkrounds = 0;
public static int _rounds = 0;
public static int _noofplayer = 0;
public static int _countplayer = 0;
public static int _count = 0;
public static int _checkremainder = 0;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public static anywheresoftware.b4a.phone.Phone.PhoneVibrate _vibrate = null;
public alrara.db.whatsthestory.main _main = null;
public alrara.db.whatsthestory.dbutils _dbutils = null;
public alrara.db.whatsthestory.storyclass _storyclass = null;
public alrara.db.whatsthestory.slidingpanels _slidingpanels = null;
public alrara.db.whatsthestory.handlecustom _handlecustom = null;
public alrara.db.whatsthestory.timerservice _timerservice = null;
public alrara.db.whatsthestory.howto _howto = null;
public static void initializeProcessGlobals() {
main.initializeProcessGlobals();
}
/**
 * Sets the background and grid geometry on every create, but opens and upgrades the story database
 * only the first time in the process, then deals and draws the whole screen.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _lv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bg = null;
_lv = new anywheresoftware.b4a.keywords.LayoutValues();
_bg = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
// The background picture is chosen by layout height in pixels; for example a height of 800 takes
// the second branch and 1280 the third.
if (_lv.Height<=480) { 
_bg.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"320x480clearbg.jpg");
 }else if(_lv.Height<=800 && _lv.Height>480) { 
_bg.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"480x800clear.png");
 }else if(_lv.Height>800) { 
_bg.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"800x1280clear.png");
 };
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(_bg.getObject()));
_btnwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72));
// Horizontal margin that centres three buttons with two 15 dip gaps. Example at 480 px wide and
// density 1: (480 - 3*72 - 2*15) / 2 = 117 px.
_offsetx = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_btnwidth*3-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))*2)/(double)2);
// Top of the dice grid: the screen height minus three button heights, two 10 dip gaps and 32 dip.
// At 800 px high and density 1: 800 - 216 - 20 - 32 = 532 px.
_offsety = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_btnwidth*3-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
if (_firsttime) { 
// The database is opened from the path that dbutils returns after copying the asset file named by
// _dbmain.
_sqlstory.Initialize(mostCurrent._dbutils._copydbfromassets(mostCurrent.activityBA,_dbmain),_dbmain,anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._dbutils._dbfileexist) { 
// replace an outdated database copy with the one from the assets
if (mostCurrent._dbutils._getdbversion(mostCurrent.activityBA,_sqlstory)<_latestdbversion) { 
_sqlstory.Close();
_sqlstory.Initialize(mostCurrent._dbutils._copydbfromassets2(mostCurrent.activityBA,_dbmain),_dbmain,anywheresoftware.b4a.keywords.Common.True);
// Records the new version in the fresh copy so the next start skips the recopy.
mostCurrent._dbutils._setdbversion(mostCurrent.activityBA,_sqlstory,_latestdbversion);
 };
 };
 };
// _randomizebtndice deals the icon ids and draws the dice; the panels, the bottom panel and the
// turn prompt follow in that order.
_randomizebtndice();
_drawpanels();
_drawadspanel();
_checkplayerturn();
return "";
}
/**
 * Only Back is handled here; every other key returns false, which onKeyDown passes to the system.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _handled = false;
_handled = anywheresoftware.b4a.keywords.Common.False;
switch (_keycode) {
// The Back key leaves the game, pauses the clock sound, clears the game-options flag and returns
// to the main screen with a zoom transition.
case anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK: {
mostCurrent._activity.Finish();
mostCurrent._main._sp.Pause(mostCurrent._main._sppclock);
mostCurrent._main._isgameoptions = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()));
mostCurrent._storyclass._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
_handled = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
return _handled;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// A system pause keeps the shown panel for the next create; a user close starts from panel 0 and
// cancels and stops the timer service.
if (_userclosed==anywheresoftware.b4a.keywords.Common.False) { 
_currentpanelbeforepaused = mostCurrent._sd.currentPanel;
 }else {
_currentpanelbeforepaused = (int) (0);
anywheresoftware.b4a.keywords.Common.CancelScheduledService(mostCurrent.activityBA,(Object)(mostCurrent._timerservice.getObject()));
anywheresoftware.b4a.keywords.Common.StopService(mostCurrent.activityBA,(Object)(mostCurrent._timerservice.getObject()));
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Runs when a slide animation ends: slidingpanels settles the panel state, then the page indicator
 * highlights the panel now current.
 */
public static String  _animation1_animationend() throws Exception{
mostCurrent._slidingpanels._animationend(mostCurrent.activityBA,mostCurrent._sd);
mostCurrent._slidingpanels._setpageindicator(mostCurrent.activityBA,mostCurrent._indicator,mostCurrent._sd.currentPanel,mostCurrent._activebitmap,mostCurrent._inactivebitmap);
return "";
}
/**
 * Starts a new deal: plays the click sound if enabled, removes every view, detaches the draggable
 * views, resets counters and redraws everything as activity_create does.
 */
public static String  _btnroll_click() throws Exception{
int _i = 0;
int _j = 0;
if (mostCurrent._main._manageroptions.GetBoolean("enablesoundeffect")) { 
mostCurrent._main._sp.Play(mostCurrent._main._sndlclick,1,1,1,0,(float) (1));
 };
{
final int step5 = -1;
final int limit5 = (int) (0);
// Removing from the last index down keeps the remaining indices valid while views are removed.
for (_i = (int) (mostCurrent._activity.getNumberOfViews()-1) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
mostCurrent._activity.RemoveViewAt(_i);
 }
};
{
final int step9 = 1;
final int limit9 = (int) (mostCurrent._dv.length-1);
for (_j = (int) (0) ; (step9 > 0 && _j <= limit9) || (step9 < 0 && _j >= limit9); _j = ((int)(0 + _j + step9)) ) {
// Each of the nine draggable views drops its own panel, since those were not among the activity's
// child views just removed.
mostCurrent._dv[_j]._removepanel1();
 }
};
_countpanel = (int) (0);
// A new deal opens on panel 0.
_currentpanelbeforepaused = (int) (0);
// The turn counters return to 1 only in game-options mode, where _checkplayerturn uses them.
if (mostCurrent._main._isgameoptions==anywheresoftware.b4a.keywords.Common.True) { 
_checkrounds = (int) (1);
_countplayer = (int) (1);
_count = (int) (1);
_checkremainder = (int) (1);
 };
_randomizebtndice();
_drawpanels();
_drawadspanel();
_checkplayerturn();
return "";
}
/**
 * Stores the target in the sliding data, then lets slidingpanels animate to it.
 */
public static String  _changepanel(int _targetpanel) throws Exception{
mostCurrent._sd.targetPanel = _targetpanel;
mostCurrent._slidingpanels._changepanel(mostCurrent.activityBA,mostCurrent._sd);
return "";
}
/**
 * Announces whose turn it is for the next die, handing the nine dice out in full rounds and then
 * the leftover dice to the first players. Example with 4 players: remainder 1, rounds (9 - 1) / 4
 * = 2; calls 1 to 8 name players 1 to 4 twice, _checkrounds becomes 3, and call 9 takes the
 * remainder branch and names player 1.
 */
public static String  _checkplayerturn() throws Exception{
int _remainder = 0;
int _noofdice = 9;
String _playername = "";
if (mostCurrent._main._isgameoptions==anywheresoftware.b4a.keywords.Common.True) { 
_noofplayer = mostCurrent._storyclass._getnoofplayer(mostCurrent.activityBA);
// dice left over after the full rounds
_remainder = (int) (_noofdice%_noofplayer);
_rounds = (int) ((_noofdice-_remainder)/(double)_noofplayer);
_playername = "";
if (_count<=_noofdice) { 
if (_checkrounds<=_rounds) { 
if (_countplayer<=_noofplayer) { 
_playername = mostCurrent._handlecustom._player[(int) (_countplayer-1)]._getname();
// After the last player, the player counter wraps to 1 and the round counter advances.
if (_countplayer>=_noofplayer) { 
_countplayer = (int) (1);
_checkrounds = (int) (_checkrounds+1);
 }else {
_countplayer = (int) (_countplayer+1);
 };
 };
 }else if(_checkrounds>_rounds && _remainder!=0) { 
if (_checkremainder<=_remainder) { 
_playername = mostCurrent._handlecustom._player[(int) (_checkremainder-1)]._getname();
if (_checkremainder>=_remainder) { 
_checkremainder = (int) (1);
 }else {
_checkremainder = (int) (_checkremainder+1);
 };
 };
 };
// No prompt once nine dice have been announced, although _count keeps increasing on each call.
if (_count<=_noofdice) { 
anywheresoftware.b4a.keywords.Common.Msgbox(_playername+" turns...","Player turns",mostCurrent.activityBA);
 };
_count = (int) (_count+1);
 };
 };
return "";
}
/**
 * Builds the 320 by 50 dip bottom panel with the roll button and, while the deal is unfinished, an
 * ad view over it.
 */
public static String  _drawadspanel() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _btnnormal = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _btndown = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _stateslist = null;
mostCurrent._adspanel.Initialize(mostCurrent.activityBA,"");
// Centred horizontally on the bottom edge; at 480 px wide and density 1 the left edge is (480 -
// 320) / 2 = 80 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adspanel.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)))/(double)2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adspanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._btnroll.Initialize(mostCurrent.activityBA,"btnRoll");
_btnnormal = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_btndown = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_stateslist = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_btnnormal.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"roll.png").getObject()));
_btndown.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"roll-clicked.png").getObject()));
_stateslist.Initialize();
// A state list uses the first entry that matches, so enabled and not pressed shows the normal
// image and any other enabled state, such as pressed, shows the clicked image.
_stateslist.AddState2(new int[]{android.R.attr.state_enabled,-android.R.attr.state_pressed},(android.graphics.drawable.Drawable)(_btnnormal.getObject()));
_stateslist.AddState2(new int[]{android.R.attr.state_enabled},(android.graphics.drawable.Drawable)(_btndown.getObject()));
mostCurrent._btnroll.setBackground((android.graphics.drawable.Drawable)(_stateslist.getObject()));
mostCurrent._btnroll.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The roll button is 60 by 35 dip, centred in the panel and 5 dip below its top.
mostCurrent._adspanel.AddView((android.view.View)(mostCurrent._btnroll.getObject()),(int) ((mostCurrent._adspanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)))/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
// While fewer than nine icons are on the panels, the roll button is hidden and the ad is shown;
// _updatepanelicon and _showbtnroll swap them later.
if (_countpanel<9) { 
mostCurrent._btnroll.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","YOUR_AD_UNIT_ID");
mostCurrent._adspanel.AddView((android.view.View)(mostCurrent._adview1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adview1.LoadAd();
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._storyclass._clickedanim(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._adspanel.getObject()))),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Draws the 3 by 3 grid: each button is dealt a die from a shuffled order, shows one random face
 * of it loaded from the database, and is wrapped in a draggable view.
 */
public static String  _drawbtndice() throws Exception{
int _i = 0;
int _j = 0;
int _k = 0;
anywheresoftware.b4a.objects.ButtonWrapper _btntemp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _btnimg = null;
int _face = 0;
byte[] _b = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
int[] _diceorder = null;
// A shuffled order of 0 to 8 gives each grid cell a different row of _iconid.
_diceorder = new int[(int) (9)];
{
final int step10 = 1;
final int limit10 = (int) (8);
for (_i = (int) (0) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10)) ) {
_diceorder[_i] = _i;
 }
};
mostCurrent._storyclass._shufflearray(mostCurrent.activityBA,_diceorder);
_k = (int) (0);
{
final int step14 = 1;
final int limit14 = (int) (2);
for (_i = (int) (0) ; (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = ((int)(0 + _i + step14)) ) {
{
final int step15 = 1;
final int limit15 = (int) (2);
for (_j = (int) (0) ; (step15 > 0 && _j <= limit15) || (step15 < 0 && _j >= limit15); _j = ((int)(0 + _j + step15)) ) {
_btntemp = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnimg = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_btntemp.Initialize(mostCurrent.activityBA,"");
// Column j, row i; columns step by the button width plus 15 dip and rows by the width plus 1 dip.
// With width 72 and _offsetx 117, column 2 starts at 117 + 87 * 2 = 291 px.
mostCurrent._activity.AddView((android.view.View)(_btntemp.getObject()),(int) (_offsetx+(_btnwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)))*_j),(int) (_offsety+(_btnwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)))*_i),(int) (_btnwidth),(int) (_btnwidth));
mostCurrent._btndice[_j][_i] = _btntemp;
// Picks one of the die's six faces, index 0 to 5.
_face = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (6));
// Reads the story row with that face's rowid and decodes its icon blob into the bitmap; the shared
// cursor is closed before the next cell reuses it.
_cursorstory.setObject((android.database.Cursor)(_sqlstory.ExecQuery("SELECT * FROM story WHERE rowid="+BA.NumberToString(_iconid[_diceorder[_k]][_face]))));
_cursorstory.setPosition((int) (0));
_b = _cursorstory.GetBlob("icon");
_cursorstory.Close();
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.InitializeFromBytesArray(_b,(int) (0),_b.length);
_btnimg.Initialize2((java.io.InputStream)(_in.getObject()));
_in.Close();
// Draggable view k gets the button and the face bitmap, so the icon it carries matches the button
// image.
mostCurrent._dv[_k]._initialize(mostCurrent.activityBA,mostCurrent._activity,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btntemp.getObject()))),(int) (0),anywheresoftware.b4a.keywords.Common.False,_btnimg);
mostCurrent._storyclass._clickedanim(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btndice[_j][_i].getObject()))),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btndice[_j][_i].SetBackgroundImage((android.graphics.Bitmap)(_btnimg.getObject()));
if (mostCurrent._main._manageroptions.GetBoolean("enablesoundeffect")) { 
mostCurrent._main._sndppop = (int) (mostCurrent._main._sp.Play(mostCurrent._main._sndlpop,1,1,1,0,(float) (1)));
 };
mostCurrent._storyclass._wait(mostCurrent.activityBA,_k);
_k = (int) (_k+1);
 }
};
 }
};
return "";
}
/**
 * Builds the nine full-width pages of random colour with a centred square image each, optionally a
 * timer label, then the page indicator, and opens on the page saved before a pause.
 */
public static String  _drawpanels() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _t = null;
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._panels.length-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
mostCurrent._panels[_i].Initialize(mostCurrent.activityBA,"panels");
mostCurrent._panels[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255))));
// Each page spans the width and ends 4 dip above the dice grid.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panels[_i].getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_offsety-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
mostCurrent._diceimg[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._diceimg[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The image is a square with the page height as its side, centred: left = (width - side) / 2,
// written as (width - _offsety + 4 dip) / 2.
mostCurrent._panels[_i].AddView((android.view.View)(mostCurrent._diceimg[_i].getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_offsety+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))/(double)2),(int) (0),(int) (_offsety-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_offsety-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// Timer labels exist only in game-options mode with a non-zero playing time; _updatelbltimer
// writes to them.
if (mostCurrent._storyclass._getplayingtime(mostCurrent.activityBA)!=0 && mostCurrent._main._isgameoptions) { 
_t = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._lbltimer[_i].Initialize(mostCurrent.activityBA,"");
_t.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)));
mostCurrent._panels[_i].AddView((android.view.View)(mostCurrent._lbltimer[_i].getObject()),mostCurrent._diceimg[_i].getLeft(),(int) (_offsety-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (33))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._lbltimer[_i].setTextSize((float) (15));
mostCurrent._lbltimer[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (2),(int) (113),(int) (60)));
mostCurrent._lbltimer[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbltimer[_i].setBackground((android.graphics.drawable.Drawable)(_t.getObject()));
 };
 }
};
mostCurrent._activebitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"indicator_active.png");
mostCurrent._inactivebitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"indicator_inactive.png");
mostCurrent._sd.Initialize();
mostCurrent._slidingpanels._initialize(mostCurrent.activityBA,mostCurrent._sd,mostCurrent._panels,anywheresoftware.b4a.keywords.Common.True,(int) (500));
// Restores the panel kept in activity_pause, offset by one before changepanel below slides it in.
mostCurrent._sd.currentPanel = (int) (_currentpanelbeforepaused-1);
// The indicator, 120 by 16 dip and centred at the top, is brought to front so the pages added
// earlier do not cover it.
mostCurrent._indicator = mostCurrent._slidingpanels._createpageindicator(mostCurrent.activityBA,mostCurrent._panels.length,mostCurrent._inactivebitmap,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._indicator.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)))/(double)2),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
mostCurrent._indicator.BringToFront();
_changepanel(_currentpanelbeforepaused);
return "";
}
/**
 * Creates fresh wrappers for every per-instance view: a 3 by 3 button grid and nine each of timer
 * labels, panel images, pages and draggable views; afterFirstLayout runs this before
 * activity_create.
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
mostCurrent._sd = new alrara.db.whatsthestory.slidingpanels._slidingdata();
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
mostCurrent._dv = new alrara.db.whatsthestory.draggableview[(int) (9)];
{
int d0 = mostCurrent._dv.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._dv[i0] = new alrara.db.whatsthestory.draggableview();
}
}
;
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
return "";
}
/**
 * Turns touches on the pages into swipes: down records the start, move drags the current page and
 * its neighbours, up decides whether to slide to a neighbour or snap back.
 */
public static String  _panels_touch(int _action,float _x,float _y) throws Exception{
// skip move events that come too fast or barely moved
if (_action==anywheresoftware.b4a.objects.ActivityWrapper.ACTION_MOVE) { 
// A move is dropped when it comes within 20 ms of the last one or when x, rounded, is less than 1
// dip from the last recorded x.
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_lastmove<20 || anywheresoftware.b4a.keywords.Common.Abs(anywheresoftware.b4a.keywords.Common.Round(_x)-_lastx)<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))) { 
return "";
 };
 };
switch (BA.switchObjectToInt(_action,anywheresoftware.b4a.objects.ActivityWrapper.ACTION_DOWN,anywheresoftware.b4a.objects.ActivityWrapper.ACTION_UP,anywheresoftware.b4a.objects.ActivityWrapper.ACTION_MOVE)) {
case 0: {
_startx = _x;
_lastx = anywheresoftware.b4a.keywords.Common.Round(_x);
_starty = _y;
 break; }
case 1: {
// A vertical travel over 20% of the screen height snaps the current panel back into place and
// ends the swipe there.
if (anywheresoftware.b4a.keywords.Common.Abs(_y-_starty)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)) { 
_changepanel(mostCurrent._sd.currentPanel);
return "";
 };
// The first branch fires when the page's left edge plus the drag exceeds 30% of the width, or the
// last step went more than 20 px left; the second mirrors it. Example at 480 px wide: left 0,
// start 100, release at 260 gives 160 > 144, so _panel_right is chosen.
if (mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getLeft()+anywheresoftware.b4a.keywords.Common.Round(_x)-_startx>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA) || _lastx-anywheresoftware.b4a.keywords.Common.Round(_x)>20) { 
_changepanel(mostCurrent._slidingpanels._panel_right);
 }else if(_startx-(mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getLeft()+anywheresoftware.b4a.keywords.Common.Round(_x))>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA) || anywheresoftware.b4a.keywords.Common.Round(_x)-_lastx>20) { 
_changepanel(mostCurrent._slidingpanels._panel_left);
 }else {
_changepanel(mostCurrent._sd.currentPanel);
 };
 break; }
case 2: {
_lastmove = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
if (_lastx!=anywheresoftware.b4a.keywords.Common.Round(_x)) { 
_lastx = anywheresoftware.b4a.keywords.Common.Round(_x);
// The current page is moved by the rounded drag since the down event, and its neighbours are kept
// one screen width to each side.
mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].setLeft((int) (mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getLeft()+anywheresoftware.b4a.keywords.Common.Round(_x)-anywheresoftware.b4a.keywords.Common.Round(_startx)));
if (mostCurrent._sd.rotate) { 
// With rotation the neighbours wrap: for nine pages and current page 0, the left neighbour is (0 +
// 9 - 1) % 9 = 8.
mostCurrent._sd.Panels[(mostCurrent._sd.currentPanel+mostCurrent._sd.Panels.length-1)%mostCurrent._sd.Panels.length].setLeft(mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._sd.Panels[(mostCurrent._sd.currentPanel+1)%mostCurrent._sd.Panels.length].setLeft(mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
 }else {
// Without rotation the first page has no left neighbour and the last has no right one.
if (mostCurrent._sd.currentPanel>0) { 
mostCurrent._sd.Panels[mostCurrent._sd.currentPanel-1].setLeft(mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
 };
if (mostCurrent._sd.currentPanel<mostCurrent._sd.Panels.length-1) { 
mostCurrent._sd.Panels[mostCurrent._sd.currentPanel+1].setLeft(mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
 };
 };
 };
 break; }
default:
 break;
}
;
return "";
}
/**
 * Process-wide state, set once per process before the first create: the database handle and
 * cursor, the 9 by 6 icon table, the database file name, the expected database version and zeroed
 * counters.
 */
public static String  _process_globals() throws Exception{
_manager = new preferenceactivity.PreferenceManager();
_screen = new preferenceactivity.PreferenceScreenWrapper();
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
_firstplay = anywheresoftware.b4a.keywords.Common.True;
_dbmain = "";
_dbmain = "yourstory.jpg";
_latestdbversion = (int) (0);
// Version 1 is what activity_create compares against the stored version when the database file
// already exists.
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
 * Deals the 54 story rowids without repeats: the numbers 1 to 54 are shuffled and handed out six
 * per die, so box[6] to box[11] become the faces of die 1. It then draws the dice.
 */
public static String  _randomizebtndice() throws Exception{
int[] _box = null;
int _i = 0;
int _j = 0;
int _k = 0;
_box = new int[(int) (54)];
{
int d0 = _box.length;
for (int i0 = 0;i0 < d0;i0++) {
_box[i0] = 0;
}
}
;
_i = 0;
_j = 0;
_k = 0;
{
final int step2 = 1;
final int limit2 = (int) (_box.length-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_box[_i] = (int) (_i+1);
 }
};
mostCurrent._storyclass._shufflearray(mostCurrent.activityBA,_box);
_k = (int) (0);
{
final int step5 = 1;
final int limit5 = (int) (_iconid.length-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
{
final int step6 = 1;
final int limit6 = (int) (5);
for (_j = (int) (0) ; (step6 > 0 && _j <= limit6) || (step6 < 0 && _j >= limit6); _j = ((int)(0 + _j + step6)) ) {
_iconid[_i][_j] = _box[_k];
_k = (int) (_k+1);
 }
};
 }
};
_drawbtndice();
return "";
}
/**
 * Animates the bottom panel, then hides the ad and shows the roll button.
 */
public static String  _showbtnroll() throws Exception{
mostCurrent._storyclass._clickedanim(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._adspanel.getObject()))),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnroll.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shows the timer service's count, converted to minutes, on the page of the last placed icon; it
 * relies on _countpanel being 1 to 9.
 */
public static String  _updatelbltimer() throws Exception{
if (mostCurrent._main._isgameoptions==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._storyclass._getplayingtime(mostCurrent.activityBA)!=0) { 
mostCurrent._lbltimer[(int) (_countpanel-1)].setText(mostCurrent._storyclass._converttickstominutes(mostCurrent.activityBA,mostCurrent._timerservice._timecounter));
 };
 };
return "";
}
/**
 * Puts a dropped icon on the next page's image and advances _countpanel; the ninth icon (8
 * becoming 9) ends the deal and, outside game-options mode, shows the roll button in place of the
 * ad.
 */
public static String  _updatepanelicon(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon) throws Exception{
mostCurrent._diceimg[_countpanel].SetBackgroundImage((android.graphics.Bitmap)(_icon.getObject()));
_countpanel = (int) (_countpanel+1);
if (mostCurrent._main._manageroptions.GetBoolean("enablesoundeffect")) { 
mostCurrent._main._sppclick = (int) (mostCurrent._main._sp.Play(mostCurrent._main._splclick,1,1,1,0,(float) (1)));
 };
if (_countpanel>8) { 
if (mostCurrent._main._isgameoptions==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnroll.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
mostCurrent._btnroll.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
}
