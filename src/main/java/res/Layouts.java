package res;

import my.first.home.aptitude.R;

/**
 * The app's layouts, under the names the screens use.
 */
public final class Layouts {
    public static final int activity_about_us = R.layout.activity_about_us;
    public static final int activity_feedback = R.layout.activity_feedback;
    public static final int activity_main = R.layout.activity_main;
    public static final int activity_question_index = R.layout.activity_question_index;
    public static final int activity_questions = R.layout.activity_questions;
    public static final int activity_topic_sub_menu = R.layout.activity_topic_sub_menu;
    public static final int activity_web_page = R.layout.activity_web_page;
}
