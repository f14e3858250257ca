/*
 * Steps through one question paper of a topic in a WebView. onCreate reads the Topic and the paper
 * number from the intent, works out the paper's range of question numbers and loads the first one.
 * The next and previous buttons move currentQuestion within that range, and loadQuestion loads
 * "<prefix><n>.html" and hides the button at either end. The range, current number and URL prefix
 * are static, so they are shared by every instance until the next onCreate overwrites them.
 */
package my.first.home.aptitude.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import models.Topic;

import my.first.home.aptitude.analytics.MyApplication;
import my.first.home.aptitude.R;

public class ActivityQuestions extends AppCompatActivity {

    private static final String logTag = ActivityQuestions.class.getSimpleName();
    /**
     * Inclusive bounds of the current paper; currentQuestion stays between them.
     */
    private static int firstQuestion;
    private static int lastQuestion;
    private static int currentQuestion;
    private WebView webView;
    private Button nextButton;
    private Button previousButton;
    private static String pageUrlPrefix;

    private void nextQuestion()
    {
        // At lastQuestion a Next press does nothing, so the counter never goes past the paper.
        if(currentQuestion < lastQuestion) {
            currentQuestion++;
            loadQuestion(currentQuestion);
        }
    }

    private void previousQuestion()
    {
        if(currentQuestion > firstQuestion) {
            currentQuestion--;
            loadQuestion(currentQuestion);
        }
    }

    private void loadQuestion(int questionNumber)
    {
        // When a paper has one question, first equals last and both buttons are hidden.
        if(questionNumber == firstQuestion) {
            previousButton.setVisibility(View.GONE);
        }
        else {
            previousButton.setVisibility(View.VISIBLE);
        }
        if(questionNumber == lastQuestion) {
            nextButton.setVisibility(View.GONE);
            Toast.makeText(this, "No more questions", Toast.LENGTH_SHORT).show();
        }
        else {
            nextButton.setVisibility(View.VISIBLE);
        }

        // With prefix P and question 21 the URL is "P21.html".
        String url = pageUrlPrefix + questionNumber + ".html";
        Log.d(logTag, url);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);
        this.nextButton = findViewById(R.id.next_button);
        this.previousButton = findViewById(R.id.previous_button);
        webView = findViewById(R.id.web_view);
        // JavaScript is turned on for the question pages loaded below.
        webView.getSettings().setJavaScriptEnabled(true);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext(ActivityQuestions.this);
            }
        });
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPrevious(ActivityQuestions.this);
            }
        });
        Intent intent = getIntent();
        Topic topic = (Topic)getIntent().getSerializableExtra("topic_id");
        // The default 0 means no paper was given. In that case nothing is loaded and the static
        // range keeps its previous values.
        int questionPaperNumber = intent.getIntExtra("question_paper_number",0);
        int questionNumbers = 0;
        pageUrlPrefix = topic.getQuestionsUrl();
        if(questionPaperNumber != 0) {
            if(questionPaperNumber == 1) {
                questionNumbers = topic.getPaper1Count();
                MyApplication.getInstance().trackEvent(
                        topic.getName() + " Question Paper 1", " ", " "); //analytics
            }else if(questionPaperNumber == 2) {
                questionNumbers = topic.getPaper2Count();
                MyApplication.getInstance().trackEvent(
                        topic.getName() + " Question Paper 2", " ", " ");//analytics


            }
            else if(questionPaperNumber == 3) {
                questionNumbers = topic.getPaper3Count();

                MyApplication.getInstance().trackEvent(
                        topic.getName() + " Question Paper 3", " ", " "); //analytics
            }else if(questionPaperNumber == 4) {
                questionNumbers = topic.getPaper4Count();
                MyApplication.getInstance().trackEvent(
                        topic.getName() + " Question Paper 4 ", " ", " ");//analytics
            }
            else if(questionPaperNumber == 5) {
                questionNumbers = topic.getPaper5Count();
                MyApplication.getInstance().trackEvent(
                        topic.getName() + " Question Paper 5 ", " ", " ");//analytics
            }
            // Each paper uses its own block of 20 numbers. Paper 2 with 15 questions gives first
            // 21, last 35, and the first page loaded is "P21.html".
            firstQuestion = (questionPaperNumber - 1)*20 + 1;
            lastQuestion = firstQuestion + questionNumbers - 1;
            currentQuestion = firstQuestion;
            loadQuestion(currentQuestion);
        }
    }

    /**
     * Static helpers that the button listeners call to reach the private stepping methods.
     */
    static void goNext(ActivityQuestions activity)
    {
        activity.nextQuestion();
    }

    static void goPrevious(ActivityQuestions activity)
    {
        activity.previousQuestion();
    }
}
