/*
 * Handles the vibrate checkbox. It sets the summary to the active or inactive text, puts the new
 * value under "vibrate" in an editor for the app preferences, then accepts the change.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2303201.LocalSettingsActivity;
import cn.ralrotra.client2303201.R;

public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener {

    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public VibratePreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    public final boolean onPreferenceChange(Preference pref, Object newValue) {
        boolean vibrate = (Boolean) newValue;
        // Uses the background-notification summary strings for its on and off text.
        preference.setSummary(vibrate ? activity.getString(R.string.summary_background_notification_active) :
                activity.getString(R.string.summary_background_notification_inactive));
        activity.getSharedPreferences("cn.ralrotra.client2303201_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", (Boolean) newValue);
        return true;
    }
}
