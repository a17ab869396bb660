/*
 * Main menu screen of a word game, and the host that starts the app's shared runtime. onCreate
 * builds the process-wide BA once, then polls every 5 ms until the layout has a size.
 * WaitForLayout then calls afterFirstLayout, which creates the activity BA, runs process and
 * activity globals, and raises activity_create and activity_resume into the static subs below.
 * Those subs place four buttons, load sounds and a preferences screen on the first creation only,
 * and send clicks to other screens. State is shared through the static mostCurrent, processBA,
 * manageroptions, mp, sp and isgameoptions; onPause clears mostCurrent and onResume posts a
 * ResumeMessage.
 */
package alrara.db.whatsthestory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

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

/**
 * Implements B4AActivity so the BA runtime can call back into this activity, for example
 * addMenuItem.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Points to the instance between onCreate or onResume and onPause, and is null otherwise; the
	 * static subs reach views and activityBA through it, so they assume a live instance.
	 */
	public static main mostCurrent;
	/**
	 * Guards WaitForLayout so a stale posted runnable returns once the layout has been handled;
	 * each onCreate sets it back to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create is raised; it picks the process-level setup in
	 * onCreate and is passed to activity_create as FirstTime.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run every module's process globals once per process, even
     * though onCreate runs again when the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	/**
	 * Root view set as content; its measured width tells WaitForLayout when layout is done.
	 */
	BALayout layout;
	/**
	 * Created only on the first onCreate, from the application context, so it outlives single
	 * activity instances; all events to the static subs go through it.
	 */
	public static BA processBA;
    /**
     * Null until afterFirstLayout; onResume uses that null to tell that creation is still waiting
     * for layout.
     */
    BA activityBA;
    /**
     * Wrapper handed to key and pause events as the sender; onPause returns early while it is
     * null.
     */
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; while it is null no options menu is shown.
     */
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Only declared here; the actual full-screen and no-title setup is done directly in onCreate.
	 */
	private static final boolean fullScreen = true;
	private static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it so stale copies do not pile up, and being weak it does not keep that activity alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Tri-state cache: null until the first key press, then whether an activity_keypress sub
     * exists, so the reflective lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    /**
     * Same caching as onKeySubExist, for the activity_keyup sub.
     */
    private Boolean onKeyUpSubExist = null;
    

/**
 * Returns the class object; this file passes getObject() of other modules to StartActivity in the
 * same way.
 */
