/*
 * Builds an Android NotificationChannel from an id, display name and importance passed straight
 * through.
 */
package app.notifications;

import android.app.NotificationChannel;

public abstract class NotificationChannelFactory {
    public static NotificationChannel createChannel(String id, CharSequence name, int priority) {
        return new NotificationChannel(id, name, priority);
    }
}
