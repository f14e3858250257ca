/*
 * Runs on the IntentService worker thread, so the blocking token request in registerGcm stays off
 * the main thread. Intents whose "key" is anything other than "register", or missing, do nothing.
 */
package my.first.home.aptitude.Gcm;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

import my.first.home.aptitude.R;

/**
 * Started with "key" "register": gets the device's registration token and broadcasts it locally
 * as "registrationComplete" with "token".
 */
public class GcmIntentService extends IntentService {

    private static final String TAG = GcmIntentService.class.getSimpleName();

    public GcmIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if ("register".equals(intent.getStringExtra("key"))) {
            registerGcm();
        }
    }

    private void registerGcm() {
        try {
            // The token is scoped to the sender id from resources. On an IOException nothing is
            // broadcast, so a "registrationComplete" listener gets no word of the failure; it only
            // reaches the log.
            String token = InstanceID.getInstance(this).getToken(getString(R.string.gcm_sender_id), "GCM");
            Intent registrationComplete = new Intent("registrationComplete");
            registrationComplete.putExtra("token", token);
            LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
        } catch (IOException e) {
            Log.e(TAG, "Registration failed: " + e);
        }
    }
}
