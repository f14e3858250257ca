/*
 * Points the layout's web view at the URL that pageUrl picks from the passed topic, which is the
 * tutorial URL here. ActivityFormulae reuses this whole onCreate and overrides only pageUrl to
 * load the formulae URL instead.
 */
package my.first.home.aptitude.Activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import models.Topic;

import my.first.home.aptitude.R;

/**
 * Shows the tutorial page of the Topic passed under "topic_id".
 */
public class ActivityTutorials extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        Topic topic = (Topic)getIntent().getSerializableExtra("topic_id");
        WebView webView = findViewById(R.id.web_view);
        webView.loadUrl(pageUrl(topic));
    }

    protected String pageUrl(Topic topic) {
        return topic.getTutorialsUrl();
    }
}
