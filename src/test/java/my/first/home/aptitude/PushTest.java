/*
 * Robolectric tests for incoming push messages. Each test sends a message intent to the push
 * receiver service and inspects the notifications posted, the local broadcasts and the sound
 * played. The helper at fakes both the local hour and this app's process importance, and
 * restoreZone resets the zone after every test. The last test makes Play Services available to
 * cover registration at start-up.
 */
package my.first.home.aptitude;

import android.app.*;
import android.content.*;
import android.media.*;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.GoogleApiAvailability;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.*;

import models.Topic;
import my.first.home.aptitude.Activities.*;
import my.first.home.aptitude.Gcm.*;
import utils.SettingsStore;

import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 14 and 15. The test sets the hour, through the default time zone, and the foreground state. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Read when JUnit builds the test instance, before any test changes the zone, so restoreZone
     * can undo at.
     */
    private final TimeZone machineZone = TimeZone.getDefault();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A shadow whose availability check returns ConnectionResult.SUCCESS (0), so start-up takes
     * the registration branch.
     */
    @Implements(GoogleApiAvailability.class)
    public static class ShadowPlayServicesAvailable {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return 0;
        }
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(machineZone);
    }

    private void at(int hour, int importance) {
        // The offset is the wanted hour minus the current UTC hour, written as a signed two-digit
        // GMT offset. Example: at 09 UTC, at(12, ...) sets GMT+03:00 so local time reads 12, and
        // at(7, ...) sets GMT-02:00.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", hour - utcHour)));
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = context.getPackageName();
        process.importance = importance;
        // The only process listed is this package with the given importance, so a foreground check
        // by package name sees exactly that state.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
    }

    /**
     * Returns a live list that the receiver appends to; register it before pushing so the
     * broadcast is caught.
     */
    private static List<Intent> listen(Context context, String action) {
        final List<Intent> received = new ArrayList<Intent>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(action));
        return received;
    }

    /** Sends a push message and gives the notification that it posted, or null. */
    private Notification push() {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "12345").putExtra("message", "Time to practise");
        // Creates the receiver service and delivers the message through onStartCommand.
        Robolectric.buildService(MyGcmPushReceiver.class, message).create().startCommand(0, 1);
        List<Notification> posted = shadowOf((NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Returns the first notification on record. The three-push test expects this to be the
        // latest, so each post must replace the one before.
        return posted.isEmpty() ? null : posted.get(0);
    }

    @Test
    public void pushContinuesTheSavedTopicElseOpensHome() {
        // Midday with the app in the background, so a notification is expected. The three pushes
        // cover no saved topic, a saved id that matches no topic, and a saved id that exists.
        at(12, IMPORTANCE_CACHED);
        Notification none = push();
        SettingsStore.getInstance(context).put("topic_id", 99);
        Notification unknown = push();
        SettingsStore.getInstance(context).put("topic_id", 1);
        Notification saved = push();

        for (Notification generic : new Notification[] {none, unknown}) {
            assertEquals("Start Learning Pick a topic and master it.", generic.extras.getString(Notification.EXTRA_TEXT));
            Intent home = shadowOf(generic.contentIntent).getSavedIntent();
            assertEquals(ActivityMain.class.getName(), home.getComponent().getClassName());
            // TopicsTest checks that back from a topic menu opened with this flag returns home.
            assertTrue(home.getBooleanExtra("notification", false));
        }
        assertEquals("Aptitude Plus", saved.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Continue learning Percentages", saved.extras.getString(Notification.EXTRA_TEXT));
        Intent topicMenu = shadowOf(saved.contentIntent).getSavedIntent();
        assertEquals(ActivityTopicSubMenu.class.getName(), topicMenu.getComponent().getClassName());
        // The saved id travels as a whole serialized Topic, as it does from the home list.
        assertEquals(1, ((Topic) topicMenu.getSerializableExtra("topic_id")).getId());
        assertTrue(topicMenu.getBooleanExtra("notification", false));
    }

    @Test
    public void pushInTheForegroundIsBroadcastInTheAppWithASound() {
        // In the foreground at midday, the test expects no notification, a local
        // "pushNotification" broadcast carrying the text and the notification sound started.
        at(12, IMPORTANCE_FOREGROUND);
        List<Intent> received = listen(context, "pushNotification");
        // A device whose default notification sound plays and is not muted.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, RingtoneManager.getDefaultUri(
                RingtoneManager.TYPE_NOTIFICATION)), new ShadowMediaPlayer.MediaInfo());
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // Ringtone plays through a MediaPlayer, which the create listener captures so its STARTED
        // state proves play was called.
        final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        assertNull(push());
        assertEquals("Time to practise", received.get(0).getStringExtra("message"));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
    }

    @Test
    public void pushOutsideEightToTwentyTwoIsDropped() {
        // Registered before both pushes, so a broadcast from either would be caught.
        List<Intent> received = listen(context, "pushNotification");
        // Hours 22 and 7 are both outside the allowed window. Nothing may be posted or broadcast
        // whether the app is in the background or the foreground.
        at(22, IMPORTANCE_CACHED);
        assertNull(push());
        at(7, IMPORTANCE_FOREGROUND);
        assertNull(push());
        assertTrue(received.isEmpty());
    }

    @Test
    @Config(shadows = ShadowPlayServicesAvailable.class, instrumentedPackages = "com.google.android.gms.common")
    public void startWithPlayServicesRegistersAndBroadcastsTheToken() {
        ActivityMain home = HomeScreenTest.startFromLauncher();
        // With Play Services available, start-up starts GcmIntentService with "key" set to
        // "register".
        Intent register = shadowOf(home).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), register.getComponent().getClassName());
        assertEquals("register", register.getStringExtra("key"));

        List<Intent> received = listen(home, "registrationComplete");
        // Runs the service's handler directly. Only that the broadcast token is non-empty is
        // checked, not its value.
        Robolectric.buildIntentService(GcmIntentService.class, register).create().handleIntent();
        assertFalse(received.get(0).getStringExtra("token").isEmpty());
    }
}
