/*
 * Robolectric tests that reach each topic screen the way a user does: from the home list through
 * the topic menu to its pages and question papers. They reuse HomeScreenTest's helpers. Pages are
 * checked by the URL the web view last loaded. loadedPage also opens that URL's asset, so a page
 * missing from the app's assets fails the test.
 */
package my.first.home.aptitude;

import android.app.Activity;
import android.content.*;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import my.first.home.aptitude.Activities.*;
import my.first.home.aptitude.c.TopicLoader;
import utils.SettingsStore;

import static my.first.home.aptitude.HomeScreenTest.open;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9 to 13: from a topic of the home list to its menu, pages, papers and questions. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

    /**
     * Prefix of WebView URLs that load from the app's assets/pages folder.
     */
    private static final String pages = "file:///android_asset/pages/";

    /**
     * Starts home fresh and taps the row at this position: 0 is Percentages and 1 is Time and
     * Work.
     */
    private static ActivityTopicSubMenu tapTopic(int position) {
        ActivityMain home = HomeScreenTest.startFromLauncher();
        shadowOf(HomeScreenTest.topicList(home)).performItemClick(position);
        return open(ActivityTopicSubMenu.class, shadowOf(home).getNextStartedActivity());
    }

    private static Intent tap(Activity screen, int viewId) {
        screen.findViewById(viewId).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The page that the screen's web view loaded, which must ship with the app. */
    private static String loadedPage(Activity screen) throws Exception {
        String url = shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadedUrl();
        // Stripping the asset URL prefix leaves the path inside assets; open throws IOException
        // when that file is missing.
        screen.getAssets().open(url.substring("file:///android_asset/".length())).close();
        return url;
    }

    @Test
    public void topicMenuShowsOnlyEnabledSectionsAndSavesTheTopic() {
        // Time and Work has only its tutorials section enabled. Opening its menu saves its id 2
        // under "topic_id".
        ActivityTopicSubMenu menu = tapTopic(1);

        assertEquals("Menu Time and Work", menu.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.tutorials_button).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.formulae_button).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.questions_button).getVisibility());
        assertEquals(2, SettingsStore.getInstance(menu).getInt("topic_id", -1));
        // An id no topic has gives null; PushTest saves this same id to get the generic
        // notification.
        assertNull(TopicLoader.load(99, menu));
    }

    @Test
    public void backAfterANotificationLaunchGoesHome() {
        Context context = RuntimeEnvironment.getApplication();
        // Started the way a notification tap starts it: with a topic and the "notification" flag.
        ActivityTopicSubMenu menu = open(ActivityTopicSubMenu.class, new Intent(context, ActivityTopicSubMenu.class)
                .putExtra("topic_id", TopicLoader.load(1, context)).putExtra("notification", true));

        // Back starts home with the flag passed on and finishes the menu.
        menu.onBackPressed();
        Intent home = shadowOf(menu).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("notification", false));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void tutorialsAndFormulaeShowTheTopicsPages() throws Exception {
        ActivityTopicSubMenu menu = tapTopic(0);
        assertEquals("Menu Percentages", menu.getSupportActionBar().getTitle());

        // Each page URL is the topic's tutorialsUrl or formulaeUrl from the topics file.
        assertEquals(pages + "percentages_tutorial.html",
                loadedPage(open(ActivityTutorials.class, tap(menu, R.id.tutorials_button))));
        assertEquals(pages + "percentages_formulae.html",
                loadedPage(open(ActivityFormulae.class, tap(menu, R.id.formulae_button))));
    }

    @Test
    public void questionPapersOpenTheirQuestionsAndStopAtTheEnds() throws Exception {
        ActivityQuestionIndex index = open(ActivityQuestionIndex.class, tap(tapTopic(0), R.id.questions_button));
        ListView papers = index.findViewById(R.id.paper_list);
        // Percentages has two papers with questions, so the list has two rows.
        assertEquals(2, papers.getCount());

        shadowOf(papers).performItemClick(0);
        ActivityQuestions paper1 = open(ActivityQuestions.class, shadowOf(index).getNextStartedActivity());
        assertEquals(pages + "percentages_q1.html", loadedPage(paper1));

        shadowOf(papers).performItemClick(1);
        ActivityQuestions paper2 = open(ActivityQuestions.class, shadowOf(index).getNextStartedActivity());
        View next = paper2.findViewById(R.id.next_button);
        View previous = paper2.findViewById(R.id.previous_button);
        assertEquals(pages + "percentages_q21.html", loadedPage(paper2));
        // On a paper's first question the previous button is hidden.
        assertEquals(View.GONE, previous.getVisibility());

        next.performClick();
        assertEquals(pages + "percentages_q22.html", loadedPage(paper2));
        // On the last question next is hidden and a toast says there are no more questions.
        assertEquals(View.GONE, next.getVisibility());
        assertEquals("No more questions", ShadowToast.getTextOfLatestToast());
        // performClick still reaches the listener of a hidden view, and the page must stay on the
        // last question.
        next.performClick();
        assertEquals(pages + "percentages_q22.html", loadedPage(paper2));

        // Going back re-shows next and, on the first question again, hides previous.
        previous.performClick();
        assertEquals(pages + "percentages_q21.html", loadedPage(paper2));
        assertEquals(View.GONE, previous.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
    }
}
