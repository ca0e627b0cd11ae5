/*
 * Saves the chosen end time under "endtime" and shows it in the summary with the clock suffix.
 * Returning true lets the list preference keep the value as well.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2303201.LocalSettingsActivity;
import cn.ralrotra.client2303201.R;

public final class EndTimePreferenceListener implements Preference.OnPreferenceChangeListener {

    private LocalSettingsActivity activity;
    private ListPreference preference;

    public EndTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    public final boolean onPreferenceChange(Preference changedPreference, Object newValue) {
        String value = (String) newValue;
        // The summary is the raw value followed by R.string.clock_summary; e.g. value "22" shows
        // as "22" plus that suffix.
        preference.setSummary(value + activity.getString(R.string.clock_summary));
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client2303201_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("endtime", value);
        editor.commit();
        return true;
    }
}
