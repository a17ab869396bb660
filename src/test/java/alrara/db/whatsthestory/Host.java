package alrara.db.whatsthestory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Plays Android's part for the tests: a fresh process, the media it plays, time passing. */
final class Host {
	private Host() {
	}

	/** Robolectric keeps the app's statics between tests; a new process starts without them. */
	static void newProcess() throws Exception {
		// Only static, non-final fields of these five modules are reset; isFirst set to true and
		// the two flags set to false make the next create take its first-start path, as in a fresh
		// process.
		for (Class<?> c : new Class<?>[] { main.class, game.class, handlecustom.class, howto.class, timerservice.class }) {
			for (Field f : c.getDeclaredFields()) {
				// Final statics cannot be set by reflection, so they keep the values from earlier
				// tests.
				if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()))
					continue;
				f.setAccessible(true);
				if (f.getName().equals("isFirst"))
					f.set(null, true);
				else if (f.getName().equals("processGlobalsRun") || f.getName().equals("afterFirstLayout"))
					f.set(null, false);
				else if (f.getName().equals("processBA") || f.getName().equals("mostCurrent") || f.getName().equals("previousOne"))
					f.set(null, null);
			}
		}
		// BA's constructor fills these only while they are null, so clearing them lets the first
		// new BA set them again.
		BA.applicationContext = null;
		BA.packageName = null;
		// Msgbox.visible is package-private, hence reflection; clearing it drops any dialog still
		// tracked from an earlier test.
		Field dialog = Msgbox.class.getDeclaredField("visible");
		dialog.setAccessible(true);
		dialog.set(null, null);
		// Every media source is reported as 1000 ms long and prepared with no delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	static void idle(long millis) {
		// Runs the main-looper tasks that fall due within millis of simulated time; the clock
		// advances without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Starts the activity as Android would and lets its first layout happen. */
	static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		// The 100 ms lets work posted during setup, such as the first layout, run before the
		// caller looks at the activity.
		idle(100);
		return c;
	}

	/** The menu, as the launcher starts it. */
	static ActivityController<main> launch() throws Exception {
		// Every launch starts from a reset process state, so tests do not depend on their order.
		newProcess();
		return start(main.class, new Intent(RuntimeEnvironment.getApplication(), main.class));
	}

	/** The activity that the given one asked Android to start, now started. */
	static ActivityController<? extends Activity> next(Activity from) throws Exception {
		// This consumes the recorded intent. It fails with a NullPointerException when nothing was
		// started, or when the intent names no component, as a chooser does.
		Intent i = shadowOf(from).getNextStartedActivity();
		return start(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
	}
}
