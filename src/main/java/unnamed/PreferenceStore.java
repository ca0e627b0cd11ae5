package unnamed;

import android.content.SharedPreferences;

/**
 * Reads and writes single values of a preferences file, committing each write.
 */
public final class PreferenceStore {
	private SharedPreferences preferences;

	public PreferenceStore(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	/**
	 * Stores a boolean, or any other value as text.
	 */
	public void put(String key, Object value) {
		if (value instanceof Boolean) {
			this.preferences.edit().putBoolean(key, ((Boolean) value).booleanValue()).commit();
		} else {
			this.preferences.edit().putString(key, String.valueOf(value)).commit();
		}
	}

	public void putString(String key, String value) {
		put(key, value);
	}

	public void putBoolean(String key, boolean value) {
		put(key, Boolean.valueOf(value));
	}

	public String getString(String key) {
		return this.preferences.getString(key, "");
	}

	public boolean getBoolean(String key) {
		return this.preferences.getBoolean(key, false);
	}
}
