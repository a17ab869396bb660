package alrara.db.whatsthestory;

/**
 * Slides a row of full-width panels: one panel is in view, the others wait one screen width to
 * either side.
 */
public class slidingpanels {

public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

public static class _slidingdata{
public boolean IsInitialized;
public int currentPanel;
public int targetPanel;
public anywheresoftware.b4a.objects.PanelWrapper[] Panels;
public boolean rotate;
public void Initialize() {
IsInitialized = true;
currentPanel = 0;
targetPanel = 0;
Panels = new anywheresoftware.b4a.objects.PanelWrapper[0];
rotate = false;
}
}
public anywheresoftware.b4a.keywords.Common __c = null;
// Targets that name a neighbour instead of an index: PANEL_LEFT brings in the panel to the right
// (the finger moved left), PANEL_RIGHT the one to the left.
public static final int _panel_left = -1;
public static final int _panel_right = -2;
public static int _duration = 0;
/**
 * Keeps the panels and the slide duration, and puts every panel out of view until changepanel
 * shows one.
 */
public static String  _initialize(anywheresoftware.b4a.BA _ba,alrara.db.whatsthestory.slidingpanels._slidingdata _sd,anywheresoftware.b4a.objects.PanelWrapper[] _panels,boolean _rotate,int _durationms) throws Exception{
int _i = 0;
_sd.Panels = _panels;
_sd.rotate = _rotate;
_duration = _durationms;
for (_i = 0; _i <= _panels.length-1; _i++) {
_panels[_i].setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba));
 }
return "";
}
/**
 * Slides sd.targetPanel into view; a neighbour target becomes an index first (wrapping round when
 * rotate is set, else staying at the end). The panel in view leaves on the other side; the
 * slide's end raises animation1_animationend.
 */
public static String  _changepanel(anywheresoftware.b4a.BA _ba,alrara.db.whatsthestory.slidingpanels._slidingdata _sd) throws Exception{
int _width = 0;
int _target = 0;
int _count = 0;
boolean _fromright = false;
int _i = 0;
int _start = 0;
_width = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba);
_count = _sd.Panels.length;
_target = _sd.targetPanel;
if (_target==_panel_left) { 
_fromright = anywheresoftware.b4a.keywords.Common.True;
if (_sd.currentPanel<_count-1) { 
_target = (int) (_sd.currentPanel+1);
 }else if(_sd.rotate) { 
_target = (int) (0);
 }else {
_target = _sd.currentPanel;
 };
 }else if(_target==_panel_right) { 
_fromright = anywheresoftware.b4a.keywords.Common.False;
if (_sd.currentPanel>0) { 
_target = (int) (_sd.currentPanel-1);
 }else if(_sd.rotate) { 
_target = (int) (_count-1);
 }else {
_target = _sd.currentPanel;
 };
 }else {
_fromright = _target>_sd.currentPanel;
 };
_sd.targetPanel = _target;
for (_i = 0; _i <= _count-1; _i++) {
if (_i!=_target && _i!=_sd.currentPanel) { 
_sd.Panels[_i].setLeft(_width);
 };
 }
if (_target==_sd.currentPanel) { 
_slide(_ba,_sd.Panels[_target],_sd.Panels[_target].getLeft(),(int) (0),"Animation1");
return "";
 };
_start = (int) (0);
if (_sd.currentPanel>=0) { 
_start = _sd.Panels[_sd.currentPanel].getLeft();
if (_fromright) { 
_slide(_ba,_sd.Panels[_sd.currentPanel],_start,(int) (-_width),"");
 }else {
_slide(_ba,_sd.Panels[_sd.currentPanel],_start,_width,"");
 };
 };
if (_fromright) { 
_start = (int) (_start+_width);
 }else {
_start = (int) (_start-_width);
 };
_slide(_ba,_sd.Panels[_target],_start,(int) (0),"Animation1");
return "";
}
/**
 * Puts the panel at its end place at once and animates it there from where it was.
 */
public static String  _slide(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p,int _fromleft,int _toleft,String _eventname) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
_p.setLeft(_toleft);
_a.InitializeTranslate(_ba,_eventname,(float) (_fromleft-_toleft),(float) (0),(float) (0),(float) (0));
_a.setDuration((long) (_duration));
_a.Start((android.view.View)(_p.getObject()));
return "";
}
/**
 * Called from the activity's animation1_animationend: the target is now the current panel.
 */
public static String  _animationend(anywheresoftware.b4a.BA _ba,alrara.db.whatsthestory.slidingpanels._slidingdata _sd) throws Exception{
_sd.currentPanel = _sd.targetPanel;
return "";
}
/**
 * A panel of the given size holding one image per story panel, all inactive.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createpageindicator(anywheresoftware.b4a.BA _ba,int _count,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _inactivebitmap,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
int _spacing = 0;
int _size = 0;
int _i = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(_ba,"");
_spacing = (int) (_width/(double)_count);
_size = _height;
if (_size>_spacing) { 
_size = _spacing;};
for (_i = 0; _i <= _count-1; _i++) {
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(_ba,"");
_iv.setBitmap((android.graphics.Bitmap)(_inactivebitmap.getObject()));
_p.AddView((android.view.View)(_iv.getObject()),(int) (_spacing*_i+(_spacing-_size)/(double)2),(int) ((_height-_size)/(double)2),_size,_size);
 }
return _p;
}
/**
 * Marks the current panel's image active and every other one inactive.
 */
public static String  _setpageindicator(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _indicator,int _current,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _activebitmap,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _inactivebitmap) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
int _i = 0;
for (_i = 0; _i <= _indicator.getNumberOfViews()-1; _i++) {
_iv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.view.View)(_indicator.GetView(_i).getObject()));
if (_i==_current) { 
_iv.setBitmap((android.graphics.Bitmap)(_activebitmap.getObject()));
 }else {
_iv.setBitmap((android.graphics.Bitmap)(_inactivebitmap.getObject()));
 };
 }
return "";
}
public static String  _process_globals() throws Exception{
_duration = 0;
return "";
}
}
