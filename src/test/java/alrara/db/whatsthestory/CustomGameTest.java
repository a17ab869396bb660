/*
 * Robolectric test of a full custom game driven through the screens: options, start prompt, name
 * entry and game, with the timer service and its alarms worked by hand. pressWhenShown and
 * lastDialog are shared with the other custom game tests.
 */
package alrara.db.whatsthestory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomGameTest {
	/** Presses the button of the dialog with that text as soon as it shows. */
	static void pressWhenShown(final String text, final int button) {
		// Reposts itself on the B4A handler until the latest dialog shows with that message, since
		// the prompt appears only after later steps such as the menu resuming.
		BA.handler.post(new Runnable() {
			public void run() {
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				if (d != null && d.isShowing() && shadowOf(d).getMessage().toString().equals(text))
					d.getButton(button).performClick();
				else
					BA.handler.post(this);
			}
		});
	}

	static String lastDialog() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@SuppressWarnings("deprecation")
	@Test(timeout = 120000)
	public void threePlayersOneMinuteTakeTurnsWithTheCountdown() throws Exception {
		ActivityController<main> menu = Host.launch();
		menu.get()._btnoptions.getObject().performClick();
		menu.pause().stop();
		ActivityController<? extends android.app.Activity> options = Host.next(menu.get());
		PreferenceActivity pa = (PreferenceActivity) options.get();
		// The players list offers eight choices.
		assertEquals(8, ((ListPreference) pa.findPreference("noofplayers")).getEntries().length);
		((ListPreference) pa.findPreference("noofplayers")).setValue("3");
		((ListPreference) pa.findPreference("playingtime")).setValue("1 minute");
		options.pause().stop().destroy();
		// Queued before the menu resumes, which is when the prompt appears.
		pressWhenShown("Start a 3 players game for 1 minute", DialogInterface.BUTTON_POSITIVE);
		menu.restart().start().resume();
		Host.idle(100);

		handlecustom names = (handlecustom) Host.next(menu.get()).get();
		String[] players = { "Ann", "Ben", "Cid" };
		for (int i = 0; i < 3; i++)
			names._txtname[i].getObject().setText(players[i]);
		names._btnstart.getObject().performClick();
		game g = (game) Host.next(names).get();
		assertEquals("Ann turns...", lastDialog());

		QuickGameTest.tap(g._dv[0]._panel1.getObject());
		Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(timerservice.class.getName(), start.getComponent().getClassName());
		ServiceController<timerservice> service = Robolectric.buildService(timerservice.class, start).create().startCommand(0, 1);
		// One minute over nine picks is 60000 / 9 = 6666 ms, shown as 00:06.
		assertEquals("00:06", g._lbltimer[0].getObject().getText().toString());
		QuickGameTest.tap(g._dv[1]._panel1.getObject());
		assertEquals("Please wait until time's up to select another image", ShadowToast.getTextOfLatestToast());
		// The second tap was refused, so only one panel is filled.
		assertEquals(1, game._countpanel);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) g.getSystemService(Context.ALARM_SERVICE));
		// Each pending alarm is fired by hand: its saved intent goes to the timer's receiver,
		// which starts the service again, and that intent is fed to the service with the next
		// start id, until no alarm is left.
		for (int tick = 2; alarms.peekNextScheduledAlarm() != null; tick++) {
			ShadowAlarmManager.ScheduledAlarm a = alarms.getNextScheduledAlarm();
			Intent alarm = shadowOf(a.operation).getSavedIntent();
			new timerservice.timerservice_BR().onReceive(RuntimeEnvironment.getApplication(), alarm);
			service.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, tick);
			// Lets posted UI work, such as the timer label update, run before the next alarm.
			Host.idle(10);
		}
		assertEquals("00:00", g._lbltimer[0].getObject().getText().toString());
		// When the time is up, the turn passes to the second player.
		assertEquals("Ben turns...", lastDialog());
	}
}
