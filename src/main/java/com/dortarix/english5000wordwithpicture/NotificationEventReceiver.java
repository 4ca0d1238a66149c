/*
 * Broadcast receiver that schedules a daily alarm and turns its broadcasts into work for
 * NotificationIntentService. setupAlarm registers a wall-clock alarm for the next 07:00 local time
 * that repeats every 24 hours and fires the start action, while getDeleteIntent provides a
 * PendingIntent for the delete action. onReceive maps either action to a service intent and
 * launches it with startWakefulService, which holds a wake lock while the service starts.
 */
package com.dortarix.english5000wordwithpicture;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import androidx.legacy.content.WakefulBroadcastReceiver;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class NotificationEventReceiver extends WakefulBroadcastReceiver {
    public static final String ACTION_DELETE_NOTIFICATION = "ACTION_DELETE_NOTIFICATION";
    public static final String ACTION_START_NOTIFICATION_SERVICE = "ACTION_START_NOTIFICATION_SERVICE";
    public static final int NOTIFICATIONS_INTERVAL_IN_HOURS = 1;

    public static PendingIntent getDeleteIntent(Context context) {
        Intent intent = new Intent(context, NotificationEventReceiver.class);
        intent.setAction(ACTION_DELETE_NOTIFICATION);
        // Request code 0 is shared with the start intent, and
        // the different action keeps the two intents distinct.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static PendingIntent getStartPendingIntent(Context context) {
        Intent intent = new Intent(context, NotificationEventReceiver.class);
        intent.setAction(ACTION_START_NOTIFICATION_SERVICE);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent, so calling setupAlarm again
        // replaces the same alarm instead of adding another one.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Ignores its now argument and reads the clock directly. Fields 11 to 14 are HOUR_OF_DAY,
     * MINUTE, SECOND and MILLISECOND, so the result is 07:00:00.000 today, or tomorrow if that
     * time has passed; e.g. at 09:30 it returns 07:00 the next day, and at 06:00 it returns 07:00
     * the same day.
     */
    private static long getTriggerAt(Date now) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(11, 7);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
            calendar.setTimeInMillis(calendar.getTimeInMillis() + 86400000);
        }
        return calendar.getTimeInMillis();
    }

    public static void setupAlarm(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarmIntent = getStartPendingIntent(context);
        if (am != null) {
            // Type 0 is RTC, so the alarm follows wall-clock time and does not wake a sleeping
            // device; it repeats every 86,400,000 ms, which is one day.
            am.setRepeating(0, getTriggerAt(new Date()), 86400000L, alarmIntent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String intentAction = intent.getAction();
            Intent fcmIntent = null;
            // Any other action leaves fcmIntent null, so nothing is started.
            if (ACTION_START_NOTIFICATION_SERVICE.equals(intentAction)) {
                Log.i(getClass().getSimpleName(), "onReceive from alarm, starting notification service");
                fcmIntent = NotificationIntentService.createIntentStartNotificationService(context);
            } else if (ACTION_DELETE_NOTIFICATION.equals(intentAction)) {
                Log.i(getClass().getSimpleName(), "onReceive delete notification action, starting notification service to handle delete");
                fcmIntent = NotificationIntentService.createIntentDeleteNotification(context);
            }
            if (fcmIntent != null) {
                startWakefulService(context, fcmIntent);
            }
        } catch (Exception e) {
            Log.e("Message", "Error", e);
        }
    }
}
