/*
 * Runs a per-turn countdown as an Android service that restarts itself once a second. Each start
 * takes one second of ticks off the static counter. While time remains, it asks the game activity
 * to update its timer label and schedules the next start one second later. Once the counter goes
 * below zero with a timer set, it plays the time-up sound if enabled, cancels its schedule, stops
 * itself and calls the game's turn check. Lifecycle callbacks raise service_create, service_start
 * and service_destroy through one process-wide BA, and those events reach the static subs below.
 */
package alrara.db.whatsyourstory;

import alrara.db.whatsthestory.main;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

public class timerservice extends  android.app.Service{
	// Forwards scheduled broadcasts to the service, keeping the original intent as an extra.
	public static class timerservice_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            // The incoming intent rides along under the extra "b4a_internal_intent" so that
            // handleStart can hand the original intent, not this wrapper, to service_start.
            android.content.Intent in = new android.content.Intent(context, timerservice.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static subs reach the module fields through
     * it.
     */
    static timerservice mostCurrent;
	private ServiceHelper _service;

	public static BA processBA;
    @Override
	public void onCreate() {
        mostCurrent = this;
		// processBA is static and built once per process; later creations reuse it and only rebind
		// the service and helper.
		if (processBA == null) {
			processBA = new BA(this, null, null, "alrara.db.whatsyourstory", "timerservice");
			main.initializeProcessGlobals();
			// Registers the subs by name so handleStart can look up service_start in htSubs.
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
		}
		_service = new ServiceHelper(this);
        processBA.service = this;
        
		processBA.setActivityPaused(false);
		Common.Log("** Service (timerservice) Create **");
		processBA.raiseEvent(null, "service_create");
	}
	
	public static Class<?> getObject() {
		return timerservice.class;
	}
		
    @Override
	public void onStart(android.content.Intent intent, int startId) {
        handleStart(intent);
    }
   
    @Override
    public int onStartCommand(android.content.Intent intent, int flags, int startId) {
    	handleStart(intent);
        // The system does not recreate the service after killing it, so the countdown goes on only
        // through the starts it schedules itself.
        return android.app.Service.START_NOT_STICKY;
    }

    private void handleStart(android.content.Intent intent) {
    	Common.Log("** Service (timerservice) Start **");
    	// With no service_start sub registered, the start is ignored.
    	java.lang.reflect.Method method = processBA.htSubs.get("service_start");
        if (method != null) {
			// The sub may or may not take an intent, and its parameter count picks which
			// raiseEvent form is used; a null intent leaves the wrapper empty.
			if (method.getParameterTypes().length > 0) {
				IntentWrapper iw = new IntentWrapper();
				if (intent != null) {
					if (intent.hasExtra("b4a_internal_intent"))
						iw.setObject((android.content.Intent)intent.getParcelableExtra("b4a_internal_intent"));
					else
						iw.setObject(intent);
				}
				processBA.raiseEvent(null, "service_start", iw);
			}
			else {
				processBA.raiseEvent(null, "service_start");
			}
		}
    }

    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		Common.Log("** Service (timerservice) Destroy **");
		// Raised while processBA.service and mostCurrent still point at this instance.
		processBA.raiseEvent(null, "service_destroy");
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}


/**
 * Remaining ticks of the current turn; static, so it survives between starts and is reset only in
 * service_create.
 */
public static long _timecounter = 0L;
public Common __c = null;
public alrara.db.whatsthestory.main _main = null;
public alrara.db.whatsthestory.dbutils _dbutils = null;
public alrara.db.whatsyourstory.storyclass _storyclass = null;
public alrara.db.whatsthestory.slidingpanels _slidingpanels = null;
public alrara.db.whatsyourstory.game _game = null;
public alrara.db.whatsthestory.handlecustom _handlecustom = null;
public alrara.db.whatsthestory.howto _howto = null;
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 11;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 12;BA.debugLine="Dim timecounter As Long";
_timecounter = 0L;
 //BA.debugLineNum = 13;BA.debugLine="End Sub";
return "";
}

