/*
 * Parses the bundled JSON array into Topic objects in array order. load finds one topic by id by
 * scanning that list. Nothing is cached, so each call to either method reopens and reparses the
 * asset.
 */
package my.first.home.aptitude.c;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import models.Topic;

/**
 * Reads the topics from assets/topics.json, which ships with the app.
 */
public final class TopicLoader {

    public static List<Topic> loadAll(Context context) {
        try (InputStream in = context.getAssets().open("topics.json")) {
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            List<Topic> topics = new ArrayList<Topic>();
            for (int i = 0; i < array.length(); i++) {
                topics.add(new Topic(array.getJSONObject(i)));
            }
            return topics;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("assets/topics.json can't be read", e);
        }
    }

    /**
     * Gives the topic with this id, or null when there is none.
     */
    public static Topic load(int id, Context context) {
        for (Topic topic : loadAll(context)) {
            if (topic.getId() == id) {
                return topic;
            }
        }
        return null;
    }
}
