package res;

import my.first.home.aptitude.R;

/**
 * The app's view and menu ids, under the names the screens use.
 */
public final class Ids {
    public static final int about_us_text = R.id.about_us_text;
    public static final int content_frame = R.id.content_frame;
    public static final int drawer_layout = R.id.drawer_layout;
    public static final int email = R.id.email;
    public static final int formulae_button = R.id.formulae_button;
    public static final int message = R.id.message;
    public static final int nav_about_us = R.id.nav_about_us;
    public static final int nav_facebook = R.id.nav_facebook;
    public static final int nav_feedback = R.id.nav_feedback;
    public static final int nav_privacy_policy = R.id.nav_privacy_policy;
    public static final int nav_rate_app = R.id.nav_rate_app;
    public static final int nav_share_app = R.id.nav_share_app;
    public static final int nav_view = R.id.nav_view;
    public static final int nav_whatsapp = R.id.nav_whatsapp;
    public static final int next_button = R.id.next_button;
    public static final int paper_list = R.id.paper_list;
    public static final int plus_one_button = R.id.plus_one_button;
    public static final int previous_button = R.id.previous_button;
    public static final int questions_button = R.id.questions_button;
    public static final int send_button = R.id.send_button;
    public static final int subject = R.id.subject;
    public static final int toolbar = R.id.toolbar;
    public static final int tutorials_button = R.id.tutorials_button;
    public static final int web_view = R.id.web_view;
}
