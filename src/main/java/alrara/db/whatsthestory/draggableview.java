/*
 * Lays a transparent touch-catching panel over an existing view and, when that panel is pressed,
 * marks the view's image as the chosen one. _initialize must run first. It stores the view,
 * bitmap, selection flag and panel number, adds the overlay to the activity and routes the
 * overlay's touches to _panel1_touch. On a press, that handler uses the game options, the playing
 * time and the timer service's countdown to decide whether to call InsertPanelImage. It also
 * shares state with other modules: _game._countpanel, _game._firstplay, _timerservice._timecounter
 * and the sound pool in main.
 */
package alrara.db.whatsthestory;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class draggableview extends B4AClass {
    /**
     * Shared by every instance: the first instance to initialize fills it, and later instances
     * reuse the same table.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only once per instance, but _class_globals below still resets the fields
        // on every _initialize call.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "draggableview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        _class_globals();
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _innerview = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public int _downx = 0;
public int _downy = 0;
public int _action_down = 0;
public int _action_move = 0;
public int _action_up = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmap = null;
public boolean _bselected = false;
public int _bpanel = 0;
public alrara.db.whatsthestory.main _main = null;
public alrara.db.whatsthestory.dbutils _dbutils = null;
public alrara.db.whatsthestory.storyclass _storyclass = null;
public alrara.db.whatsthestory.slidingpanels _slidingpanels = null;
public alrara.db.whatsthestory.game _game = null;
public alrara.db.whatsthestory.handlecustom _handlecustom = null;
public alrara.db.whatsthestory.timerservice _timerservice = null;
public alrara.db.whatsthestory.howto _howto = null;

public static void initializeProcessGlobals() {
main.initializeProcessGlobals();
}
public String  _class_globals() throws Exception{
_innerview = new ConcreteViewWrapper();
_panel1 = new PanelWrapper();
_downx = 0;
_downy = 0;
_action_down = 0;
_action_move = 0;
_action_up = 0;
_bmap = new CanvasWrapper.BitmapWrapper();
_bselected = false;
_bpanel = 0;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,anywheresoftware.b4a.objects.ConcreteViewWrapper _inputview,int _panelnum,boolean _selected,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_innerview = _inputview;
_bmap = _b;
_bselected = _selected;
_bpanel = _panelnum;
_panel1.Initialize(ba,"");
_panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 // transparent overlay placed exactly over the wrapped view to catch its touches
_activity.AddView((android.view.View)(_panel1.getObject()),_inputview.getLeft(),_inputview.getTop(),_inputview.getWidth(),_inputview.getHeight());
 // MotionEvent action codes
_action_down = anywheresoftware.b4a.objects.ActivityWrapper.ACTION_DOWN;
_action_move = anywheresoftware.b4a.objects.ActivityWrapper.ACTION_MOVE;
_action_up = anywheresoftware.b4a.objects.ActivityWrapper.ACTION_UP;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_panel1.getObject());
// Touches on the overlay go to Panel1_Touch, whose boolean result tells Android whether the event
// was consumed.
_r.SetOnTouchListener(ba,"Panel1_Touch");
return "";
}
public String  _insertpanelimage(boolean _selected,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b) throws Exception{
BitmapDrawable _bmpa = null;
// Only an unselected panel reacts, so a second press on an already chosen panel changes nothing.
if (_selected==anywheresoftware.b4a.keywords.Common.False) { 
if (_main._manageroptions.GetBoolean("vibrate")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.phone.Phone.PhoneVibrate.Vibrate(ba,(long) (50));
 };
// The stored panel number is taken from the game's current counter, replacing the value given to
// _initialize.
_bpanel = _game._countpanel;
_bselected = anywheresoftware.b4a.keywords.Common.True;
// Asks the game activity to switch to its current panel and then to show this bitmap as that
// panel's icon.
anywheresoftware.b4a.keywords.Common.CallSub2(ba,(Object)(_game.getObject()),"ChangePanel",(Object)(_game._countpanel));
anywheresoftware.b4a.keywords.Common.CallSub2(ba,(Object)(_game.getObject()),"updatePanelIcon",(Object)(_b));
_storyclass._clickedanim(ba,_innerview,anywheresoftware.b4a.keywords.Common.False);
 // mark the panel as chosen with a checkmark overlay
_bmpa = new BitmapDrawable();
_bmpa.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"checkmark.png").getObject());
_panel1.setBackground((android.graphics.drawable.Drawable)(_bmpa.getObject()));
 };
return "";
}
/**
 * Only ACTION_DOWN triggers any logic; move and up events fall through to the final true.
 */
public boolean  _panel1_touch(Object _view,int _action,float _x,float _y,Object _motionevent) throws Exception{
if (_action==_action_down) { 
_downx = (int) (_x);
_downy = (int) (_y);
if (_main._isgameoptions) { 
// A playing time of 0 means there is no time limit, so the image is inserted at once.
if (_storyclass._getplayingtime(ba)==0) { 
anywheresoftware.b4a.keywords.Common.CallSub3(ba,this,"InsertPanelImage",(Object)(_bselected),(Object)(_bmap));
 }else {
 // with a time limit, a new image may only be picked once the previous countdown has finished
if (_timerservice._timecounter<=0) { 
if (_storyclass._getplayingtime(ba)!=0) { 
if (_bselected==anywheresoftware.b4a.keywords.Common.False) { 
if (_main._manageroptions.GetBoolean("enablesoundeffect")==anywheresoftware.b4a.keywords.Common.True) { 
// The first timed pick starts the clock sound at volume 1, priority 2, loop -1 (repeat) and rate
// 1, keeping its stream id. Later picks resume that same stream.
if (_game._firstplay==anywheresoftware.b4a.keywords.Common.True) { 
_main._sppclock = _main._sp.Play(_main._splclock,(float) (1),(float) (1),(int) (2),(int) (-1),(float) (1));
_game._firstplay = anywheresoftware.b4a.keywords.Common.False;
 }else {
_main._sp.Resume(_main._sppclock);
 };
 };
// Starts the countdown service, inserts the image and returns early, so the toast check below is
// skipped.
anywheresoftware.b4a.keywords.Common.StartService(ba,(Object)(_timerservice.getObject()));
anywheresoftware.b4a.keywords.Common.CallSub3(ba,this,"InsertPanelImage",(Object)(_bselected),(Object)(_bmap));
return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
// Shows the toast only while a countdown is still running. An already selected panel with an
// expired countdown gets no message.
if (_timerservice._timecounter>0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Please wait until time's up to select another image",anywheresoftware.b4a.keywords.Common.False);
 };
 };
 }else {
// Without game options, every press on an unselected panel inserts the image.
anywheresoftware.b4a.keywords.Common.CallSub3(ba,this,"InsertPanelImage",(Object)(_bselected),(Object)(_bmap));
 };
 };
// Always true, so the press is never passed on to the view beneath the overlay.
return anywheresoftware.b4a.keywords.Common.True;
}
public String  _removepanel1() throws Exception{
// Detaches only the overlay; the wrapped view stays on screen.
_panel1.RemoveView();
return "";
}
}
