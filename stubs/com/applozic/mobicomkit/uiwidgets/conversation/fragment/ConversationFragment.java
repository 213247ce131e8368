package com.applozic.mobicomkit.uiwidgets.conversation.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.applozic.mobicomkit.api.conversation.Message;
import com.applozic.mobicomkit.api.conversation.MobiComConversationService;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.uiwidgets.conversation.fragment.ConversationFragment: the messages of
 * one conversation (arguments "groupId" or "userId") and a box to send a new one.
 */
public class ConversationFragment extends Fragment {
    /**
     * The screen is a plain list of message texts with an input box and an OK button; the real SDK
     * fragment is a full chat view with message bubbles, sender names, times and attachment
     * controls.
     */
    private ListView messages;
    private Integer groupId;
    private String userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        groupId = args.containsKey("groupId") ? args.getInt("groupId") : null;
        userId = args.getString("userId");
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        messages = new ListView(inflater.getContext());
        root.addView(messages, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        EditText input = new EditText(inflater.getContext());
        root.addView(input);
        Button send = new Button(inflater.getContext());
        send.setText(android.R.string.ok);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            Message message = new Message();
            message.setGroupId(groupId);
            message.setTo(userId);
            message.setMessage(text);
            new MobiComConversationService(v.getContext()).sendMessage(message);
            input.setText("");
            refresh();
        });
        root.addView(send);
        refresh();
        return root;
    }

    public void refresh() {
        List<String> rows = new ArrayList<>();
        for (Message message : MobiComConversationService.getConversation(groupId, userId)) {
            message.setRead(true); // shown: no longer counted as unread
            rows.add(message.getMessage());
        }
        messages.setAdapter(new ArrayAdapter<>(messages.getContext(), android.R.layout.simple_list_item_1, rows));
    }
}
