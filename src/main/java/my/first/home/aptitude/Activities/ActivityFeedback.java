/*
 * Collects user feedback and hands it to a mail app. onCreate binds the three input fields and
 * points the send button at sendFeedback. sendFeedback checks the inputs in a fixed order and
 * either shows the first problem found or starts a mailto intent. The fields are only assigned in
 * onCreate, so sendFeedback depends on onCreate having run.
 */
package my.first.home.aptitude.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import my.first.home.aptitude.R;

import utils.MessageUtil;
import utils.TextUtil;

/**
 * This screen has email, subject and message fields that are checked by sendFeedback, which then
 * hands the feedback to the mail app.
 */
public class ActivityFeedback extends AppCompatActivity {

    private EditText emailField;
    private EditText subjectField;
    private EditText messageField;
    private ProgressDialog progressDialog;
    /**
     * Recipient placed in the mailto URI built by sendFeedback.
     */
    private static final String feedbackAddress = "feedback@aptitude.example";


    public void sendFeedback() {

        // Only the email is trimmed before checking; subject and message are checked and sent
        // exactly as typed.
        String email = emailField.getText().toString().trim();
        String message = messageField.getText().toString();
        String subject = subjectField.getText().toString();
        String messageText = null;

        // Only the first failing check sets messageText. For example, an empty email together with
        // an empty subject shows just "Please enter Email."
        if(!TextUtil.hasText(email))
            messageText="Please enter Email.";
        else if(!Patterns.EMAIL_ADDRESS.matcher(email).matches())
            messageText="Email is not valid.";
        else if(!TextUtil.hasText(subject))
            messageText="Please Enter subject.";
        else if(!TextUtil.hasText(message))
            messageText="Please Enter feedback message.";


        // A non-null messageText means validation failed, so the mail intent is never built.
        if(messageText != null)
        {
            MessageUtil.show(messageText, getBaseContext());
            return;
        }

        // ACTION_SENDTO with a mailto URI limits the handlers to email apps and fixes the
        // recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + feedbackAddress));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message + "\n\nFrom: " + email);
        startActivity(intent);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Give feedback");
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressDialog = new ProgressDialog(this);

        emailField = findViewById(R.id.email);
        subjectField = findViewById(R.id.subject);
        messageField = findViewById(R.id.message);

        // Puts the cursor in the email field, which is also the first field validated.
        emailField.requestFocus();

        Button sendButton = findViewById(R.id.send_button);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFeedback();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home)
            onBackPressed();

        // Returns true for every item, including ones other than home.
        return true;
    }

}
