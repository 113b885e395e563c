package util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import java.util.UUID;

import prefs.PreferenceStore;

/**
 * Device identification for the cookies Start sets, and short messages.
 */
public class Utils {

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    /**
     * The device's ANDROID_ID, also stored as "phone_id".
     */
    public static String getPhoneId(Context context) {
        // Read fresh on every call and stored again under "phone_id" each time.
        String phoneId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        PreferenceStore.putString("phone_id", phoneId);
        return phoneId;
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * One random id for the install, made on first use and kept under "uuid".
     */
    public static String getUuid() {
        // The string "null" marks an unset id, so a stored "null" is replaced too.
        String uuid = PreferenceStore.getString("uuid", "null");
        // The first call makes and stores the id; later calls return the same one.
        if (uuid.equals("null")) {
            uuid = UUID.randomUUID().toString();
            PreferenceStore.putString("uuid", uuid);
        }
        return uuid;
    }
}
