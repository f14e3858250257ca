/*
 * Shows the menu for one topic, offering tutorials, formulae and questions. onCreate reads the
 * Topic from the "topic_id" extra, saves its id in SettingsStore and sets the title. It shows each
 * button whose topic flag equals 1 and makes each button start its screen with the same Topic.
 * When the screen was opened from a notification, back first starts ActivityMain with the
 * notification flag and then closes this screen.
 */
package my.first.home.aptitude.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import models.Topic;
import models.TopicSection;

import my.first.home.aptitude.analytics.MyApplication;
import my.first.home.aptitude.R;

import utils.SettingsStore;

public class ActivityTopicSubMenu extends AppCompatActivity {

    /**
     * Set from the intent in onCreate and read by onBackPressed.
     */
    private boolean fromNotification=false;

    @Override
    public void onBackPressed() {
        // Starting ActivityMain before super.onBackPressed finishes this screen means the user
        // lands on the main screen instead of leaving the app.
        if(fromNotification){
            Intent intent=new Intent(this,ActivityMain.class);
            intent.putExtra("notification",true);
            this.startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_sub_menu);
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);

        Intent intent=getIntent();
        fromNotification=intent.getBooleanExtra("notification",false);

        Button tutorialsButton = findViewById(R.id.tutorials_button);
        Button formulaeButton = findViewById(R.id.formulae_button);
        Button questionsButton = findViewById(R.id.questions_button);
        // Final because the three click listeners below capture this same Topic and pass it on.
        final Topic topic = (Topic)getIntent().getSerializableExtra("topic_id");

        if(fromNotification) MyApplication.getInstance().trackEvent("Push "+topic.getName()," "," ");//analytics

        SettingsStore settings = SettingsStore.getInstance(this);
        // Stored under "topic_id", the same key used for the intent extras.
        settings.put("topic_id", topic.getId());
        this.getSupportActionBar().setTitle("Menu " + topic.getName());
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ArrayList<TopicSection> availableTopicSections = new ArrayList<TopicSection>();
        TopicSection tutorials = new TopicSection();
        tutorials.setTutorials(true);
        tutorials.setTopic(topic);
        TopicSection formulae = new TopicSection();
        formulae.setFormulae(true);
        formulae.setTopic(topic);
        TopicSection questions = new TopicSection();
        questions.setQuestions(true);
        questions.setTopic(topic);

        // Only a flag equal to 1 counts as enabled. Any other value, such as 0 or 2, leaves that
        // button at its layout visibility.
        boolean formulaeEnabled = topic.getFormulaeFlag() == 1;
        boolean tutorialsEnabled = topic.getTutorialsFlag() == 1;
        boolean questionsEnabled = topic.getQuestionsFlag() == 1;
        if(tutorialsEnabled){
            tutorialsButton.setVisibility(View.VISIBLE);
        }
        if(formulaeEnabled) {
            availableTopicSections.add(formulae);
            formulaeButton.setVisibility(View.VISIBLE);
        }
        if(questionsEnabled) {
            questionsButton.setVisibility(View.VISIBLE);

        }


        tutorialsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each target screen gets the Topic under "topic_id", the key this screen read it
                // from.
                Intent intent = new Intent(getBaseContext(), ActivityTutorials.class);
                intent.putExtra("topic_id", topic);
                startActivity(intent);
            }
        });
        formulaeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getBaseContext(), ActivityFormulae.class);
                intent.putExtra("topic_id", topic);
                startActivity(intent);
            }
        });
        questionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getBaseContext(), ActivityQuestionIndex.class);
                intent.putExtra("topic_id", topic);
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so it also returns to ActivityMain when the
        // screen was opened from a notification.
        if(item.getItemId() == android.R.id.home)
            onBackPressed();

        return true;
    }
}
