/*
 * Builds the notification settings screen in code: a checkbox for background checks, lists for the
 * check interval and the start and end hours, and a vibrate checkbox. The helpers check and list
 * attach each preference through add, then set its first summary. The keys interval, starttime and
 * endtime are the ones CheckNewService and CheckAlarmReceiver read and parse as numbers.
 */
package cn.ralrotra.client2303201;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import unnamed.BackgroundNotificationPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * Notification settings, kept in the default preferences file: background checks on or off,
 * the check interval in minutes, the hours between which to notify, and vibration.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	public String[] values;
	public String[] labels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.values = getResources().getStringArray(R.array.interval_values);
		this.labels = getResources().getStringArray(R.array.interval_labels);
		// Stored hour values are the plain strings "0" to "23", so CheckAlarmReceiver can parse
		// them with Integer.parseInt; only the labels carry the clock suffix, as in 8 plus the
		// suffix.
		String[] hours = new String[24];
		String[] hourLabels = new String[24];
		for (int i = 0; i < 24; i++) {
			hours[i] = String.valueOf(i);
			hourLabels[i] = i + getString(R.string.clock_summary);
		}
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		CheckBoxPreference notification = check(screen, "bgnotification", R.string.pref_bgnotification, true);
		notification.setOnPreferenceChangeListener(new BackgroundNotificationPreferenceListener(this, notification));
		ListPreference interval = list(screen, "interval", R.string.pref_interval, this.labels, this.values, "30");
		// The entry label replaces the hour-style summary that list gave, since this value counts
		// minutes, not an hour.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
		ListPreference start = list(screen, "starttime", R.string.pref_starttime, hourLabels, hours, "8");
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
		ListPreference end = list(screen, "endtime", R.string.pref_endtime, hourLabels, hours, "22");
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
		CheckBoxPreference vibrate = check(screen, "vibrate", R.string.pref_vibrate, false);
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
		setPreferenceScreen(screen);
	}

	private CheckBoxPreference check(PreferenceScreen screen, String key, int title, boolean defaultValue) {
		CheckBoxPreference preference = new CheckBoxPreference(this);
		// add runs first because attaching the preference loads its stored value, or the default
		// when none is stored, and the summary below reads that state.
		add(screen, preference, key, title, Boolean.valueOf(defaultValue));
		preference.setSummary(preference.isChecked() ? R.string.summary_background_notification_active
				: R.string.summary_background_notification_inactive);
		return preference;
	}

	private ListPreference list(PreferenceScreen screen, String key, int title, String[] entries, String[] entryValues, String defaultValue) {
		ListPreference preference = new ListPreference(this);
		preference.setEntries(entries);
		preference.setEntryValues(entryValues);
		add(screen, preference, key, title, defaultValue);
		// Appends the clock suffix to the raw value, so a stored "22" shows as 22 plus the suffix.
		preference.setSummary(preference.getValue() + getString(R.string.clock_summary));
		return preference;
	}

	private void add(PreferenceScreen screen, Preference preference, String key, int title, Object defaultValue) {
		preference.setKey(key);
		preference.setTitle(title);
		// The default must be set before addPreference, because attaching is when it is applied if
		// no value is stored yet.
		preference.setDefaultValue(defaultValue);
		screen.addPreference(preference);
	}
}
