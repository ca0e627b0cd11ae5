/*
 * Reacts to the background-notification checkbox. It starts or stops the polling or push service
 * chosen by the connection-mode string resource, updates the summary and saves "bgnotification" in
 * the app's preferences file. Returning true lets the checkbox keep the new value.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2303201.CheckNewService;
import cn.ralrotra.client2303201.LocalSettingsActivity;
import cn.ralrotra.client2303201.R;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotificationPreferenceListener implements Preference.OnPreferenceChangeListener {

    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public BackgroundNotificationPreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    public final boolean onPreferenceChange(Preference changedPreference, Object newValue) {
        // Writes to the same preferences file as the other settings listeners.
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client2303201_preferences", Context.MODE_PRIVATE).edit();
        if ((Boolean) newValue) {
            // The mode is read from resources, not from preferences. "http" selects
            // CheckNewService and "socket" selects TuisongService; with any other value no service
            // changes, but the summary and flag still do.
            if (activity.getString(R.string.pref_value_connection_mode).equals("http")) {
                activity.startService(new Intent(activity, CheckNewService.class));
            }
            if (activity.getString(R.string.pref_value_connection_mode).equals("socket")) {
                activity.startService(new Intent(activity, TuisongService.class));
            }
            preference.setSummary(activity.getString(R.string.summary_background_notification_active));
            editor.putBoolean("bgnotification", true);
            // commit writes synchronously before the change is accepted.
            editor.commit();
        } else {
            if (activity.getString(R.string.pref_value_connection_mode).equals("http")) {
                activity.stopService(new Intent(activity, CheckNewService.class));
            }
            if (activity.getString(R.string.pref_value_connection_mode).equals("socket")) {
                activity.stopService(new Intent(activity, TuisongService.class));
            }
            preference.setSummary(activity.getString(R.string.summary_background_notification_inactive));
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }
        return true;
    }
}
