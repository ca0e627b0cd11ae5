/*
 * Handles the check-interval list. It shows the label matching the chosen value and stores the
 * value as "interval". In http mode it then restarts CheckNewService by stopping it and starting
 * it again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2303201.CheckNewService;
import cn.ralrotra.client2303201.LocalSettingsActivity;
import cn.ralrotra.client2303201.R;

public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener {

    private LocalSettingsActivity activity;
    private ListPreference preference;

    public IntervalPreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    public final boolean onPreferenceChange(Preference changedPreference, Object newValue) {
        int index;
        // Linear search over the first three entries of activity.values. index is the first match,
        // and the entry at the same index in activity.labels becomes the summary; e.g. if newValue
        // equals values[1], labels[1] is shown.
        for (index = 0; index < 3 && !activity.values[index].equals(newValue); ++index) ;
        preference.setSummary(activity.labels[index]);
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client2303201_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("interval", (String) newValue);
        editor.commit();
        if (activity.getString(R.string.pref_value_connection_mode).equals("http")) {
            // Stopping first makes the service go through start-up again instead of only receiving
            // another start command.
            activity.stopService(new Intent(activity, CheckNewService.class));
            activity.startService(new Intent(activity, CheckNewService.class));
        }
        return true;
    }
}
