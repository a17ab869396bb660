/*
 * Puts a transparent touch-catching panel over a clicked image view and turns a touch-down on it
 * into a selection of that image for the game. `_initialize` must run first: it builds the `BA`
 * through `innerInitialize`, stores the view, bitmap, selected flag and panel number, adds the
 * overlay, and hooks the touch listener. Touch-down goes through `_panel1_touch`, which checks the
 * game mode, timer and sound settings, then calls `insertPanelImage`. `insertPanelImage` marks the
 * instance selected, tells the game to change panel and update its icon, and shows a checkmark.
 */
package alrara.db.whatsyourstory;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class draggableview extends B4AClass {
    /**
     * Static cache shared by all instances, filled from the class's methods only on the first
     * `innerInitialize`.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "draggableview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs on every initialize and replaces `_panel1` and the other fields with fresh values,
        // so a reinitialized instance adds a new overlay.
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
/**
 * Starts as the panel number passed in and is replaced by the game's current panel count when the
 * image is selected.
 */
public int _bpanel = 0;
public alrara.db.whatsthestory.main _main = null;
public alrara.db.whatsthestory.dbutils _dbutils = null;
public alrara.db.whatsyourstory.storyclass _storyclass = null;
public alrara.db.whatsthestory.slidingpanels _slidingpanels = null;
public alrara.db.whatsyourstory.game _game = null;
public alrara.db.whatsthestory.handlecustom _handlecustom = null;
public alrara.db.whatsyourstory.timerservice _timerservice = null;
public alrara.db.whatsthestory.howto _howto = null;
public String _class_globals() throws Exception{
_innerview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_downx = 0;
_downy = 0;
_action_down = 0;
_action_move = 0;
_action_up = 0;
_bmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bselected = false;
_bpanel = 0;
return "";
}
public String _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,anywheresoftware.b4a.objects.ConcreteViewWrapper _clickedview,int _panelnum,boolean _selected,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _selectedbitmap) throws Exception{
innerInitialize(_ba);
_innerview = _clickedview;
_bmap = _selectedbitmap;
_bselected = _selected;
_bpanel = _panelnum;
 // transparent overlay placed exactly over the clicked view to catch its touches
_panel1.Initialize(ba,"");
_panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_activity.AddView((android.view.View)(_panel1.getObject()),_clickedview.getLeft(),_clickedview.getTop(),_clickedview.getWidth(),_clickedview.getHeight());
// These match the MotionEvent action codes (DOWN 0, UP 1, MOVE 2) that the touch listener passes
// in as the action.
_action_down = anywheresoftware.b4a.objects.ActivityWrapper.ACTION_DOWN;
_action_move = anywheresoftware.b4a.objects.ActivityWrapper.ACTION_MOVE;
_action_up = anywheresoftware.b4a.objects.ActivityWrapper.ACTION_UP;
anywheresoftware.b4a.agraham.reflection.Reflection _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_panel1.getObject());
_r.SetOnTouchListener(ba,"Panel1_Touch");
return "";
}
public boolean  _panel1_touch(Object _view,int _action,float _x,float _y,Object _motionevent) throws Exception{
// Only touch-down does anything; move and up events fall through to the final return.
if (_action==_action_down) { 
// The touch coordinates are cut to whole pixels.
_downx = (int) (_x);
_downy = (int) (_y);
if (_main._isgameoptions) { 
 // untimed game: select right away
if (_storyclass._getplayingtime(ba)==0) { 
anywheresoftware.b4a.keywords.Common.CallSub3(ba,this,"insertPanelImage",(Object)(_bselected),(Object)(_bmap));
 }else 
{ // timed game: a new image may only be picked once the previous countdown has finished
// All three must hold: the counter is at or below zero, the game is timed, and this image is not
// yet selected. For example, a counter of 5 shows the toast, while a counter of 0 on an already
// selected image does nothing.
if (_timerservice._timecounter<=0 && _storyclass._getplayingtime(ba)!=0 && _bselected==anywheresoftware.b4a.keywords.Common.False) { 
if (_main._manageroptions.GetBoolean("enablesoundeffect")==anywheresoftware.b4a.keywords.Common.True) { 
// On first play the clock sound starts looping, since a loop count of -1 repeats it, and the flag
// is cleared. Later selections resume that same stream.
if (_game._firstplay==anywheresoftware.b4a.keywords.Common.True) { 
_main._sppclock = _main._sp.Play(_main._splclock,(float) (1),(float) (1),(int) (2),(int) (-1),(float) (1));
_game._firstplay = anywheresoftware.b4a.keywords.Common.False;
 }else {
_main._sp.Resume(_main._sppclock);
 };
 };
// The timer service is started before the selection is inserted.
anywheresoftware.b4a.keywords.Common.StartService(ba,_timerservice.getObject());
anywheresoftware.b4a.keywords.Common.CallSub3(ba,this,"insertPanelImage",(Object)(_bselected),(Object)(_bmap));
return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (_timerservice._timecounter>0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Please wait until time's up to select another image",anywheresoftware.b4a.keywords.Common.False);
 };
 };
 };
 }else {
anywheresoftware.b4a.keywords.Common.CallSub3(ba,this,"insertPanelImage",(Object)(_bselected),(Object)(_bmap));
 };
 };
// Every path returns true, so the overlay consumes all touches it receives.
return anywheresoftware.b4a.keywords.Common.True;
}
public String  _insertpanelimage(boolean _selected,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _selectedimage) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b = null;
// Already-selected images skip the whole block, so repeated taps in an untimed game change
// nothing.
if (_selected==anywheresoftware.b4a.keywords.Common.False) { 
if (_main._manageroptions.GetBoolean("vibrate")==anywheresoftware.b4a.keywords.Common.True) { 
_game._vibrate.Vibrate(ba,(long) (50));
 };
_bpanel = _game._countpanel;
_bselected = anywheresoftware.b4a.keywords.Common.True;
// `ChangePanel` runs before `updatePanelIcon`, both with the game's current state.
anywheresoftware.b4a.keywords.Common.CallSub2(ba,(Object)(_game.getObject()),"ChangePanel",(Object)(_game._countpanel));
anywheresoftware.b4a.keywords.Common.CallSub2(ba,(Object)(_game.getObject()),"updatePanelIcon",(Object)(_selectedimage));
_storyclass._clickedanim(ba,_innerview,anywheresoftware.b4a.keywords.Common.False);
 // mark the panel as selected with a checkmark
_b = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"checkmark.png").getObject()));
_panel1.setBackground((android.graphics.drawable.Drawable)(_b.getObject()));
 };
return "";
}
public String  _removepanel1() throws Exception{
// Only the overlay is removed; the clicked view underneath stays in place.
_panel1.RemoveView();
return "";
}
public static void initializeProcessGlobals() {
    alrara.db.whatsthestory.main.initializeProcessGlobals();
}
}
