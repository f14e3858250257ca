/*
 * Robolectric tests that start the main screen through the package's launch intent and use it as a
 * user would: they check the toolbar, drawer and topic list, tap drawer items and fill in the
 * feedback form. The helpers check that each started intent names the expected activity before
 * building it. Analytics events are read back from log lines tagged "Tracker". The other test
 * classes reuse startFromLauncher, open and topicList.
 */
package my.first.home.aptitude;

import android.content.*;
import android.net.Uri;
import android.widget.*;

import androidx.fragment.app.ListFragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

import my.first.home.aptitude.Activities.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 to 8, 16 and 17: the home screen as the launcher starts it, its drawer and +1 button. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * The app's store listing, which the +1 button, the rate item and the share text all point to.
     */
    static final String playStore = "https://play.google.com/store/apps/details?id=my.first.home.aptitude";

    /**
     * Going through the launch intent also checks the manifest's launcher entry, since open fails
     * unless that intent names ActivityMain.
     */
    static ActivityMain startFromLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        return open(ActivityMain.class, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    static <T> T open(Class<T> screen, Intent intent) {
        // Fails when the app started a different screen; an implicit intent has no component and
        // throws here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the returned activity is
        // fully shown.
        return (T) Robolectric.buildActivity((Class) screen, intent).setup().get();
    }

    static ListView topicList(ActivityMain home) {
        return ((ListFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame)).getListView();
    }

    /**
     * Runs the drawer item's action as a tap would, then takes the next activity started, or null
     * if none.
     */
    private static Intent select(ActivityMain home, int itemId) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        return shadowOf(home).getNextStartedActivity();
    }

    private static String actionAndData(Intent intent) {
        return intent.getAction() + " " + intent.getDataString();
    }

    private static String trackedEvents() {
        String events = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker")) {
            // Keeps each log message after its first space, one event per line, in logging order.
            events += item.msg.substring(item.msg.indexOf(' ') + 1) + "\n";
        }
        return events;
    }

    @Test
    public void homeScreenHasToolbarDrawerTopicsAndPlusOneButton() {
        ActivityMain home = startFromLauncher();

        assertNotNull(home.getSupportActionBar());
        assertEquals(7, ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().size());
        ListView topics = topicList(home);
        // The bundled topics file has two topics with Percentages first; TopicsTest relies on that
        // order too.
        assertEquals(2, topics.getCount());
        assertEquals("Percentages", topics.getItemAtPosition(0).toString());
        // Robolectric has no Play Services (result 9, resolvable): its dialog shows, no registration.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // PushTest makes Play Services available to check the branch that does start the
        // registration service.
        assertNull(shadowOf(home).getNextStartedService());
        home.findViewById(R.id.plus_one_button).performClick();
        assertEquals(Intent.ACTION_VIEW + " " + playStore, actionAndData(shadowOf(home).getNextStartedActivity()));
    }

    @Test
    public void aboutUsShowsItsTextInSeguiEmjAndGoesBack() {
        ActivityAboutUs aboutUs = open(ActivityAboutUs.class, select(startFromLauncher(), R.id.nav_about_us));

        assertEquals("About Us", aboutUs.getSupportActionBar().getTitle());
        TextView text = aboutUs.findViewById(R.id.about_us_text);
        assertTrue(text.getText().toString().startsWith("Developers:"));
        // Robolectric's typeface shadow keeps the asset path that a Typeface was created from, so
        // the family name shows which font file the text uses.
        ShadowLegacyTypeface font = Shadow.extract(text.getTypeface());
        assertEquals("fonts/SeguiEmj.ttf", font.getFontDescription().getFamilyName());
        // The up button finishes the screen instead of starting another.
        shadowOf(aboutUs).clickMenuItem(android.R.id.home);
        assertTrue(aboutUs.isFinishing());
        // Opening the screen logs one event, whose action and label are each a single space.
        assertEquals("{category=About Us, action= , label= }\n", trackedEvents());
    }

    @Test
    public void drawerItemsStartTheirIntentsAndTrackTheirEvents() {
        ActivityMain home = startFromLauncher();

        assertEquals(Intent.ACTION_VIEW + " " + playStore, actionAndData(select(home, R.id.nav_rate_app)));
        Intent chooser = select(home, R.id.nav_share_app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a SEND intent; comparing its URI form checks the action, the MIME type
        // and the encoded share text at once.
        assertEquals("#Intent;action=android.intent.action.SEND;type=text/plain;S.android.intent.extra.TEXT="
                        + Uri.encode("Try this App Aptitude Plus " + playStore) + ";end",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).toUri(0));
        assertEquals(Intent.ACTION_VIEW + " https://www.facebook.com/pages/example-page/0000000000",
                actionAndData(select(home, R.id.nav_facebook)));
        assertEquals(Intent.ACTION_DIAL + " tel:+15555550100", actionAndData(select(home, R.id.nav_whatsapp)));
        assertEquals(Intent.ACTION_VIEW + " http://privacy.example/privacy-policy/",
                actionAndData(select(home, R.id.nav_privacy_policy)));

        // One event per tapped item, in tap order, so the item taps above must keep this order.
        assertEquals("{category=Rate App, action= , label= }\n{category=Share App, action= , label= }\n"
                + "{category=Fb like, action= , label= }\n{category=WhatsApp, action= , label= }\n"
                + "{category=privacyPolicy, action= , label= }\n", trackedEvents());
    }

    @Test
    public void feedbackShowsTheFirstFailureThenSendsValidInput() {
        ActivityFeedback feedback = open(ActivityFeedback.class, select(startFromLauncher(), R.id.nav_feedback));
        EditText email = feedback.findViewById(R.id.email);
        EditText subject = feedback.findViewById(R.id.subject);
        EditText message = feedback.findViewById(R.id.message);

        // Each row holds the email, subject and message to enter, then the toast expected. Each
        // failing row breaks one field after the ones before it are valid; whitespace-only input
        // counts as empty. The last row is valid and expects a mail intent instead of a toast.
        String[][] cases = {
                {"  ", "Hello", "Great app", "Please enter Email."},
                {"student@", "Hello", "Great app", "Email is not valid."},
                {"student@example.com", " ", "Great app", "Please Enter subject."},
                {"student@example.com", "Hello", "", "Please Enter feedback message."},
                {"student@example.com", "Hello", "Great app", null},
        };
        for (String[] entered : cases) {
            email.setText(entered[0]);
            subject.setText(entered[1]);
            message.setText(entered[2]);
            feedback.findViewById(R.id.send_button).performClick();
            if (entered[3] != null) {
                assertEquals(entered[3], ShadowToast.getTextOfLatestToast());
                // A rejected form must start nothing, so the intent taken below can only come from
                // the valid last row.
                assertNull(shadowOf(feedback).getNextStartedActivity());
            }
        }
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO + " mailto:feedback@aptitude.example", actionAndData(mail));
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the message, a blank line, then "From:" with the sender's email.
        assertEquals("Great app\n\nFrom: student@example.com", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
