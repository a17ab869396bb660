package alrara.db.whatsyourstory;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Code module: every member is static and takes the caller's BA, so there are no instances to hand
 * out through getObject.
 */
public class storyclass {
	private static storyclass mostCurrent = new storyclass();
	public Common __c = null;
	public alrara.db.whatsthestory.main _main = null;
	public alrara.db.whatsthestory.dbutils _dbutils = null;
	public alrara.db.whatsthestory.slidingpanels _slidingpanels = null;
	public alrara.db.whatsyourstory.game _game = null;
	public alrara.db.whatsthestory.handlecustom _handlecustom = null;
	public alrara.db.whatsyourstory.timerservice _timerservice = null;
	public alrara.db.whatsthestory.howto _howto = null;

	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Scales the view about its own centre over 500 ms, from 0 to full size when Show is true and
	 * from full size to 0 otherwise.
	 */
	public static String  _clickedanim(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,boolean _show) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
 //BA.debugLineNum = 68;BA.debugLine="Sub ClickedAnim(v As View, Show As Boolean)";
 //BA.debugLineNum = 69;BA.debugLine="Dim a As Animation";
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
 //BA.debugLineNum = 70;BA.debugLine="If Show = True Then";
if (_show==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 71;BA.debugLine="a.InitializeScaleCenter(\"\", 0.0, 0.0, 1.0, 1.0, b";
_a.InitializeScaleCenter(_ba,"",(float) (0),(float) (0),(float) (1),(float) (1),(android.view.View)(_v.getObject()));
 }else {
 //BA.debugLineNum = 73;BA.debugLine="a.InitializeScaleCenter(\"\", 1.0, 1.0, 0.0, 0.0, b";
_a.InitializeScaleCenter(_ba,"",(float) (1),(float) (1),(float) (0),(float) (0),(android.view.View)(_v.getObject()));
 };
 //BA.debugLineNum = 75;BA.debugLine="a.Duration = 500";
_a.setDuration((long) (500));
 //BA.debugLineNum = 76;BA.debugLine="a.Start(v)";
_a.Start((android.view.View)(_v.getObject()));
 //BA.debugLineNum = 77;BA.debugLine="End Sub";
return "";
}
/**
 * Formats a tick count as "mm:ss". For example, 150000 ticks gives a remainder of 30000, so 30
 * seconds, and 150000/60000 = 2.5, cast down to 2, so the result is "02:30".
 */
