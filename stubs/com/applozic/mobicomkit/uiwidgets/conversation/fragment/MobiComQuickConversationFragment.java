package com.applozic.mobicomkit.uiwidgets.conversation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.applozic.mobicomkit.api.conversation.Message;
import com.applozic.mobicomkit.api.conversation.SyncCallService;
import com.applozic.mobicomkit.channel.service.ChannelService;
import com.applozic.mobicomkit.contact.AppContactService;
import com.applozic.mobicomkit.uiwidgets.conversation.activity.MobiComKitActivityInterface;
import com.applozic.mobicommons.people.channel.Channel;
import com.applozic.mobicommons.people.contact.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.uiwidgets.conversation.fragment.MobiComQuickConversationFragment: the
 * list of conversations, each with its latest message; a tap opens it through the host screen.
 */
public class MobiComQuickConversationFragment extends Fragment {
    private ListView listView;
    private final List<Message> latest = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Message message = latest.get(position);
            if (!(getActivity() instanceof MobiComKitActivityInterface)) {
                return;
            }
            Channel channel = ChannelService.getChannel(message.getGroupId());
            Contact contact = channel == null ? new AppContactService(getContext()).getContactById(message.getTo()) : null;
            ((MobiComKitActivityInterface) getActivity())
                    .onQuickConversationFragmentItemClick(view, contact, channel, null, null);
        });
        refresh();
        return listView;
    }

    public void refresh() {
        if (listView == null) {
            return;
        }
        latest.clear();
        latest.addAll(SyncCallService.getInstance(getContext()).getLatestMessagesGroupByPeople());
        List<String> rows = new ArrayList<>();
        for (Message message : latest) {
            Channel channel = ChannelService.getChannel(message.getGroupId());
            String title = channel != null ? channel.name
                    : new AppContactService(getContext()).getContactById(message.getTo()).getDisplayName();
            rows.add(title + ": " + message.getMessage());
        }
        // Each row here is only the title and the message text in a plain simple_list_item_1
        // layout, whereas the SDK's conversation list rows also show a profile picture and the
        // message time.
        listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_1, rows));
    }
}
