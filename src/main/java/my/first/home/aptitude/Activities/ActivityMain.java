/*
 * Hosts the home fragment inside a navigation drawer. onCreate checks Play Services and starts the
 * registration service only when they are available. It also sets up the toolbar, the drawer
 * toggle and the drawer item handler. Each item opens a screen or an external intent and records
 * an analytics event. tokenReceiver is created in onCreate, registered with the local broadcast
 * manager for "registrationComplete" in onResume and unregistered in onPause, so it only receives
 * while the screen is in the foreground.
 */
package my.first.home.aptitude.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.plus.PlusOneButton;
import com.google.android.material.navigation.NavigationView;

import fragments.HomeFragment;

import my.first.home.aptitude.Gcm.GcmIntentService;
import my.first.home.aptitude.analytics.MyApplication;
import my.first.home.aptitude.R;

import utils.SettingsStore;
import utils.TextUtil;

public class ActivityMain extends AppCompatActivity {

    private SettingsStore settings;
    private static final String logTag = ActivityMain.class.getSimpleName();
    /**
     * Looked up in onCreate and initialized again on every onResume.
     */
    private PlusOneButton plusOneButton;

    /**
     * Must be assigned in onCreate before onResume registers it, since registration uses this
     * field.
     */
    private BroadcastReceiver tokenReceiver;
    /**
     * Returns true only when Play Services reports SUCCESS. A resolvable error shows the system dialog
     * with request code 9000. Otherwise the user is told, the activity finishes, and false is
     * still returned.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if(result != ConnectionResult.SUCCESS) {
            if(googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result,
                        9000).show();
            }
            else {
                Log.i(logTag,
                        "This device is not supported. Google Play Services not installed!");
                Toast.makeText(getApplicationContext(),
                        "This device is not supported. Google Play Services not installed!",
                        Toast.LENGTH_LONG).show();
                finish();
            }
            return false;
        }
        return true;
    }

    private void startRegistrationService() {
        // The "key" extra carries "register" as the request sent to GcmIntentService.
        Intent intent = new Intent(this, GcmIntentService.class);
        intent.putExtra("key", "register");
        this.startService(intent);
    }

    public void openFacebookPage() {

        // ACTION_VIEW on an https URI lets the system pick a browser or another app that handles
        // the link.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://www.facebook.com/pages/example-page/0000000000"));
        startActivity(i);
    }

    public void openPrivacyPolicy() {

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("http://privacy.example/privacy-policy/"));
        startActivity(i);
    }

    public void openPlayStorePage(){

        Intent i = new Intent(Intent.ACTION_VIEW);
        // Opens this app's own Play Store listing, which is how the drawer's rate item works.
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=my.first.home.aptitude"));
        startActivity(i);

    }

    public void shareApp(){

        Intent shareAppIntent = new Intent();
        shareAppIntent.setAction(Intent.ACTION_SEND);
        shareAppIntent.putExtra(Intent.EXTRA_TEXT, "Try this App Aptitude Plus https://play.google.com/store/apps/details?id=my.first.home.aptitude");
        shareAppIntent.setType("text/plain");
        // createChooser shows the app picker every time, with "Share Aptitude Plus" as its title.
        startActivity(Intent.createChooser(shareAppIntent, "Share Aptitude Plus"));
    }

    public void dialSupport(){
        // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed
        // without the user.
        Intent i = new Intent(Intent.ACTION_DIAL);
        i.setData(Uri.parse("tel:+15555550100"));
        startActivity(i);
    }

        @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        tokenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The filter registered in onResume only matches "registrationComplete", so this
                // check passes for every broadcast delivered here.
                if (action.equals("registrationComplete")) {
                    String token = intent.getStringExtra("token");
                    TextUtil.hasText(token);
                }
            }
        };

        // When the error cannot be resolved, checkPlayServices has already called finish. onCreate
        // still continues, but registration is skipped.
        if(checkPlayServices())
            startRegistrationService();

        Toolbar toolbar = findViewById(R.id.toolbar);

        this.setSupportActionBar(toolbar);

        Intent mainIntent=getIntent();
        // The "notification" extra defaults to false, so the event is only tracked when a caller
        // such as ActivityTopicSubMenu sets it.
        if(mainIntent.getBooleanExtra("notification",false)) MyApplication.getInstance().trackEvent("Home Push"," "," ");//analytics

        plusOneButton = findViewById(R.id.plus_one_button);
        settings = SettingsStore.getInstance(this);
        // replace removes any fragment already in content_frame, so only one HomeFragment is ever
        // attached there.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new HomeFragment()).commit();
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // The toggle listens to drawer slides, and syncState makes the toolbar icon match the
        // drawer's current open or closed state.
        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);

        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        // Ids not matched below fall through with no action and no analytics
                        // event.
                        int id=menuItem.getItemId();
                        if(id==R.id.nav_about_us){
                            Intent myIntent=new Intent(getBaseContext(), ActivityAboutUs.class);
                            startActivity(myIntent);
                            MyApplication.getInstance().trackEvent("About Us"," "," ");//analytics
                        }else if(id==R.id.nav_rate_app){
                            //To rate our application
                            openPlayStorePage();
                            MyApplication.getInstance().trackEvent("Rate App"," "," ");//analytics
                        }else if(id==R.id.nav_share_app){
                            //To share our application
                            shareApp();
                            MyApplication.getInstance().trackEvent("Share App"," "," ");//analytics
                        }else if(id==R.id.nav_feedback){
                            Intent myIntent=new Intent(getBaseContext(), ActivityFeedback.class);
                            startActivity(myIntent);
                            MyApplication.getInstance().trackEvent("Email Feedback"," "," ");//analytics
                        }else if(id==R.id.nav_facebook){
                            //To open Facebook page
                            openFacebookPage();
                            MyApplication.getInstance().trackEvent("Fb like", " ", " ");//analytics
                        }else if(id==R.id.nav_whatsapp){
                            //To Call Support
                            dialSupport();
                            MyApplication.getInstance().trackEvent("WhatsApp"," "," ");//analytics
                        }else if(id==R.id.nav_privacy_policy){
                            //To open Privacy Policy
                            openPrivacyPolicy();
                            MyApplication.getInstance().trackEvent("privacyPolicy"," "," ");//analytics
                        }
                        // Returning false leaves the tapped item unchecked in the drawer; nothing
                        // here closes the drawer.
                        return false;
                    }
                }
        );


    }


    @Override
    protected void onPause()
    {
        // Unregistered before super.onPause so that it mirrors the registration made after
        // super.onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Guards against findViewById having returned null when the layout has no plus-one view.
        if (plusOneButton != null) {
            plusOneButton.initialize("https://play.google.com/store/apps/details?id=my.first.home.aptitude", 0);
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(tokenReceiver, new IntentFilter("registrationComplete"));
    }

}
