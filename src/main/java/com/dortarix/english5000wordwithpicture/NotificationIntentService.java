/*
 * Builds and posts the daily reminder notification when a wakeful alarm intent reaches this
 * background service, and supplies the two intents that target it. The start action creates the
 * channel where the platform needs one. It then posts a notification that opens
 * NotificationActivity when tapped and sends the receiver's delete intent when dismissed. Every
 * intent, whatever its action, ends by releasing the wake lock held for it.
 */
package com.dortarix.english5000wordwithpicture;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import androidx.legacy.content.WakefulBroadcastReceiver;

import com.dortarix.english15000wordwithpicture.R;

/**
 * The daily reminder of the 5000-word app: NotificationEventReceiver hands it the alarm's start
 * and delete actions. Start shows the reminder, which opens NotificationActivity; delete (the
 * reminder swiped away) has nothing to undo. Either way the receiver's wake lock is released.
 */
public class NotificationIntentService extends IntentService {
    /**
     * The same id serves as the notify id and as the PendingIntent request code, so a new reminder
     * replaces the one already shown instead of stacking.
     */
    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "daily_reminder";

    public NotificationIntentService() {
        super(NotificationIntentService.class.getSimpleName());
    }

    public static Intent createIntentStartNotificationService(Context context) {
        return new Intent(context, NotificationIntentService.class).setAction(NotificationEventReceiver.ACTION_START_NOTIFICATION_SERVICE);
    }

    public static Intent createIntentDeleteNotification(Context context) {
        return new Intent(context, NotificationIntentService.class).setAction(NotificationEventReceiver.ACTION_DELETE_NOTIFICATION);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            if (NotificationEventReceiver.ACTION_START_NOTIFICATION_SERVICE.equals(intent.getAction())) {
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Notification channels exist from API 26. Creating one with an id that already
                // exists only updates it, so repeating this on every alarm adds no second channel.
                if (Build.VERSION.SDK_INT >= 26) {
                    manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
                }
                // FLAG_UPDATE_CURRENT reuses the pending intent for this request code.
                // FLAG_IMMUTABLE is required when targeting API 31 and later.
                PendingIntent open = PendingIntent.getActivity(this, NOTIFICATION_ID, new Intent(this, NotificationActivity.class),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.mipmap.ic_launcher_foreground)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentIntent(open)
                        .setAutoCancel(true)
                        .setDeleteIntent(NotificationEventReceiver.getDeleteIntent(this))
                        .build());
            }
        } finally {
            // This sits in finally so the wake lock is released even when building or posting the
            // notification throws.
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
    }
}
