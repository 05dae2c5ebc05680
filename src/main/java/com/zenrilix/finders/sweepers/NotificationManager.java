/*
 * Keeps a record of scheduled local notifications and drives the system alarm and notification
 * services for them. Records live as one JSON object in the default SharedPreferences under
 * "all_notifications_key", each keyed by its decimal id. addNotification and removeNotification
 * parse the whole string, change it and write it all back, and getAllNotifications only reads it.
 * schedule stores the record and sets an AlarmManager broadcast to ExceptioNullIntentReceiver, and
 * showNotification posts the notification and drops the record unless told to repeat.
 * registerNotifications and scheduleLocalNotification read AppActivity.sActivity, so it must be
 * set before they run.
 */
package com.zenrilix.finders.sweepers;

import android.Manifest;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.zenrilix.finders.sweepers.data.Notification;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationManager {

    /**
     * These names serve both as field names inside each stored JSON record and as extra names on
     * the alarm Intent built in schedule, which carries only the id, time, message, action and
     * sound.
     */
    public static final String NOTIFICATION_ID_KEY = "notification_id_key";
    public static final String NOTIFICATION_TIME_KEY = "notification_time_key";
    public static final String NOTIFICATION_INTERVAL_KEY = "notification_interval_key";
    public static final String NOTIFICATION_MESSAGE_KEY = "notification_message_key";
    public static final String NOTIFICATION_ACTION_KEY = "notification_action_key";
    public static final String NOTIFICATION_SOUND_KEY="notification_sound_key";
    public static final String NOTIFICATION_RECURRING_KEY = "notification_recurring_key";

    public static final String HAS_ASKED_FOR_NOTIFICATIONS_KEY="has_asked_for_notifications_key";

    public static final String NOTIFICATION_CHANNEL_ID = "notification_channel_id";

    /**
     * Request code handed to requestPermissions; the user's answer comes back to the activity's
     * onRequestPermissionsResult under this code.
     */
    public static final int NOTIFICATION_REQUEST_CODE=1001;

    /**
     * Upserts one record: parses the stored map, replaces the entry under the decimal id and
     * writes the whole map back, so scheduling id 7 twice leaves a single "7" entry holding the
     * latest values. If the stored string is not valid JSON, the exception is printed and nothing
     * is saved. A null message, action or sound makes JSONObject.put drop that field, and
     * getAllNotifications then fails on that record.
     */
    public static void addNotification(Context context, int notificationId, long triggerAtMillis, long interval,
            String message, String action, String sound, boolean isRecurring) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String saved = prefs.getString("all_notifications_key", "{}");
        try {
            JSONObject json = new JSONObject(saved);
            JSONObject notification = new JSONObject();
            notification.put(NOTIFICATION_ID_KEY, notificationId);
            notification.put(NOTIFICATION_TIME_KEY, triggerAtMillis);
            notification.put(NOTIFICATION_INTERVAL_KEY, interval);
            notification.put(NOTIFICATION_MESSAGE_KEY, message);
            notification.put(NOTIFICATION_ACTION_KEY, action);
            notification.put(NOTIFICATION_SOUND_KEY,sound);
            notification.put(NOTIFICATION_RECURRING_KEY, isRecurring);
            json.remove(Integer.toString(notificationId));
            json.put(Integer.toString(notificationId), notification);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("all_notifications_key", json.toString());
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels every notification this app has posted, not just one id; the stored records are left
     * as they are.
     */
    public static void dismissNotification(Context context) {
        android.app.NotificationManager notificationManager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Rebuilds Notification objects from the stored map and skips any entry whose value is not a
     * JSON object. A record with a missing field or a field of the wrong type throws
     * JSONException, which ends the loop, so only records read before it are returned. Invalid
     * stored JSON gives an empty list.
     */
    public static List<Notification> getAllNotifications(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String saved = prefs.getString("all_notifications_key", "{}");
        List<Notification> all = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(saved);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (json.get(key) instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) json.get(key);
                    int id = jsonObject.getInt(NOTIFICATION_ID_KEY);
                    long time = jsonObject.getLong(NOTIFICATION_TIME_KEY);
                    long interval = jsonObject.getLong(NOTIFICATION_INTERVAL_KEY);
                    String message = jsonObject.getString(NOTIFICATION_MESSAGE_KEY);
                    String action = jsonObject.getString(NOTIFICATION_ACTION_KEY);
                    String sound = jsonObject.getString(NOTIFICATION_SOUND_KEY);
                    boolean isRecurring = jsonObject.getBoolean(NOTIFICATION_RECURRING_KEY);
                    Notification notification = new Notification(id, time, interval, message, action, sound, isRecurring);
                    all.add(notification);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return all;
    }

    /**
     * From API 33 the POST_NOTIFICATIONS prompt is shown at most once. The flag is saved right
     * after the request, whatever the user answers. On that path the native callback is not
     * invoked here. Below API 33 the native side is told the permission is granted.
     */
    public static void registerNotifications() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppActivity.sActivity);
            boolean hasAsked = prefs.getBoolean(HAS_ASKED_FOR_NOTIFICATIONS_KEY, false);
            if (!hasAsked) {
                String[] permissions = { Manifest.permission.POST_NOTIFICATIONS };
                ActivityCompat.requestPermissions(AppActivity.sActivity, permissions, NOTIFICATION_REQUEST_CODE);
                prefs.edit().putBoolean(HAS_ASKED_FOR_NOTIFICATIONS_KEY,true).apply();
            }
        } else {
            onNotificationConfirmed(true);
        }
    }

    /**
     * Removing an id that is not stored still rewrites the same map; invalid stored JSON leaves
     * preferences untouched.
     */
    public static void removeNotification(Context context, int notificationId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String saved = prefs.getString("all_notifications_key", "{}");
        try {
            JSONObject json = new JSONObject(saved);
            json.remove(Integer.toString(notificationId));
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("all_notifications_key", json.toString());
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when time is null. Otherwise it refreshes the stored record and arms an alarm
     * whose broadcast carries the notification data to ExceptioNullIntentReceiver. The id doubles
     * as the PendingIntent request code, so each id has its own alarm slot.
     */
    public static void schedule(Context context, int notificationId, Date time, long interval, String message, String action, String sound, boolean isRecurring) {

        if (time != null) {
            Intent intent = new Intent(context, ExceptioNullIntentReceiver.class);
            intent.putExtra(NOTIFICATION_ID_KEY, notificationId);
            intent.putExtra(NOTIFICATION_TIME_KEY, time.getTime());
            intent.putExtra(NOTIFICATION_MESSAGE_KEY, message);
            intent.putExtra(NOTIFICATION_ACTION_KEY, action);
            intent.putExtra(NOTIFICATION_SOUND_KEY, sound);

            removeNotification(context, notificationId);
            addNotification(context, notificationId, time.getTime(), interval, message, action, sound, isRecurring);

            // FLAG_CANCEL_CURRENT cancels an earlier PendingIntent for the same id and intent, so
            // rescheduling delivers the new extras; from Android 12 a mutability flag must be
            // stated explicitly.
            int flags = PendingIntent.FLAG_CANCEL_CURRENT;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                flags |= PendingIntent.FLAG_MUTABLE;
            }

            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent, flags);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // Recurring alarms repeat every interval milliseconds starting at time, and the system
            // may batch them. One-shot alarms use set. RTC_WAKEUP follows wall-clock time and can
            // wake the device.
            if (isRecurring) {
                alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, time.getTime(), interval, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, time.getTime(), pendingIntent);
            }
        }
    }

    /**
     * Turns a delay into an absolute time from now. The millisecond value is cast to int before
     * dividing, so 90500 becomes 90 seconds and delays beyond 2147483647 ms wrap around. Interval
     * 0 and isRecurring false make it a single alarm.
     */
    public static void scheduleLocalNotification(int notificationId, long timeIntervalInMillis, String message, String action, String sound) {
        Calendar calendar=Calendar.getInstance();
        calendar.add(Calendar.SECOND,((int)timeIntervalInMillis)/1000);
        schedule(AppActivity.sActivity, notificationId, calendar.getTime(), 0, message, action, sound, false);
    }

    /**
     * Posts under notificationId, so showing the same id again replaces the earlier notification
     * on screen.
     */
    public static void showNotification(Context context, int notificationId, String message, String sound, boolean repeat) {

        if (message == null) {
            message = "";
        }
        if (sound == null) {
            sound = "";
        }

        //Strip the file extension from the sound name
        if(sound.contains(".")){
            // Only the last extension is removed, so "chime.v2.ogg" becomes "chime.v2"; the
            // remaining name is looked up in res/raw.
            sound=sound.substring(0,sound.lastIndexOf('.'));
        }

        android.app.NotificationManager notificationManager =
                (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(context, AppActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Using the id as the action makes Intents for different ids unequal under
        // Intent.filterEquals, and it carries the id to the opened activity as its action.
        notificationIntent.setAction(String.valueOf(notificationId));

        int flags = PendingIntent.FLAG_CANCEL_CURRENT;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }

        PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, notificationIntent, flags);
        Uri soundUri=Uri.parse( "android.resource://" + context.getPackageName() + "/raw/" + sound);

        // The channel is created only on first use. On Android 8 and later its sound is fixed from
        // then on, so the sound given on that first call applies to all later notifications, and
        // builder.setSound only takes effect on older versions.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
            CharSequence name = context.getString(R.string.channel);
            String description = context.getString(R.string.channel);
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, android.app.NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(description);
            channel.enableVibration(true);
            channel.setSound(soundUri, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build());
            notificationManager.createNotificationChannel(channel);
        }

        androidx.core.app.NotificationCompat.Builder builder =
                new androidx.core.app.NotificationCompat.Builder(context.getApplicationContext(), NOTIFICATION_CHANNEL_ID);
        builder.setSmallIcon(R.drawable.icon_small);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        builder.setContentIntent(contentIntent);
        builder.setSound(soundUri);
        builder.setWhen(System.currentTimeMillis());
        builder.setContentTitle(context.getString(R.string.app_name));
        builder.setContentText(message);
        notificationManager.notify(notificationId, builder.build());

        // When repeat is true the record stays stored and is still listed by getAllNotifications.
        if (!repeat) {
            removeNotification(context, notificationId);
        }
    }

	/**
	 * Implemented in native code; registerNotifications calls it with true below API 33.
	 */
	public static native void onNotificationConfirmed(boolean granted);
}
