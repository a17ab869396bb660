package alrara.db.whatsthestory;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Holds one player's first name and number.
 */
public class playerclass extends B4AClass{
    private static HashMap<String, Method> htSubs;
	
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only on the first initialize of an instance; the sub table is loaded
        // once and shared by all instances.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "playerclass");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Globals are reset on every initialize, including repeated calls on the same instance.
        _class_globals();
    }

public static void initializeProcessGlobals() {
    main.initializeProcessGlobals();
}
public Common __c = null;
public String _firstname = "";
public int _playerno = 0;
public alrara.db.whatsthestory.main _main = null;
public alrara.db.whatsthestory.dbutils _dbutils = null;
public alrara.db.whatsthestory.storyclass _storyclass = null;
public alrara.db.whatsthestory.slidingpanels _slidingpanels = null;
public alrara.db.whatsthestory.game _game = null;
public alrara.db.whatsthestory.handlecustom _handlecustom = null;
public alrara.db.whatsthestory.timerservice _timerservice = null;
public alrara.db.whatsthestory.howto _howto = null;
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 5;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 6;BA.debugLine="Dim firstname As String";
_firstname = "";
 //BA.debugLineNum = 7;BA.debugLine="Dim playerno As Int";
_playerno = 0;
 //BA.debugLineNum = 8;BA.debugLine="End Sub";
return "";
}
public String  _getname() throws Exception{
 //BA.debugLineNum = 19;BA.debugLine="Sub getname As String";
 //BA.debugLineNum = 20;BA.debugLine="Return firstname";
return _firstname;
 //BA.debugLineNum = 21;BA.debugLine="End Sub";
}
/**
 * Sets the player's name and number after the inner setup, which would otherwise reset them to
 * empty and 0.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _fname,int _no) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 10;BA.debugLine="Sub Initialize(fname As String, no As Int)";
 //BA.debugLineNum = 11;BA.debugLine="firstname = fname";
_firstname = _fname;
 //BA.debugLineNum = 12;BA.debugLine="playerno = no";
_playerno = _no;
 //BA.debugLineNum = 14;BA.debugLine="End Sub";
return "";
}
}