public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first creation binds processBA to the application context, loads the sub table by
        // reflection on this class and records the display density; for example, a density of 2.0
        // makes one dip equal two pixels.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "alrara.db.whatsthestory", "main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			// On later creations, a previously paused instance other than this one is finished so
			// only the new one stays.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                Common.Log("Killing previous instance (main).");
				p.finish();
			}
		}
        // no title bar, full screen
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Passing the flag as both value and mask sets only that flag. requestFeature must run
        // before setContentView or the platform throws.
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Set before layout so WaitForLayout and the static subs reach this instance; the old
        // activityBA reference is cleared until afterFirstLayout stores a new one.
        mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout posted next is not skipped by a true value left from an
		// earlier instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		// Polls on the main handler in 5 ms steps until the layout is measured.
		BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Static and reading mostCurrent rather than holding the activity, so a posted runnable does
	 * not pin an old instance.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// A width of 0 means measurement has not happened yet, so it re-posts itself and
			// checks again after 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured pixel size before any sub loads views into
			// it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    
    /**
     * The order matters: process globals must exist before activity globals, and both must exist
     * before activity_create, because that sub reads manageroptions, sp and the button fields.
     */
    private void afterFirstLayout() {
        activityBA = new BA(this, layout, processBA, "alrara.db.whatsthestory", "main");
        
        // Held weakly, so the long-lived processBA does not keep this activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();		
        initializeGlobals();
        // Restarts view id numbering for the views that activity_create is about to load.
        ViewWrapper.lastId = 0;
        
        Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
        // The sub gets the current isFirst value; clearing isFirst afterwards makes later
        // creations skip sounds, preferences and processBA setup.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
		// If activity_create left mostCurrent null or pointing at another instance (onPause clears
		// it), resume is not raised for this one.
		if (this != mostCurrent)
			return;
        // Resume is raised directly here because onResume skipped it while activityBA was still
        // null.
        processBA.setActivityPaused(false);
        Common.Log("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        

    }
    /**
     * Items take effect only if they are added before the platform asks for the options menu.
     */
    public void addMenuItem(B4AMenuItem item) {
    	if (menuItems == null)
    		menuItems = new ArrayList<B4AMenuItem>();
    	menuItems.add(item);
    }
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
 
 super.onCreateOptionsMenu(menu);
	// Returning false means the platform shows no menu.
	if (menuItems == null)
		return false;
	for (B4AMenuItem bmi : menuItems) {
		android.view.MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
		// Each item raises the lowercased event name plus _click; for example an event name "Save"
		// raises "save_click".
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
			// The item title is passed as the event sender.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
@Override
 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	// If the sub exists, its result decides the outcome: null or true consumes the key, and false
	// falls through to default handling. _activity_keypress returns true only for Back.
	if (onKeySubExist == null)
	    onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true)
		    return true;
	}
	return super.onKeyDown(keyCode, event);
}
 @Override
 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
	 // Same decision as onKeyDown, applied to key release with the activity_keyup sub.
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
	// Only replaces the stored intent; no event is raised, so subs see the new intent only when
	// they read it.
	this.setIntent(intent);
}

    @Override 
	 public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has no activity wrapper, so no pause event is
        // raised.
        if (_activity == null)
            return;
		// Open dialogs are dismissed before the pause event runs.
		Msgbox.dismiss(true);
        Common.Log("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as UserClosed: true when the activity is closing, false when it is
        // only going to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // With mostCurrent cleared, isAnyActivityVisible no longer counts this screen, and pending
        // ResumeMessages are dropped.
        mostCurrent = null;
        // Only instances that stay alive are remembered, so a recreated instance can finish them
        // in onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		Msgbox.isDismissing = false;

	}
 @Override
 public void onDestroy() {
     super.onDestroy();
	 // Any destroyed instance clears the reference, even if it was not the one stored.
	 previousOne = null;
}   @Override
 public void onResume() {
     super.onResume();
	 mostCurrent = this; 
     Msgbox.isDismissing = false;
     if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
     	// Posted rather than run at once; ResumeMessage checks again that this instance is still
     	// current when it runs.
     	ResumeMessage rm = new ResumeMessage(mostCurrent);
     	BA.handler.post(rm);
     }

 }
	/**
	 * Raises activity_resume later on the handler, and only for the instance it was created with.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			// Drops the event if a pause or a newer instance replaced mostCurrent between posting
			// and running.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
		    processBA.setActivityPaused(false);
            Common.Log("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	      // Results from started activities go to the runtime, which sends them to whoever asked
	      // for them.
	      processBA.onActivityResult(requestCode, resultCode, data);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Preference store read by the keys noofplayers, playingtime, enablemusic, enablesoundeffect and
 * vibrate; when it holds no entries, activity_create writes the defaults.
 */
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _manageroptions = null;
/**
 * Built once by _creategameoptionsscreen on the first creation and opened by the Options button.
 */
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceScreenWrapper _screenoptions = null;
/**
 * Set to true by the Options button; on the next resume, activity_resume offers to start a custom
 * game. It is cleared on create, on Quick Game and on Cancel.
 */
public static boolean _isgameoptions = false;
public anywheresoftware.b4a.objects.ButtonWrapper _btnquickgame = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnoptions = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnhowtoplay = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfbshare = null;
/**
 * Background music player; it is reloaded and set to loop on every resume while music is enabled.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
/**
 * Sound pool created with 5 simultaneous streams; the int fields below hold the ids returned by
 * Load, and this file plays only sndlclick.
 */
public static anywheresoftware.b4a.audio.SoundPoolWrapper _sp = null;
/**
 * Sound ids stay 0 until Load fills them on the first creation; several are never loaded in this
 * file.
 */
