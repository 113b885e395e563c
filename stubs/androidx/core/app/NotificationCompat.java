/* Stand-in for androidx.core's NotificationCompat: its Builder hands on to the platform's Notification.Builder. */
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {

    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        /** Small icon. */
        public Builder A(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Title. */
        public Builder m(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** Auto-cancel. */
        public Builder g(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** Text. */
        public Builder l(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** Content intent. */
        public Builder k(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** When. */
        public Builder G(long when) {
            builder.setWhen(when);
            return this;
        }

        /** Priority. */
        public Builder y(int priority) {
            builder.setPriority(priority);
            return this;
        }

        /** Build. */
        public Notification b() {
            return builder.build();
        }
    }
}
