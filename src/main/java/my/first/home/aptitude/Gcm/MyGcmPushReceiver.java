/*
 * Handles incoming push messages, but only while the device's local clock is inside an allowed
 * hour window. When the app is in the foreground, the message is relayed in-process as a local
 * "pushNotification" broadcast and the helper is signalled. Otherwise a system notification is
 * built from the saved topic id. A topic that loads successfully gives a "continue learning"
 * notification that opens the topic sub-menu. A missing id, a null topic or any exception falls
 * back to a generic notification that opens the main activity.
 */
package my.first.home.aptitude.Gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Calendar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.gms.gcm.GcmListenerService;
import my.first.home.aptitude.Activities.ActivityMain;
import my.first.home.aptitude.Activities.ActivityTopicSubMenu;
import my.first.home.aptitude.c.TopicLoader;

import models.Topic;

import utils.SettingsStore;

public class MyGcmPushReceiver extends GcmListenerService {

    private static final String TAG = MyGcmPushReceiver.class.getSimpleName();

    /**
     * Shared by every background branch; the activity flags are set here so each caller only
     * builds the target intent and the text.
     */
    private void showNotification(Context context, Intent resultIntent, String title, String message)
    {
        NotificationHelper notificationHelper = new NotificationHelper(context);
        // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK replaces
        // any existing task so the tapped notification opens on a fresh stack.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationHelper.showNotificationMessage(resultIntent,title, message);
    }


    @Override
    public void onMessageReceived(String from, Bundle data) {
        String message = data.getString("message");
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY runs 0–23 in the device's default time zone; for example, 7 returns early,
        // 21 proceeds and 22 returns.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // only notify between 08:00 and 22:00
        if (!(hour >= 8 && hour < 22)) {
            return;
        }

        if (NotificationHelper.isAppInForeground(getApplicationContext())) {
            // The received message text is forwarded only on this branch; the background
            // notifications use fixed texts instead.
            Intent pushNotification = new Intent("pushNotification");
            pushNotification.putExtra("message", message);
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);

            NotificationHelper notificationHelper = new NotificationHelper();
            notificationHelper.signalNewMessage();
        } else {
            // -1 is the default when no topic has been saved, and it is treated as no topic chosen
            // yet.
            int topicId = SettingsStore.getInstance(getApplicationContext()).getInt("topic_id", -1);
            if(topicId == -1 ) {
                Intent resultIntent = new Intent(getApplicationContext(), ActivityMain.class);
                resultIntent.putExtra("notification", true);
                showNotification(getApplicationContext(),
                        resultIntent,
                        "Aptitude Plus",
                        "Start Learning Pick a topic and master it.");
                return;
            }

            // show notification
            try {
                Topic topic = TopicLoader.load(topicId, getApplicationContext());
                // A null result is handled like the missing-id case above, so the user is sent to
                // the main activity rather than a topic screen.
                if(topic == null){
                    Intent resultIntent = new Intent(getApplicationContext(), ActivityMain.class);
                    resultIntent.putExtra("notification", true);
                    showNotification(getApplicationContext(),
                            resultIntent,
                            "Aptitude Plus",
                            "Start Learning Pick a topic and master it.");
                    return;
                }
                String textToShow = "Continue learning " +topic.getName();
                Intent resultIntent = new Intent(getApplicationContext(), ActivityTopicSubMenu.class);
                resultIntent.putExtra("topic_id", topic);
                resultIntent.putExtra("notification", true);
                showNotification(getApplicationContext(),
                        resultIntent,
                        "Aptitude Plus",
                        textToShow);
            }catch (Exception e){
                // Any exception from loading the topic or building its notification is logged and
                // answered with the same generic fallback used for a missing topic.
                Log.e(TAG, "" + e.toString());
                Intent resultIntent = new Intent(getApplicationContext(), ActivityMain.class);
                resultIntent.putExtra("notification", true);
                showNotification(getApplicationContext(),
                        resultIntent,
                        "Aptitude Plus",
                        "Start Learning Pick a topic and master it.");
            }
        }
    }
}
