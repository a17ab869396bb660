// Stand-in for the BASIC runtime's preference activity: the options screen, with the
// PreferenceManager over the default shared preferences and the wrappers that describe the
// screen. Written for this project from its callers.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

@SuppressWarnings("deprecation")
public class preferenceactivity extends android.preference.PreferenceActivity {
	/** The screen that the last CreateIntent opens. */
	static PreferenceScreenWrapper screen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PreferenceScreen ps = getPreferenceManager().createPreferenceScreen(this);
		ps.setTitle(screen.title);
		setPreferenceScreen(ps);
		for (PreferenceCategoryWrapper c : screen.categories)
			c.addTo(ps);
	}

	public static class PreferenceManager {
		private static SharedPreferences prefs() {
			return android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
		}

		public boolean GetBoolean(String key) {
			return prefs().getBoolean(key, false);
		}

		public String GetString(String key) {
			return prefs().getString(key, "");
		}

		public void SetBoolean(String key, boolean value) {
			prefs().edit().putBoolean(key, value).commit();
		}

		public void SetString(String key, String value) {
			prefs().edit().putString(key, value).commit();
		}

		public Map GetAll() {
			Map m = new Map();
			m.setObject(new java.util.HashMap<Object, Object>(prefs().getAll()));
			return m;
		}
	}

	public static class PreferenceScreenWrapper {
		String title;
		final java.util.List<PreferenceCategoryWrapper> categories = new java.util.ArrayList<PreferenceCategoryWrapper>();

		public void Initialize(String title, String summary) {
			this.title = title;
			categories.clear();
		}

		public void AddPreferenceCategory(PreferenceCategoryWrapper category) {
			categories.add(category);
		}

		public Intent CreateIntent() {
			screen = this;
			return new Intent(BA.applicationContext, preferenceactivity.class);
		}
	}

	/** Keeps its entries until the screen is shown, where each becomes a real preference. */
	public static class PreferenceCategoryWrapper {
		private String title;
		private final java.util.List<Object[]> entries = new java.util.ArrayList<Object[]>();

		public void Initialize(String title) {
			this.title = title;
			entries.clear();
		}

		public void AddList(String key, String title, String summary, String defaultValue, List values) {
			entries.add(new Object[] { key, title, summary, defaultValue, values });
		}

		public void AddCheckBox(String key, String title, String summary, boolean defaultValue) {
			entries.add(new Object[] { key, title, summary, defaultValue });
		}

		void addTo(PreferenceScreen ps) {
			PreferenceCategory pc = new PreferenceCategory(ps.getContext());
			pc.setTitle(title);
			ps.addPreference(pc);
			for (Object[] e : entries) {
				android.preference.Preference p;
				if (e.length == 5) {
					ListPreference lp = new ListPreference(ps.getContext());
					List values = (List) e[4];
					String[] items = new String[values.getSize()];
					for (int i = 0; i < items.length; i++)
						items[i] = String.valueOf(values.Get(i));
					lp.setEntries(items);
					lp.setEntryValues(items);
					lp.setDialogTitle((String) e[1]);
					p = lp;
				} else {
					p = new CheckBoxPreference(ps.getContext());
				}
				p.setKey((String) e[0]);
				p.setTitle((String) e[1]);
				p.setSummary((String) e[2]);
				p.setDefaultValue(e[3]);
				pc.addPreference(p);
			}
		}
	}
}
