/*
 * Builds the paper list from the topic's five counts into two parallel lists: paperNumbers holds
 * each shown paper's 1-based number and paperNames its label. The tapped row's position indexes
 * paperNumbers, which gives the real paper number even when earlier papers are skipped. That
 * number goes to ActivityQuestions together with the same topic.
 */
package my.first.home.aptitude.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import models.Topic;

import my.first.home.aptitude.R;

/**
 * Lists the question papers of the Topic passed under "topic_id" that have questions. A tap opens
 * ActivityQuestions with the topic and the paper's number.
 */
public class ActivityQuestionIndex extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_index);
        // Without a "topic_id" extra this is null, and the first getter call below throws.
        final Topic topic = (Topic)getIntent().getSerializableExtra("topic_id");

        int[] paperCounts = {topic.getPaper1Count(), topic.getPaper2Count(), topic.getPaper3Count(),
                topic.getPaper4Count(), topic.getPaper5Count()};
        final ArrayList<Integer> paperNumbers = new ArrayList<Integer>();
        ArrayList<String> paperNames = new ArrayList<String>();
        // Example: counts {5, 0, 3, 0, 0} give paperNumbers [1, 3] and the rows "Question Paper 1"
        // and "Question Paper 3", so a tap on the second row sends 3, not 2.
        for (int i = 0; i < paperCounts.length; i++) {
            if (paperCounts[i] > 0) {
                paperNumbers.add(i + 1);
                paperNames.add("Question Paper " + (i + 1));
            }
        }

        ListView paperList = findViewById(R.id.paper_list);
        paperList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, paperNames));
        paperList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getBaseContext(), ActivityQuestions.class);
                intent.putExtra("topic_id", topic);
                intent.putExtra("question_paper_number", paperNumbers.get(position).intValue());
                startActivity(intent);
            }
        });
    }
}
