/*
 * Wraps a Context to post notifications on a single channel and to play the default notification
 * sound. A static method checks whether this app's process is in the foreground. The no-argument
 * constructor takes the application object from MyApplication, so it needs MyApplication.onCreate
 * to have run first.
 */
package my.first.home.aptitude.Gcm;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;

import java.util.List;

import my.first.home.aptitude.R;
import my.first.home.aptitude.analytics.MyApplication;

/**
 * Posts the app's notifications and tells whether the app is in the foreground.
 */
public class NotificationHelper {

    private static final String channelId = "learning";
    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * MyApplication.getInstance is null until the application's onCreate runs; a helper built
     * earlier holds a null context and throws on its first call.
     */
    public NotificationHelper() {
        this(MyApplication.getInstance());
    }

    /**
     * Posts a notification whose tap starts the given intent.
     */
    public void showNotificationMessage(Intent intent, String title, String message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists only updates it, so this can run on every
        // post. It must come before notify, because the builder below names this channel.
        manager.createNotificationChannel(new NotificationChannel(channelId, "Learning", NotificationManager.IMPORTANCE_DEFAULT));
        // With request code 0 and FLAG_UPDATE_CURRENT, intents that differ only in extras share
        // one PendingIntent, which takes the latest extras. FLAG_IMMUTABLE stops the receiver from
        // changing it.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        // The fixed id 0 makes each post replace the previous notification instead of adding
        // another.
        manager.notify(0, notification);
    }

    /**
     * True only when a listed process has this app's package name as its process name and
     * foreground importance. A null process list, or no match, gives false.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.processName.equals(context.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Plays the default notification sound, where the device has one.
     */
    public void signalNewMessage() {
        Ringtone sound = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (sound != null) {
            sound.play();
        }
    }
}
