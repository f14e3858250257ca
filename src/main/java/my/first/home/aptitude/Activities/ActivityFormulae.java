package my.first.home.aptitude.Activities;

import models.Topic;

/**
 * Shows the formulae page of the Topic passed under "topic_id".
 */
public class ActivityFormulae extends ActivityTutorials {

    @Override
    protected String pageUrl(Topic topic) {
        return topic.getFormulaeUrl();
    }
}
