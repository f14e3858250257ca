/*
 * Lists the topics from TopicLoader.loadAll as one-line rows labelled by Topic.toString. A tap
 * starts ActivityTopicSubMenu with the tapped Topic. The same list backs both the adapter and the
 * click handler, so a row's position indexes it directly.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import java.util.List;

import models.Topic;

import my.first.home.aptitude.Activities.ActivityTopicSubMenu;
import my.first.home.aptitude.c.TopicLoader;

/**
 * The home list of topics. A tap opens the topic's menu with the Topic under "topic_id".
 */
public class HomeFragment extends ListFragment {

    private List<Topic> topics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadAll throws when the asset can't be read or parsed, so a broken file stops the
        // fragment here instead of showing an empty list.
        topics = TopicLoader.loadAll(requireContext());
        setListAdapter(new ArrayAdapter<Topic>(requireContext(), android.R.layout.simple_list_item_1, topics));
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), ActivityTopicSubMenu.class);
        intent.putExtra("topic_id", topics.get(position));
        startActivity(intent);
    }
}
