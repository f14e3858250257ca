/*
 * Stand-in for Google Analytics' tracker (play-services-analytics is not served here): each hit it
 * is sent is recorded in the log under the tag "Tracker", with the tracking id.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> hit) {
        Log.i("Tracker", trackingId + " " + hit);
    }
}
