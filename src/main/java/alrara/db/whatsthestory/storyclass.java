/*
 * Static helpers used across the game screens: a scale-in or scale-out view animation, activity
 * transition overrides looked up by resource name, turn-time calculations from the stored options,
 * in-place array shuffles and a blocking wait. The timing methods read the option store through
 * the shared instance's reference to the main module. The total playing time comes from a fixed
 * list of option labels, and each player's share is derived from that total.
 */
package alrara.db.whatsthestory;

import anywheresoftware.b4a.BA;

public class storyclass {
private static storyclass mostCurrent = new storyclass();

public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

public anywheresoftware.b4a.keywords.Common __c = null;
public alrara.db.whatsthestory.main _main = null;
public alrara.db.whatsthestory.dbutils _dbutils = null;
public alrara.db.whatsthestory.slidingpanels _slidingpanels = null;
public alrara.db.whatsthestory.game _game = null;
public alrara.db.whatsthestory.handlecustom _handlecustom = null;
public alrara.db.whatsthestory.timerservice _timerservice = null;
public alrara.db.whatsthestory.howto _howto = null;
/**
 * When state is true the view grows from zero to full size around its centre; when false it
 * shrinks to nothing. Either way the animation lasts 500 ms.
 */
public static String  _clickedanim(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,boolean _state) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
if (_state==anywheresoftware.b4a.keywords.Common.True) { 
_a.InitializeScaleCenter(_ba,"",(float) (0),(float) (0),(float) (1),(float) (1),(android.view.View)(_v.getObject()));
 }else {
_a.InitializeScaleCenter(_ba,"",(float) (1),(float) (1),(float) (0),(float) (0),(android.view.View)(_v.getObject()));
 };
_a.setDuration((long) (500));
_a.Start((android.view.View)(_v.getObject()));
return "";
}
/**
 * Minutes are not capped at 59: 125000 ticks gives "02:05", and 3900000 ticks gives "65:00". Both
 * parts are truncated, not rounded.
 */
public static String  _converttickstominutes(anywheresoftware.b4a.BA _ba,long _ticks) throws Exception{
// Formats the ticks as "mm:ss".
return (anywheresoftware.b4a.keywords.Common.NumberFormat((int) (_ticks/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute),(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat((int) ((_ticks%anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute)/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerSecond),(int) (2),(int) (0)));
}
public static int  _getnoofplayer(anywheresoftware.b4a.BA _ba) throws Exception{
// The option is stored as text and parsed as a double before truncating, so "4" and "4.0" both
// give 4, and non-numeric text throws.
return (int) (Double.parseDouble(mostCurrent._main._manageroptions.GetString("noofplayers")));
}
public static long  _getplayerstorytime(anywheresoftware.b4a.BA _ba) throws Exception{
// One ninth of the total, truncated: "45 minutes" gives 300000 ticks, "10 minutes" gives 66666,
// and "No timer" gives 0.
return (long) ((_getplayingtime(_ba)/(double)9));
}
public static long  _getplayingtime(anywheresoftware.b4a.BA _ba) throws Exception{
long _playingtime = 0L;
_playingtime = 0L;
// A label not in this list matches no case, so the result stays 0, the same as "No timer".
switch (BA.switchObjectToInt(mostCurrent._main._manageroptions.GetString("playingtime"),"No timer","1 minute","3 minutes","5 minutes","10 minutes","15 minutes","20 minutes","30 minutes","45 minutes")) {
case 0: {
_playingtime = (long) (0);
 break; }
case 1: {
_playingtime = (long) (1);
 break; }
case 2: {
_playingtime = (long) (3);
 break; }
case 3: {
_playingtime = (long) (5);
 break; }
case 4: {
_playingtime = (long) (10);
 break; }
case 5: {
_playingtime = (long) (15);
 break; }
case 6: {
_playingtime = (long) (20);
 break; }
case 7: {
_playingtime = (long) (30);
 break; }
case 8: {
_playingtime = (long) (45);
 break; }
}
;
// Minutes become ticks here, for example "3 minutes" gives 3 × 60000 = 180000.
return (long) (_playingtime*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute);
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Resolves both animation names to resource ids in the app's generated R$anim class, then applies
 * them as the current activity's pending transition. Android applies that only to the activity
 * start or finish that was just requested, so callers run this right after one.
 */
public static String  _setanimation(anywheresoftware.b4a.BA _ba,String _enteranim,String _exitanim) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _pack = "";
int _id_new = 0;
int _id_old = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_pack = "";
_id_new = 0;
_id_old = 0;
// The package name is read at run time so the R class path matches the running app.
_pack = BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_id_new = (int)(BA.ObjectToNumber(_r.GetStaticField(_pack+".R$anim",_enteranim)));
_id_old = (int)(BA.ObjectToNumber(_r.GetStaticField(_pack+".R$anim",_exitanim)));
_r.Target = _r.GetActivity(_ba);
_r.RunMethod4("overridePendingTransition",new Object[]{(Object)(_id_new),(Object)(_id_old)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
/**
 * Fisher–Yates shuffle: from the last index down, each slot swaps with a random index in 0..i,
 * because Rnd excludes its upper bound. An empty array skips the loop, and i = 0 only swaps with
 * itself.
 */
public static String  _shufflearray(anywheresoftware.b4a.BA _ba,int[] _a) throws Exception{
int _i = 0;
int _j = 0;
int _k = 0;
{
final int step2 = -1;
final int limit2 = (int) (0);
_i = (int) (_a.length-1) ;
for (;_i >= limit2 ;_i = _i + step2 ) {
_j = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (_i+1));
_k = _a[_j];
_a[_j] = _a[_i];
_a[_i] = _k;
 }
};
return "";
}
/**
 * Same in-place shuffle as the int version, for strings.
 */
public static String  _shufflestringarray(anywheresoftware.b4a.BA _ba,String[] _a) throws Exception{
int _i = 0;
int _j = 0;
String _k = "";
{
final int step2 = -1;
final int limit2 = (int) (0);
_i = (int) (_a.length-1) ;
for (;_i >= limit2 ;_i = _i + step2 ) {
_j = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (_i+1));
_k = _a[_j];
_a[_j] = _a[_i];
_a[_i] = _k;
 }
};
return "";
}
public static String  _wait(anywheresoftware.b4a.BA _ba,int _deciseconds) throws Exception{
long _now = 0L;
// Busy-waits for the given number of tenths of a second while still processing events.
_now = 0L;
// For 15 deciseconds the deadline is now + 1500 ticks.
_now = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_deciseconds*100);
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_now) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
}