public static String  _converttickstominutes(anywheresoftware.b4a.BA _ba,long _ticks) throws Exception{
int _iminute = 0;
long _isecond = 0L;
long _irecsecond = 0L;
String _ireturnstring = "";
 //BA.debugLineNum = 23;BA.debugLine="Sub ConvertTicksToMinutes(iTicks As Long) As String";
 //BA.debugLineNum = 24;BA.debugLine="Dim iMinute, iSecond, iRecSecond As Long";
_iminute = 0;
// The remainder below one whole minute is what becomes the seconds part.
_isecond = 0L;
_irecsecond = 0L;
 //BA.debugLineNum = 25;BA.debugLine="Dim iReturnString As String";
_ireturnstring = "";
 //BA.debugLineNum = 26;BA.debugLine="iRecSecond = iTicks Mod DateTime.TicksPerMinute";
_irecsecond = (long) (_ticks%anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute);
 //BA.debugLineNum = 27;BA.debugLine="iMinute = iTicks / DateTime.TicksPerMinute";
_iminute = (int) (_ticks/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute);
 //BA.debugLineNum = 28;BA.debugLine="iSecond = iRecSecond / DateTime.TicksPerSecond";
_isecond = (long) (_irecsecond/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerSecond);
 //BA.debugLineNum = 29;BA.debugLine="iReturnString = Common.NumberFormat(iMinute,2,0)";
_ireturnstring = anywheresoftware.b4a.keywords.Common.NumberFormat(_iminute,(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_isecond,(int) (2),(int) (0));
 //BA.debugLineNum = 30;BA.debugLine="Return iReturnString";
return _ireturnstring;
 //BA.debugLineNum = 31;BA.debugLine="End Sub";
}
/**
 * The option is stored as a string. Double.parseDouble throws on non-numeric text, and the cast
 * drops any fraction.
 */
public static int  _getnoofplayer(anywheresoftware.b4a.BA _ba) throws Exception{
 //BA.debugLineNum = 9;BA.debugLine="Sub getNoOfPlayer As Int";
 //BA.debugLineNum = 10;BA.debugLine="Return main.ManagerOptions.GetString(\"noofplayers";
return (int)(Double.parseDouble(mostCurrent._main._manageroptions.GetString("noofplayers")));
 //BA.debugLineNum = 11;BA.debugLine="End Sub";
}
/**
 * One ninth of the playing time. For example, 45 minutes = 2,700,000 ticks, and 2,700,000 / 9 =
 * 300,000 ticks, which is 5 minutes. The result is 0 when there is no timer.
 */
public static long  _getplayerstorytime(anywheresoftware.b4a.BA _ba) throws Exception{
 //BA.debugLineNum = 17;BA.debugLine="Sub getPlayerStoryTime As Long";
 //BA.debugLineNum = 18;BA.debugLine="Return (getPlayingTime/9)";
return (long) ((_getplayingtime(_ba)/(double)9));
 //BA.debugLineNum = 19;BA.debugLine="End Sub";
}
/**
 * Maps the "playingtime" option label to ticks. Labels must match the case strings exactly.
 */
public static long  _getplayingtime(anywheresoftware.b4a.BA _ba) throws Exception{
long _iplayingtime = 0L;
 //BA.debugLineNum = 33;BA.debugLine="Sub getPlayingTime As Long";
 //BA.debugLineNum = 34;BA.debugLine="Dim iPlayingTime As Long";
_iplayingtime = 0L;
 //BA.debugLineNum = 35;BA.debugLine="Select main.ManagerOptions.GetString(\"playingtime";
switch (anywheresoftware.b4a.BA.switchObjectToInt(mostCurrent._main._manageroptions.GetString("playingtime"),"No timer","1 minute","3 minutes","5 minutes","10 minutes","15 minutes","20 minutes","30 minutes","45 minutes")) {
// switchObjectToInt returns -1 for an unlisted label, so no case runs and the result stays 0, the
// same as "No timer".
case 0: {
 //BA.debugLineNum = 36;BA.debugLine="Case \"No timer\"";
 //BA.debugLineNum = 37;BA.debugLine="iPlayingTime = 0";
_iplayingtime = (long) (0);
 break; }
case 1: {
 //BA.debugLineNum = 39;BA.debugLine="Case \"1 minute\"";
 //BA.debugLineNum = 40;BA.debugLine="iPlayingTime = 1";
_iplayingtime = (long) (1);
 break; }
case 2: {
 //BA.debugLineNum = 42;BA.debugLine="Case \"3 minutes\"";
 //BA.debugLineNum = 43;BA.debugLine="iPlayingTime = 3";
_iplayingtime = (long) (3);
 break; }
case 3: {
 //BA.debugLineNum = 45;BA.debugLine="Case \"5 minutes\"";
 //BA.debugLineNum = 46;BA.debugLine="iPlayingTime = 5";
_iplayingtime = (long) (5);
 break; }
case 4: {
 //BA.debugLineNum = 48;BA.debugLine="Case \"10 minutes\"";
 //BA.debugLineNum = 49;BA.debugLine="iPlayingTime = 10";
_iplayingtime = (long) (10);
 break; }
case 5: {
 //BA.debugLineNum = 51;BA.debugLine="Case \"15 minutes\"";
 //BA.debugLineNum = 52;BA.debugLine="iPlayingTime = 15";
_iplayingtime = (long) (15);
 break; }
case 6: {
 //BA.debugLineNum = 54;BA.debugLine="Case \"20 minutes\"";
 //BA.debugLineNum = 55;BA.debugLine="iPlayingTime = 20";
_iplayingtime = (long) (20);
 break; }
case 7: {
 //BA.debugLineNum = 57;BA.debugLine="Case \"30 minutes\"";
 //BA.debugLineNum = 58;BA.debugLine="iPlayingTime = 30";
_iplayingtime = (long) (30);
 break; }
case 8: {
 //BA.debugLineNum = 60;BA.debugLine="Case \"45 minutes\"";
 //BA.debugLineNum = 61;BA.debugLine="iPlayingTime = 45";
_iplayingtime = (long) (45);
 break; }
}
// Minutes are converted to ticks only here. For example, "3 minutes" gives 3 * 60000 = 180000.
;
 //BA.debugLineNum = 64;BA.debugLine="Return iPlayingTime * DateTime.TicksPerMinute";
return (long) (_iplayingtime*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute);
 //BA.debugLineNum = 65;BA.debugLine="End Sub";
}
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 3;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 4;BA.debugLine="End Sub";
return "";
}
/**
 * Looks up the two animation names as static fields of the app's R$anim class and applies them to
 * the current activity's next transition. Each name must exist there, or the reflection lookup
 * fails.
 */
