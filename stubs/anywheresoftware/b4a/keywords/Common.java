// Stand-in for the BASIC runtime's Common keywords: units, dialogs, toasts, starting activities
// and services, and calling subs by name. Written for this project from its callers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	private static final Random random = new Random();

	public static class DateTime {
		public static final long TicksPerSecond = 1000;
		public static final long TicksPerMinute = 60000;

		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static class Colors {
		public static final int Black = android.graphics.Color.BLACK;
		public static final int White = android.graphics.Color.WHITE;
		public static final int Transparent = android.graphics.Color.TRANSPARENT;

		public static int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}
	}

	public static class Gravity {
		public static final int CENTER = android.view.Gravity.CENTER;
		public static final int FILL = android.view.Gravity.FILL;
	}

	public static class KeyCodes {
		public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	/**
	 * Scales by BALayout's stored factor, which is 1 until setDeviceScale changes it, whereas
	 * B4A's DipToCurrent scales to the device's density.
	 */
	public static int DipToCurrent(int length) {
		return (int) (length * BALayout.getDeviceScale());
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getWidth());
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getHeight());
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		android.util.DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	/** A random whole number from min up to, not including, max. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static double Abs(double value) {
		return Math.abs(value);
	}

	public static long Round(double value) {
		return Math.round(value);
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat nf = java.text.NumberFormat.getInstance(BA.cul);
		nf.setMinimumIntegerDigits(minimumIntegers);
		nf.setMaximumFractionDigits(maximumFractions);
		return nf.format(number);
	}

	/** An int[], String[] or Object[] as a list. */
	public static List ArrayToList(Object array) {
		List list = new List();
		list.Initialize();
		for (int i = 0; i < java.lang.reflect.Array.getLength(array); i++)
			list.Add(java.lang.reflect.Array.get(array, i));
		return list;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	/** Handles the main thread's messages that are due, then returns. */
	public static void DoEvents() {
		MessageQueue queue = Looper.myQueue();
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (!queue.isIdle()) {
				Message m = (Message) next.invoke(queue);
				if (m == null)
					return;
				m.getTarget().dispatchMessage(m);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns as soon as the dialog is shown, whereas B4A's Msgbox is modal and waits until the
	 * box is closed.
	 */
	public static void Msgbox(String message, String title, BA ba) {
		Msgbox.show(new AlertDialog.Builder(dialogContext(ba)).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).create());
	}

	/** Shows the dialog and returns the button pressed; messages are handled meanwhile. */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative,
			Bitmap icon, BA ba) {
		final int[] result = { Integer.MIN_VALUE };
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(dialogContext(ba)).setTitle(title).setMessage(message)
				.setCancelable(false);
		if (positive.length() > 0)
			b.setPositiveButton(positive, listener);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, listener);
		if (negative.length() > 0)
			b.setNegativeButton(negative, listener);
		if (icon != null)
			b.setIcon(new android.graphics.drawable.BitmapDrawable(ba.context.getResources(), icon));
		AlertDialog dialog = b.create();
		Msgbox.show(dialog);
		while (result[0] == Integer.MIN_VALUE) {
			DoEvents();
			if (!dialog.isShowing() && result[0] == Integer.MIN_VALUE)
				return DialogResponse.CANCEL;
			Thread.yield();
		}
		return result[0];
	}

	private static Context dialogContext(BA ba) {
		Activity a = ba.currentActivity();
		return a != null ? a : ba.context;
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Starts an activity module (its getObject() class) or an Intent. */
	public static void StartActivity(BA ba, Object activity) {
		Context c = dialogContext(ba);
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(c, (Class<?>) activity);
		if (!(c instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	public static void StartService(BA ba, Object service) {
		ba.context.startService(new Intent(ba.context, (Class<?>) service));
	}

	public static void StopService(BA ba, Object service) {
		ba.context.stopService(new Intent(ba.context, (Class<?>) service));
	}

	/** Schedules the service's receiver (its _BR class) to start it at the given time. */
	public static void StartServiceAt(BA ba, Object service, long time, boolean wakeUp) {
		alarmManager(ba).set(wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, serviceAlarm(ba, service));
	}

	public static void CancelScheduledService(BA ba, Object service) {
		alarmManager(ba).cancel(serviceAlarm(ba, service));
	}

	private static AlarmManager alarmManager(BA ba) {
		return (AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE);
	}

	private static PendingIntent serviceAlarm(BA ba, Object service) {
		Class<?> cls = "".equals(service) ? ba.processBA == null ? ba.service.getClass()
				: ba.processBA.service.getClass() : (Class<?>) service;
		try {
			Class<?> receiver = Class.forName(cls.getName() + "$" + cls.getSimpleName() + "_BR");
			return PendingIntent.getBroadcast(ba.context, 1, new Intent(ba.context, receiver),
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Gives null when the module has no processBA or is paused, where B4A's CallSub returns an
	 * empty string.
	 */
	public static Object CallSub(BA ba, Object component, String sub) {
		return callSub(ba, component, sub);
	}

	public static Object CallSub2(BA ba, Object component, String sub, Object arg) {
		return callSub(ba, component, sub, arg);
	}

	public static Object CallSub3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		return callSub(ba, component, sub, arg1, arg2);
	}

	/**
	 * A class instance raises on its own BA; an activity or service module raises on its
	 * processBA, and nothing happens while that module has none or is paused.
	 */
	private static Object callSub(BA ba, Object component, String sub, Object... args) {
		String event = sub.toLowerCase(BA.cul);
		if (component instanceof B4AClass)
			return ((B4AClass) component).ba.raiseEvent2(null, true, event, false, args);
		try {
			BA target = (BA) ((Class<?>) component).getField("processBA").get(null);
			return target == null ? null : target.raiseEvent(null, event, args);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
