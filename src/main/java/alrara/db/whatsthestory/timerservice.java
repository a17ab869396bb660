/*
 * Android service that counts down a player's turn by rescheduling itself once a second. Each
 * start takes one second off the shared static counter and refreshes the game's timer label. When
 * the counter drops below zero and a timer is enabled, it plays the time-up sound, cancels and
 * stops itself, and asks the game to check whose turn it is. The broadcast receiver restarts the
 * service and forwards the triggering intent.
 */
package alrara.db.whatsthestory;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class timerservice extends Service {
    static timerservice mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;

    public static Class<?> getObject() {
        return timerservice.class;
    }

    /**
     * The received intent is wrapped as an extra, so handleStart can pass the original intent to
     * service_start instead of the service's own start intent.
     */
    public static class timerservice_BR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent in = new Intent(context, timerservice.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
        }

    }
    @Override
    public void onCreate() {
        mostCurrent = this;
        // The process-wide BA and its table of subs are built only once; later re-creations of the
        // service reuse them.
        if (processBA == null) {
            processBA = new BA(this, null, null, "alrara.db.whatsthestory", "timerservice");
            main.initializeProcessGlobals();
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        Common.Log("** Service (timerservice) Create **");
        processBA.raiseEvent(null, "service_create");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        handleStart(intent);
    }
    public int onStartCommand (Intent intent, int flags, int startId) {
        handleStart(intent);
        // Not sticky, so the system won't restart a killed service; the next tick depends on the
        // alarm set by StartServiceAt.
        return android.app.Service.START_NOT_STICKY;
    }

    private void handleStart(Intent intent) {
    	Common.Log("** Service (timerservice) Start **");
        // Subs are looked up by name, so if service_start is absent nothing is raised. If it takes
        // a parameter, it gets the forwarded intent when present.
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
                if (intent != null) {
                    if (intent.hasExtra("b4a_internal_intent"))
                        iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
                    else
                        iw.setObject(intent);
                }
                processBA.raiseEvent(null, "service_start", iw);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
    
    @Override
    public void onDestroy() {
        Common.Log("** Service (timerservice) Destroy **");
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Remaining turn time in ticks, kept static so it survives the service being recreated between
 * ticks.
 */
public static long _timecounter = 0L;
public alrara.db.whatsthestory.main _main = null;
public alrara.db.whatsthestory.dbutils _dbutils = null;
public alrara.db.whatsthestory.storyclass _storyclass = null;
public alrara.db.whatsthestory.slidingpanels _slidingpanels = null;
public alrara.db.whatsthestory.game _game = null;
public alrara.db.whatsthestory.handlecustom _handlecustom = null;
public alrara.db.whatsthestory.howto _howto = null;
public static String  _process_globals() throws Exception{
_timecounter = 0L;
return "";
}
/**
 * With 9 minutes of total play, each player gets 60000 ticks, so the counter starts at 61000.
 */
public static String  _service_create() throws Exception{
// One extra second is added because every start subtracts a second before the check, so the first tick
// does not eat into the player's time.
_timecounter = (long) (mostCurrent._storyclass._getplayerstorytime(processBA)+anywheresoftware.b4a.keywords.Common.DateTime.TicksPerSecond);
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Starting at 61000, the 61st start reaches 0, which still counts as running; the 62nd gives -1000
// and ends the turn.
_timecounter = (long) (_timecounter-anywheresoftware.b4a.keywords.Common.DateTime.TicksPerSecond);
if (_timecounter<0) { 
// With "No timer" the total is 0, so the service never ends the turn here and keeps rescheduling
// while the counter keeps falling.
if (mostCurrent._storyclass._getplayingtime(processBA)!=0) { 
if (mostCurrent._main._manageroptions.GetBoolean("enablesoundeffect")) { 
mostCurrent._main._spptimesup = mostCurrent._main._sp.Play(mostCurrent._main._spltimesup,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
mostCurrent._main._sp.Pause(mostCurrent._main._sppclock);
 };
if (mostCurrent._game._countpanel>8) { 
anywheresoftware.b4a.keywords.Common.CallSub(processBA,game.getObject(),"showBtnRoll");};
// The pending alarm is cancelled before stopping, so no queued tick restarts the service after the
// turn ends.
anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA,getObject());
anywheresoftware.b4a.keywords.Common.StopService(processBA,getObject());
anywheresoftware.b4a.keywords.Common.CallSub(processBA,game.getObject(),"checkPlayerTurn");
return "";
 };
 };
anywheresoftware.b4a.keywords.Common.CallSub(processBA,game.getObject(),"updatelblTimer");
// An empty string schedules this same service again.
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"",(long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+anywheresoftware.b4a.keywords.Common.DateTime.TicksPerSecond),anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