public static String  _setanimation(anywheresoftware.b4a.BA _ba,String _enteranim,String _exitanim) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _package = "";
int _iid = 0;
int _oid = 0;
 //BA.debugLineNum = 79;BA.debugLine="Sub SetAnimation(EnterAnim As String, ExitAnim As";
 //BA.debugLineNum = 80;BA.debugLine="Dim r As Reflector, package As String, iid As Int";
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_package = "";
_iid = 0;
_oid = 0;
 //BA.debugLineNum = 81;BA.debugLine="package = r.GetStaticField(\"anywheresoftware.b4a.B";
_package = BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
 //BA.debugLineNum = 82;BA.debugLine="iid = r.GetStaticField(package & \".R$anim\", EnterA";
_iid = (int)(BA.ObjectToNumber(_r.GetStaticField(_package+".R$anim",_enteranim)));
 //BA.debugLineNum = 83;BA.debugLine="oid = r.GetStaticField(package & \".R$anim\", ExitA";
_oid = (int)(BA.ObjectToNumber(_r.GetStaticField(_package+".R$anim",_exitanim)));
// overridePendingTransition is an Activity method, so the target must be the activity that owns
// this BA; its process BA holds no activity.
_r.Target = _r.GetActivity(_ba);
 //BA.debugLineNum = 85;BA.debugLine="r.RunMethod4(\"overridePendingTransition\", Array As";
_r.RunMethod4("overridePendingTransition",new Object[]{(Object)(_iid),(Object)(_oid)},new String[]{"java.lang.int","java.lang.int"});
 //BA.debugLineNum = 86;BA.debugLine="End Sub";
return "";
}
/**
 * In-place Fisher-Yates shuffle. It walks from the last index down to 0 and swaps each slot with a
 * random index in 0..i. An empty array has Length-1 = -1, so the loop never runs.
 */
