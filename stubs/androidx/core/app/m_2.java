/* Stand-in for androidx.core's notification manager helper: e(Context) gets it, d() cancels all of the app's notifications. */
package androidx.core.app;

import android.app.NotificationManager;
import android.content.Context;

public class m_2 {
    private final NotificationManager notificationManager;

    private m_2(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static m_2 e(Context context) {
        return new m_2(context);
    }

    public void d() {
        notificationManager.cancelAll();
    }
}
