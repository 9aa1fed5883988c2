package app.cleaner;

import androidx.core.app.NotificationCompat;

/** NotificationCompat under the name the notification code uses; its Builder and styles are inherited. */
public class NotifyCompat extends NotificationCompat {
}