public static String  _shufflearray(anywheresoftware.b4a.BA _ba,int[] _arraytoshuffle) throws Exception{
int _i = 0;
int _j = 0;
int _temp = 0;
 //BA.debugLineNum = 101;BA.debugLine="Sub ShuffleArray(ArrayToShuffle() As Int)";
 //BA.debugLineNum = 102;BA.debugLine="For i=ArrayToShuffle.Length-1 To 0";
{
final int step2 = -1;
final int limit2 = (int) (0);
_i = (int) (_arraytoshuffle.length-1) ;
// The last pass has i = 0 and can only swap element 0 with itself.
for (;_i >= limit2 ;_i = _i + step2 ) {
 //BA.debugLineNum = 103;BA.debugLine="j=Rnd(0,i+1)";
_j = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_i+1);
 //BA.debugLineNum = 104;BA.debugLine="Dim temp As Int : temp=ArrayToShuffle(j)";
_temp = 0;
_temp = _arraytoshuffle[_j];
 //BA.debugLineNum = 105;BA.debugLine="ArrayToShuffle(j)=ArrayToShuffle(i)";
_arraytoshuffle[_j] = _arraytoshuffle[_i];
 //BA.debugLineNum = 106;BA.debugLine="ArrayToShuffle(i)=temp";
_arraytoshuffle[_i] = _temp;
 }
};
 //BA.debugLineNum = 108;BA.debugLine="End Sub";
return "";
}
/**
 * Same shuffle for strings. The loop counters are declared as String, so each use parses them back
 * to a number and each step formats them again.
 */
public static String  _shufflestringarray(anywheresoftware.b4a.BA _ba,String[] _arraytoshuffle) throws Exception{
String _i = "";
String _j = "";
String _temp = "";
 //BA.debugLineNum = 90;BA.debugLine="Sub ShuffleStringArray(ArrayToShuffle() As String)";
 //BA.debugLineNum = 91;BA.debugLine="Dim i,j, temp As String";
_i = "";
_j = "";
_temp = "";
 //BA.debugLineNum = 92;BA.debugLine="For i=ArrayToShuffle.Length-1 To 0";
{
final int step3 = -1;
final int limit3 = (int) (0);
_i = BA.NumberToString(_arraytoshuffle.length-1);
// The counter is re-parsed on every comparison and step, so it must stay a plain number string.
for (;(double)(Double.parseDouble(_i))>=limit3 ;_i = BA.NumberToString((double)(Double.parseDouble(_i))+step3)) {
 //BA.debugLineNum = 93;BA.debugLine="j=Rnd(0,i+1)";
_j = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (double)(Double.parseDouble(_i))+1));
 //BA.debugLineNum = 94;BA.debugLine="temp=ArrayToShuffle(j)";
_temp = _arraytoshuffle[(int)(Double.parseDouble(_j))];
 //BA.debugLineNum = 95;BA.debugLine="ArrayToShuffle(j)=ArrayToShuffle(i)";
_arraytoshuffle[(int)(Double.parseDouble(_j))] = _arraytoshuffle[(int)(Double.parseDouble(_i))];
 //BA.debugLineNum = 96;BA.debugLine="ArrayToShuffle(i)=temp";
_arraytoshuffle[(int)(Double.parseDouble(_i))] = _temp;
 }
};
 //BA.debugLineNum = 98;BA.debugLine="End Sub";
return "";
}
/**
 * Busy-waits until millisecond*100 ms have passed. For example, 5 gives 500 ms. DoEvents keeps
 * queued UI messages processed during the loop, but the calling thread stays occupied until it
 * ends.
 */
public static String  _wait(anywheresoftware.b4a.BA _ba,int _millisecond) throws Exception{
long _initialtime = 0L;
 //BA.debugLineNum = 112;BA.debugLine="Sub Wait(millisecond As Int)";
 //BA.debugLineNum = 113;BA.debugLine="Dim InitialTime As Long";
_initialtime = 0L;
 //BA.debugLineNum = 114;BA.debugLine="InitialTime = DateTime.Now";
_initialtime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 //BA.debugLineNum = 115;BA.debugLine="InitialTime = InitialTime + (millisecond * 100)";
_initialtime = (long) (_initialtime+(_millisecond*100));
 //BA.debugLineNum = 117;BA.debugLine="Do While DateTime.Now < InitialTime";
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_initialtime) {
 //BA.debugLineNum = 118;BA.debugLine="DoEvents";
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
 //BA.debugLineNum = 120;BA.debugLine="End Sub";
return "";
}
}
