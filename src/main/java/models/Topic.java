/*
 * Holds one topic read from a JSON object: its id and name, three section flags, three page URLs
 * and the question counts of five papers. The constructor fills every field once, and there are no
 * setters. The class is Serializable so that screens can hand a whole topic to the next screen as
 * an intent extra.
 */
package models;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One topic of assets/topics.json. A section flag of 1 enables that section, and a paper with a
 * count of 0 has no questions.
 */
public class Topic implements Serializable {

    /**
     * The key TopicLoader.load searches for; nothing here checks that ids are unique, and load
     * returns the first match in file order.
     */
    private final int id;
    private final String name;
    private final int tutorialsFlag;
    private final int formulaeFlag;
    private final int questionsFlag;
    private final String tutorialsUrl;
    private final String formulaeUrl;
    private final String questionsUrl;
    /**
     * ActivityQuestionIndex lists paper n only when its count is above 0, so a negative count
     * hides a paper just as 0 does.
     */
    private final int paper1Count;
    private final int paper2Count;
    private final int paper3Count;
    private final int paper4Count;
    private final int paper5Count;

    /**
     * Only "id" and "name" are required: getInt and getString throw JSONException when they are
     * absent, and TopicLoader turns that into an IllegalStateException for the whole file. The
     * other keys use opt reads, so an object holding only an id and a name gives a topic whose
     * flags and paper counts are all 0.
     */
    public Topic(JSONObject json) throws JSONException {
        id = json.getInt("id");
        name = json.getString("name");
        tutorialsFlag = json.optInt("tutorials");
        formulaeFlag = json.optInt("formulae");
        questionsFlag = json.optInt("questions");
        tutorialsUrl = json.optString("tutorialsUrl");
        formulaeUrl = json.optString("formulaeUrl");
        questionsUrl = json.optString("questionsUrl");
        paper1Count = json.optInt("paper1Count");
        paper2Count = json.optInt("paper2Count");
        paper3Count = json.optInt("paper3Count");
        paper4Count = json.optInt("paper4Count");
        paper5Count = json.optInt("paper5Count");
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTutorialsFlag() {
        return tutorialsFlag;
    }

    public int getFormulaeFlag() {
        return formulaeFlag;
    }

    public int getQuestionsFlag() {
        return questionsFlag;
    }

    public String getTutorialsUrl() {
        return tutorialsUrl;
    }

    public String getFormulaeUrl() {
        return formulaeUrl;
    }

    public String getQuestionsUrl() {
        return questionsUrl;
    }

    public int getPaper1Count() {
        return paper1Count;
    }

    public int getPaper2Count() {
        return paper2Count;
    }

    public int getPaper3Count() {
        return paper3Count;
    }

    public int getPaper4Count() {
        return paper4Count;
    }

    public int getPaper5Count() {
        return paper5Count;
    }

    /**
     * The topic lists show the name.
     */
    @Override
    public String toString() {
        return name;
    }
}
