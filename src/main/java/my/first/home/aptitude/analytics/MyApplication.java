/*
 * Keeps a static reference to itself and an analytics tracker, both set in onCreate, which the
 * platform runs before any of the app's activities or services. getInstance and trackEvent depend
 * on that order: before onCreate the instance and the tracker are both null.
 */
package my.first.home.aptitude.analytics;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import my.first.home.aptitude.R;

/**
 * The application: it sends the screens' events to its analytics tracker.
 */
public class MyApplication extends Application {

    /**
     * Static so that code without a Context, such as NotificationHelper's no-argument constructor,
     * can reach the application.
     */
    private static MyApplication instance;
    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        tracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id));
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public void trackEvent(String category, String action, String label) {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }
}
