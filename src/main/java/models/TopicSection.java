/*
 * A mutable holder for which of a topic's three sections are on, plus the topic itself. It has
 * setters only, so nothing in this class reads the values back.
 */
package models;

/**
 * One section of a topic's menu: tutorials, formulae or questions.
 */
public class TopicSection {

    private boolean tutorials;
    private boolean formulae;
    private boolean questions;
    private Topic topic;

    public void setTutorials(boolean tutorials) {
        this.tutorials = tutorials;
    }

    public void setFormulae(boolean formulae) {
        this.formulae = formulae;
    }

    public void setQuestions(boolean questions) {
        this.questions = questions;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }
}
