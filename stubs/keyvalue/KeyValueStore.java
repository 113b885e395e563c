/* Stand-in for the key-value storage library: hands on to the app's PreferenceStore. */
package keyvalue;

import prefs.PreferenceStore;

public class KeyValueStore {
    public static void put(String key, String value) {
        PreferenceStore.putString(key, value);
    }
}
