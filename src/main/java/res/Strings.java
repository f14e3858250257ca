package res;

import my.first.home.aptitude.R;

/**
 * The app's strings, under the names the code uses.
 */
public final class Strings {
    public static final int ga_tracking_id = R.string.ga_tracking_id;
    public static final int gcm_sender_id = R.string.gcm_sender_id;
    public static final int navigation_drawer_close = R.string.navigation_drawer_close;
    public static final int navigation_drawer_open = R.string.navigation_drawer_open;
}