public static int _sndlpop = 0;
public static int _sndppop = 0;
public static int _splclick = 0;
public static int _sppclick = 0;
public static int _spltimesup = 0;
public static int _spptimesup = 0;
public static int _splclock = 0;
public static int _sppclock = 0;
public static int _sndlclick = 0;
public static int _sndpclick = 0;
/**
 * Share target set in _globals; _btnfbshare_click adds it to the share link and the intent text.
 */
public static String _theurl = "";
public alrara.db.whatsthestory.dbutils _dbutils = null;
public alrara.db.whatsthestory.storyclass _storyclass = null;
public alrara.db.whatsthestory.slidingpanels _slidingpanels = null;
public alrara.db.whatsthestory.game _game = null;
public alrara.db.whatsthestory.handlecustom _handlecustom = null;
public alrara.db.whatsthestory.timerservice _timerservice = null;
public alrara.db.whatsthestory.howto _howto = null;
/**
 * Buttons are centred across the width: PerXToCurrent(100) is the full width, so a 480 px screen
 * with a 200 px button gives a left of (480-200)/2 = 140. Quick Game sits at 40% of the height,
 * the next two buttons are stacked under it, and Share follows with an extra 15 dip gap. Sounds
 * and the options screen are set up only when FirstTime is true.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Background chosen by screen height: 480 or less uses the 320x480 image, 481 to 800 the 480x800
// image, and above 800 the 800x1280 image; for example, a height of 600 picks 480x800.
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _map1 = null;
// Gives the device height that decides the background choice.
anywheresoftware.b4a.keywords.LayoutValues _lv = null;
 //BA.debugLineNum = 85;BA.debugLine="Sub Activity_Create(FirstTime As Boolean)";
 //BA.debugLineNum = 86;BA.debugLine="Activity.LoadLayout(\"main\")";
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
 //BA.debugLineNum = 88;BA.debugLine="Dim lv As LayoutValues";
_lv = new anywheresoftware.b4a.keywords.LayoutValues();
 //BA.debugLineNum = 89;BA.debugLine="Dim map1 As Bitmap";
_map1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
 //BA.debugLineNum = 90;BA.debugLine="lv = GetDeviceLayoutValues";
_lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
 //BA.debugLineNum = 92;BA.debugLine="If lv.Height <= 480 Then";
if (_lv.Height<=480) { 
 //BA.debugLineNum = 93;BA.debugLine="map1.Initialize(File.DirAssets,\"320x480sunnybg.pn";
_map1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"320x480sunnybg.png");
 }else if(_lv.Height<=800 && _lv.Height>480) { 
 //BA.debugLineNum = 95;BA.debugLine="map1.Initialize(File.DirAssets,\"480x800sunnybg.pn";
_map1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"480x800sunnybg.png");
 }else if(_lv.Height>800) { 
 //BA.debugLineNum = 97;BA.debugLine="map1.Initialize(File.DirAssets,\"800x1280sunnybg.p";
_map1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"800x1280sunnybg.png");
 };
 //BA.debugLineNum = 99;BA.debugLine="Activity.SetBackgroundImage(map1)";
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(_map1.getObject()));
 //BA.debugLineNum = 101;BA.debugLine="btnquickgame.Left = ((PerXToCurrent(100)-btnquick";
mostCurrent._btnquickgame.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btnquickgame.getWidth())/(double)2));
 //BA.debugLineNum = 102;BA.debugLine="btnquickgame.Top = PerYToCurrent(40)";
mostCurrent._btnquickgame.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
 //BA.debugLineNum = 104;BA.debugLine="btnoptions.Left = btnquickgame.Left";
mostCurrent._btnoptions.setLeft(mostCurrent._btnquickgame.getLeft());
 //BA.debugLineNum = 105;BA.debugLine="btnoptions.Top = btnquickgame.Top+btnquickgame.He";
mostCurrent._btnoptions.setTop((int) (mostCurrent._btnquickgame.getTop()+mostCurrent._btnquickgame.getHeight()));
 //BA.debugLineNum = 107;BA.debugLine="btnhowtoplay.Left = btnquickgame.Left";
mostCurrent._btnhowtoplay.setLeft(mostCurrent._btnquickgame.getLeft());
 //BA.debugLineNum = 108;BA.debugLine="btnhowtoplay.Top = btnoptions.Top+btnoptions.Heig";
mostCurrent._btnhowtoplay.setTop((int) (mostCurrent._btnoptions.getTop()+mostCurrent._btnoptions.getHeight()));
 //BA.debugLineNum = 110;BA.debugLine="btnfbshare.Left = ((PerXToCurrent(100)-btnfbshare";
mostCurrent._btnfbshare.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btnfbshare.getWidth())/(double)2));
 //BA.debugLineNum = 111;BA.debugLine="btnfbshare.Top = btnhowtoplay.Top+btnhowtoplay.He";
mostCurrent._btnfbshare.setTop((int) (mostCurrent._btnhowtoplay.getTop()+mostCurrent._btnhowtoplay.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
 //BA.debugLineNum = 114;BA.debugLine="If FirstTime Then";
if (_firsttime) { 
 //BA.debugLineNum = 116;BA.debugLine="mp.Initialize";
_mp.Initialize();
 //BA.debugLineNum = 118;BA.debugLine="sp.Initialize(5)";
_sp.Initialize((int) (5));
 //BA.debugLineNum = 119;BA.debugLine="sndlpop = sp.Load(File.DirAssets,\"SOUND_8.wav\")";
_sndlpop = _sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"SOUND_8.wav");
 //BA.debugLineNum = 120;BA.debugLine="splclick = sp.Load(File.DirAssets,\"pop.wav\")";
_splclick = _sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pop.wav");
 //BA.debugLineNum = 121;BA.debugLine="spltimesup = sp.Load(File.DirAssets,\"times-up.wav";
_spltimesup = _sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"times-up.wav");
 //BA.debugLineNum = 122;BA.debugLine="splclock = sp.Load(File.DirAssets,\"Clock ticking.";
_splclock = _sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Clock ticking.mp3");
 //BA.debugLineNum = 123;BA.debugLine="sndlclick = sp.Load(File.DirAssets,\"click_320kbps";
_sndlclick = _sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"click_320kbps.mp3");
 //BA.debugLineNum = 125;BA.debugLine="CreateGameOptionsScreen";
_creategameoptionsscreen();
 //BA.debugLineNum = 126;BA.debugLine="If manageroptions.GetAll.Size = 0 Then";
if (_manageroptions.GetAll().getSize()==0) { 
 //BA.debugLineNum = 127;BA.debugLine="setgameoptions";
_setgameoptions();
 };
 };
 //BA.debugLineNum = 133;BA.debugLine="isGameOptions = False";
_isgameoptions = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 135;BA.debugLine="End Sub";
return "";
}
/**
 * Back stops the music if music is enabled, finishes the activity, sets the zoom transition and
 * returns true so onKeyDown consumes the key; any other key returns false and gets default
 * handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
 //BA.debugLineNum = 666;BA.debugLine="Sub Activity_KeyPress (KeyCode As Int) As Boolean";
 //BA.debugLineNum = 667;BA.debugLine="If KeyCode = KeyCodes.KEYCODE_BACK Then";
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
 //BA.debugLineNum = 668;BA.debugLine="If manageroptions.GetBoolean(\"enablemusic\") = Tr";
if (_manageroptions.GetBoolean("enablemusic")==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 669;BA.debugLine="mp.Stop";
_mp.Stop();
 };
 //BA.debugLineNum = 671;BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 //BA.debugLineNum = 672;BA.debugLine="mostCurrent._storyclass._setanimation(mostCurrent";
mostCurrent._storyclass._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
 //BA.debugLineNum = 674;BA.debugLine="Return True";
return anywheresoftware.b4a.keywords.Common.True;
 }else {
 //BA.debugLineNum = 677;BA.debugLine="Return False";
return anywheresoftware.b4a.keywords.Common.False;
 }
 //BA.debugLineNum = 680;BA.debugLine="End Sub";
}
/**
 * Raised by onPause but does nothing; music keeps playing until Back or the next resume stops it.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLineNum = 655;BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
 //BA.debugLineNum = 658;BA.debugLine="End Sub";
return "";
}
/**
 * On each resume it sets the transition, restarts or stops the music according to the preference,
 * and resets the game module's counters to their start values (rounds, player and count at 1,
 * panel at 0). When returning from the options screen it asks whether to start a custom game; OK
 * opens handlecustom, Cancel clears isgameoptions.
 */