/**
 * Example for "3 minutes": playing time is 3 × 60000 = 180000 ticks, the story time is 180000 / 9
 * = 20000, and adding one second gives 21000. Starts 1 to 21 then leave 20000 down to 0, and start
 * 22 reaches -1000, which ends the turn.
 */
public static String  _service_create() throws Exception{
 //BA.debugLineNum = 20;BA.debugLine="Sub Service_Create";
 //BA.debugLineNum = 21;BA.debugLine="timecounter = (storyclass.getPlayerStoryTime) + (";
_timecounter = (long) ((mostCurrent._storyclass._getplayerstorytime(processBA)) + anywheresoftware.b4a.keywords.Common.DateTime.TicksPerSecond);
 //BA.debugLineNum = 22;BA.debugLine="End Sub";
return "";
}

public static String  _service_destroy() throws Exception{
 //BA.debugLineNum = 86;BA.debugLine="Sub Service_Destroy";
 //BA.debugLineNum = 88;BA.debugLine="End Sub";
return "";
}

/**
 * With "No timer" the playing time is 0, so a negative counter skips the ending branch and the
 * label update and one-second reschedule keep running.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
 //BA.debugLineNum = 24;BA.debugLine="Sub Service_Start (StartingIntent As Intent)";
 //BA.debugLineNum = 25;BA.debugLine="timecounter = timecounter - (1000*DateTime.TicksP";
_timecounter = (long) (_timecounter-anywheresoftware.b4a.keywords.Common.DateTime.TicksPerSecond);
 //BA.debugLineNum = 26;BA.debugLine="If timecounter < 0 Then";
if (_timecounter<0) { 
 //BA.debugLineNum = 28;BA.debugLine="If storyclass.getPlayingTime = 0 Then";
if (mostCurrent._storyclass._getplayingtime(processBA)==0) { 
 }else {
 //BA.debugLineNum = 30;BA.debugLine="If main.ManagerOptions.GetBoolean(\"enablesoundef";
if (mostCurrent._main._manageroptions.GetBoolean("enablesoundeffect")) { 
 //BA.debugLineNum = 31;BA.debugLine="main.spptimesup = main.sp.Play(main.spltimesup,";
mostCurrent._main._spptimesup = mostCurrent._main._sp.Play(mostCurrent._main._spltimesup,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 //BA.debugLineNum = 32;BA.debugLine="main.sp.Pause(main.sppclock)";
mostCurrent._main._sp.Pause(mostCurrent._main._sppclock);
 };
 //BA.debugLineNum = 34;BA.debugLine="If game.countPanel > 8 Then CallSub(game, \"showBt";
if (mostCurrent._game._countpanel>8) { 
// showBtnRoll is requested only when countPanel is above 8, and before the schedule is cancelled
// and the turn is checked.
anywheresoftware.b4a.keywords.Common.CallSub(processBA,alrara.db.whatsyourstory.game.getObject(),"showBtnRoll");};
 //BA.debugLineNum = 35;BA.debugLine="CancelScheduledService(Me)";
anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA,getObject());
 //BA.debugLineNum = 36;BA.debugLine="StopService(Me)";
anywheresoftware.b4a.keywords.Common.StopService(processBA,getObject());
 //BA.debugLineNum = 37;BA.debugLine="CallSub(game,\"checkPlayerTurn\")";
anywheresoftware.b4a.keywords.Common.CallSub(processBA,alrara.db.whatsyourstory.game.getObject(),"checkPlayerTurn");
 //BA.debugLineNum = 38;BA.debugLine="Return";
return "";
 };
 };
 //BA.debugLineNum = 41;BA.debugLine="CallSub(game,\"updatelblTimer\")";
anywheresoftware.b4a.keywords.Common.CallSub(processBA,alrara.db.whatsyourstory.game.getObject(),"updatelblTimer");
 //BA.debugLineNum = 43;BA.debugLine="StartServiceAt(\"\",(DateTime.Now + (1000*DateTime.";
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"",(long) ((anywheresoftware.b4a.keywords.Common.DateTime.getNow()+anywheresoftware.b4a.keywords.Common.DateTime.TicksPerSecond)),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 68;BA.debugLine="End Sub";
return "";
}
}