public static String  _activity_resume() throws Exception{
 //BA.debugLineNum = 609;BA.debugLine="Sub Activity_Resume";
 //BA.debugLineNum = 610;BA.debugLine="mostCurrent._storyclass._setanimation(mostCurrent";
mostCurrent._storyclass._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
 //BA.debugLineNum = 612;BA.debugLine="If manageroptions.GetBoolean(\"enablemusic\") = Tr";
if (_manageroptions.GetBoolean("enablemusic")==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 613;BA.debugLine="mp.Load(File.DirAssets,\"Happy with you.mp3\")";
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Happy with you.mp3");
 //BA.debugLineNum = 614;BA.debugLine="mp.Looping = True";
_mp.setLooping(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 615;BA.debugLine="mp.Play";
_mp.Play();
 }else {
 //BA.debugLineNum = 617;BA.debugLine="mp.Stop";
_mp.Stop();
 };
 //BA.debugLineNum = 621;BA.debugLine="game.checkrounds = 1";
mostCurrent._game._checkrounds = (int) (1);
 //BA.debugLineNum = 622;BA.debugLine="game.countplayer = 1";
mostCurrent._game._countplayer = (int) (1);
 //BA.debugLineNum = 623;BA.debugLine="game.count = 1";
mostCurrent._game._count = (int) (1);
 //BA.debugLineNum = 624;BA.debugLine="game.checkremainder = 1";
mostCurrent._game._checkremainder = (int) (1);
 //BA.debugLineNum = 625;BA.debugLine="game.countpanel = 0";
mostCurrent._game._countpanel = (int) (0);
 //BA.debugLineNum = 628;BA.debugLine="If isGameOptions = True Then";
if (_isgameoptions==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 630;BA.debugLine="Dim resp As Int";
int _resp = 0;
 //BA.debugLineNum = 631;BA.debugLine="resp = Msgbox2(\"Start a \" & mostCurrent._storycl";
_resp = anywheresoftware.b4a.keywords.Common.Msgbox2("Start a "+BA.NumberToString(mostCurrent._storyclass._getnoofplayer(mostCurrent.activityBA))+" players game for "+_manageroptions.GetString("playingtime"),"Custom Game","OK","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 //BA.debugLineNum = 633;BA.debugLine="If resp = anywheresoftware.b4a.keywords.constants";
if (_resp==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
 //BA.debugLineNum = 634;BA.debugLine="StartActivity(handlecustom)";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._handlecustom.getObject()));
 //BA.debugLineNum = 635;BA.debugLine="mostCurrent._storyclass._setanimation(mostCurrent";
mostCurrent._storyclass._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
 }else {
 //BA.debugLineNum = 637;BA.debugLine="isGameOptions = False";
_isgameoptions = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 //BA.debugLineNum = 642;BA.debugLine="End Sub";
return "";
}
/**
 * Plays the click if sound effects are on, then builds a view intent whose link ends with theurl,
 * also puts theurl in the text extra and wraps it in a chooser, so the user picks the app that
 * handles it.
 */
public static String  _btnfbshare_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
 //BA.debugLineNum = 592;BA.debugLine="Sub btnfbshare_Click";
 //BA.debugLineNum = 593;BA.debugLine="If manageroptions.GetBoolean(\"enablesoundeffect\")";
if (_manageroptions.GetBoolean("enablesoundeffect")==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 594;BA.debugLine="sp.Play(sndlclick,1,1,1,0,1)";
_sp.Play(_sndlclick,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
 //BA.debugLineNum = 597;BA.debugLine="Dim i As Intent";
_i = new anywheresoftware.b4a.objects.IntentWrapper();
 //BA.debugLineNum = 598;BA.debugLine="i.Initialize(i.ACTION_VIEW,\"http://m.facebook.com";
_i.Initialize(_i.ACTION_VIEW,"http://m.facebook.com/sharer.php?u="+_theurl);
 //BA.debugLineNum = 599;BA.debugLine="i.SetType(\"text/plain\")";
_i.SetType("text/plain");
 //BA.debugLineNum = 600;BA.debugLine="i.PutExtra(\"android.intent.extra.TEXT\",theurl)";
_i.PutExtra("android.intent.extra.TEXT",(Object)(_theurl));
 //BA.debugLineNum = 601;BA.debugLine="i.WrapAsIntentChooser(\"Open browser\")";
_i.WrapAsIntentChooser("Open browser");
 //BA.debugLineNum = 602;BA.debugLine="StartActivity(i)";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
 //BA.debugLineNum = 603;BA.debugLine="mostCurrent._storyclass._setanimation(mostCurrent";
mostCurrent._storyclass._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
 //BA.debugLineNum = 604;BA.debugLine="End Sub";
return "";
}
/**
 * Plays the click if sound effects are on, opens the how-to screen and sets the zoom transition.
 */
public static String  _btnhowtoplay_click() throws Exception{
 //BA.debugLineNum = 195;BA.debugLine="Sub btnhowtoplay_Click";
 //BA.debugLineNum = 196;BA.debugLine="If manageroptions.GetBoolean(\"enablesoundeffect\")";
if (_manageroptions.GetBoolean("enablesoundeffect")==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 197;BA.debugLine="sp.Play(sndlclick,1,1,1,0,1)";
_sp.Play(_sndlclick,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
 //BA.debugLineNum = 200;BA.debugLine="StartActivity(howto)";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._howto.getObject()));
 //BA.debugLineNum = 202;BA.debugLine="mostCurrent._storyclass._setanimation(mostCurrent";
mostCurrent._storyclass._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
 //BA.debugLineNum = 203;BA.debugLine="End Sub";
return "";
}
/**
 * Sets isgameoptions before opening the preference screen, so the resume that follows its close
 * shows the custom-game prompt.
 */
public static String  _btnoptions_click() throws Exception{
 //BA.debugLineNum = 180;BA.debugLine="Sub btnoptions_Click";
 //BA.debugLineNum = 181;BA.debugLine="If manageroptions.GetBoolean(\"enablesoundeffect\")";
if (_manageroptions.GetBoolean("enablesoundeffect")==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 182;BA.debugLine="sp.Play(sndlclick,1,1,1,0,1)";
_sp.Play(_sndlclick,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
 //BA.debugLineNum = 185;BA.debugLine="isGameOptions = True";
_isgameoptions = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 187;BA.debugLine="StartActivity(screenoptions.CreateIntent())";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_screenoptions.CreateIntent()));
 //BA.debugLineNum = 189;BA.debugLine="mostCurrent._storyclass._setanimation(mostCurrent";
mostCurrent._storyclass._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
 //BA.debugLineNum = 190;BA.debugLine="End Sub";
return "";
}
/**
 * Clears isgameoptions so returning from the game does not show the custom-game prompt, then opens
 * the game screen.
 */
public static String  _btnquickgame_click() throws Exception{
 //BA.debugLineNum = 163;BA.debugLine="Sub btnquickgame_Click";
 //BA.debugLineNum = 164;BA.debugLine="If manageroptions.GetBoolean(\"enablesoundeffect\")";
if (_manageroptions.GetBoolean("enablesoundeffect")==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 165;BA.debugLine="sp.Play(sndlclick,1,1,1,0,1)";
_sp.Play(_sndlclick,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
 //BA.debugLineNum = 168;BA.debugLine="isGameOptions = False";
_isgameoptions = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 169;BA.debugLine="StartActivity(game)";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._game.getObject()));
 //BA.debugLineNum = 171;BA.debugLine="mostCurrent._storyclass._setanimation(mostCurrent";
mostCurrent._storyclass._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
 //BA.debugLineNum = 172;BA.debugLine="End Sub";
return "";
}
/**
 * Builds two categories whose keys match those that manageroptions reads elsewhere; it must run
 * before the Options button opens screenoptions, and activity_create calls it only on the first
 * creation.
 */
public static String  _creategameoptionsscreen() throws Exception{
// Custom Game category: player count from 2 to 9, and playing time chosen from fixed labels.
anywheresoftware.b4a.objects.preferenceactivity.PreferenceCategoryWrapper _pc = null;
// Sound Options category: three checkboxes that all default to checked.
anywheresoftware.b4a.objects.preferenceactivity.PreferenceCategoryWrapper _pc2 = null;
 //BA.debugLineNum = 139;BA.debugLine="Sub CreateGameOptionsScreen";
 //BA.debugLineNum = 141;BA.debugLine="screenoptions.Initialize(\"Game Options\",\"\")";
_screenoptions.Initialize("Game Options","");
 //BA.debugLineNum = 142;BA.debugLine="Dim pc, pc2 As PreferenceCategory";
_pc = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceCategoryWrapper();
// Player choices are parsed from strings to ints, so "2" to "9" become 2 to 9 in the list.
_pc2 = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceCategoryWrapper();
 //BA.debugLineNum = 144;BA.debugLine="pc.Initialize(\"Custom Game\")";
_pc.Initialize("Custom Game");
 //BA.debugLineNum = 145;BA.debugLine="pc.AddList(\"noofplayers\",\"No of Players\",\"No of p";
_pc.AddList("noofplayers","No of Players","No of players","2",anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{(int)(Double.parseDouble("2")),(int)(Double.parseDouble("3")),(int)(Double.parseDouble("4")),(int)(Double.parseDouble("5")),(int)(Double.parseDouble("6")),(int)(Double.parseDouble("7")),(int)(Double.parseDouble("8")),(int)(Double.parseDouble("9"))}));
 //BA.debugLineNum = 146;BA.debugLine="pc.AddList(\"playingtime\",\"Playing Time\",\"Playing";
_pc.AddList("playingtime","Playing Time","Playing time","5 minute",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"No timer","1 minute","3 minutes","5 minutes","10 minutes","15 minutes","20 minutes","30 minutes","45 minutes"}));
 //BA.debugLineNum = 148;BA.debugLine="pc2.Initialize(\"Sound Options\")";
_pc2.Initialize("Sound Options");
 //BA.debugLineNum = 149;BA.debugLine="pc2.AddCheckBox(\"enablemusic\",\"Enable Music\",\"Ch";
_pc2.AddCheckBox("enablemusic","Enable Music","Check to enable",anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 150;BA.debugLine="pc2.AddCheckBox(\"enablesoundeffect\",\"Enable Sound";
_pc2.AddCheckBox("enablesoundeffect","Enable Sound Effect","Check to enable",anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 151;BA.debugLine="pc2.AddCheckBox(\"vibrate\",\"Vibrate phone\",\"Vibra";
_pc2.AddCheckBox("vibrate","Vibrate phone","Vibrate during game click",anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 153;BA.debugLine="screenoptions.AddPreferenceCategory(pc)";
_screenoptions.AddPreferenceCategory(_pc);
 //BA.debugLineNum = 154;BA.debugLine="screenoptions.AddPreferenceCategory(pc2)";
_screenoptions.AddPreferenceCategory(_pc2);
 //BA.debugLineNum = 156;BA.debugLine="End Sub";
return "";
}
/**
 * Runs through initializeGlobals on every afterFirstLayout, giving each instance new button
 * wrappers before LoadLayout binds them to the layout's views.
 */
public static String  _globals() throws Exception{
 //BA.debugLineNum = 39;BA.debugLine="Dim btnquickgame, btnoptions, btnhowtoplay, btnfb";
mostCurrent._btnquickgame = new anywheresoftware.b4a.objects.ButtonWrapper();
// Replaced on every creation, like the other buttons.
mostCurrent._btnoptions = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnhowtoplay = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnfbshare = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLineNum = 41;BA.debugLine="Dim theurl As String";
mostCurrent._theurl = "";
 //BA.debugLineNum = 43;BA.debugLine="theurl = \"https://play.google.com/store/apps/deta";
mostCurrent._theurl = "https://play.google.com/store/apps/details?id=alrara.db.guesstheobj";
 //BA.debugLineNum = 44;BA.debugLine="End Sub";
return "";
}
/**
 * Runs once per process through initializeProcessGlobals, so the player, pool and preference
 * objects survive activity recreation.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 12;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 13;BA.debugLine="Private manageroptions As PreferenceManager";
_manageroptions = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
 //BA.debugLineNum = 14;BA.debugLine="Private screenoptions As PreferenceScreen";
_screenoptions = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceScreenWrapper();
 //BA.debugLineNum = 15;BA.debugLine="Dim isGameOptions As Boolean";
_isgameoptions = false;
 //BA.debugLineNum = 17;BA.debugLine="Dim mp As MediaPlayer";
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
 //BA.debugLineNum = 18;BA.debugLine="Dim sp As SoundPool";
_sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
 //BA.debugLineNum = 19;BA.debugLine="Dim sndlpop As Int";
_sndlpop = 0;
 //BA.debugLineNum = 20;BA.debugLine="Dim sndppop As Int";
_sndppop = 0;
 //BA.debugLineNum = 21;BA.debugLine="Dim splclick As Int";
_splclick = 0;
 //BA.debugLineNum = 22;BA.debugLine="Dim sppclick As Int";
_sppclick = 0;
 //BA.debugLineNum = 23;BA.debugLine="Dim spltimesup As Int";
_spltimesup = 0;
 //BA.debugLineNum = 24;BA.debugLine="Dim spptimesup As Int";
_spptimesup = 0;
 //BA.debugLineNum = 25;BA.debugLine="Dim splclock As Int";
_splclock = 0;
 //BA.debugLineNum = 26;BA.debugLine="Dim sppclock As Int";
_sppclock = 0;
 //BA.debugLineNum = 27;BA.debugLine="Dim sndlclick As Int";
_sndlclick = 0;
 //BA.debugLineNum = 28;BA.debugLine="Dim sndpclick As Int";
_sndpclick = 0;
 //BA.debugLineNum = 38;BA.debugLine="End Sub";
return "";
}
/**
 * Writes defaults on the first run, when the store has no entries; the playing time written here
 * is "10 minutes".
 */
public static String  _setgameoptions() throws Exception{
 //BA.debugLineNum = 207;BA.debugLine="Sub setgameoptions()";
 //BA.debugLineNum = 209;BA.debugLine="manageroptions.SetString(\"noofplayers\",\"2\")";
_manageroptions.SetString("noofplayers","2");
 //BA.debugLineNum = 210;BA.debugLine="manageroptions.SetString(\"playingtime\",\"10 minut";
_manageroptions.SetString("playingtime","10 minutes");
 //BA.debugLineNum = 211;BA.debugLine="manageroptions.SetBoolean(\"enablemusic\",True)";
_manageroptions.SetBoolean("enablemusic",anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 212;BA.debugLine="manageroptions.SetBoolean(\"enablesoundeffect\",Tru";
_manageroptions.SetBoolean("enablesoundeffect",anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 213;BA.debugLine="manageroptions.SetBoolean(\"vibrate\",True)";
_manageroptions.SetBoolean("vibrate",anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 214;BA.debugLine="End Sub";
return "";
}

/**
 * Raised through processBA rather than called directly, so _globals runs through the runtime's
 * event dispatch.
 */
private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (java.lang.Object[])(null));
}
/**
 * Calls main first and then each other module; the flag is set before the calls, so one that
 * throws leaves it true and the setup is not tried again.
 */
public static void initializeProcessGlobals() {
             if (processGlobalsRun == false) {
	             processGlobalsRun = true;
                try {
		                main._process_globals();
dbutils._process_globals();
storyclass._process_globals();
slidingpanels._process_globals();
game._process_globals();
handlecustom._process_globals();
timerservice._process_globals();
howto._process_globals();
} catch (Exception e) {
			// Wraps the checked exception so callers, including onCreate through afterFirstLayout,
			// need no throws clause.
			throw new RuntimeException(e);
		}
            }
		}

/**
 * True when at least one of the four activity modules has a non-null mostCurrent; for main that
 * means created or resumed and not yet paused.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (game.mostCurrent != null);
vis = vis | (handlecustom.mostCurrent != null);
vis = vis | (howto.mostCurrent != null);
return vis;}
}
