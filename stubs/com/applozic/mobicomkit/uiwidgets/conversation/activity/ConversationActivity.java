package com.applozic.mobicomkit.uiwidgets.conversation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.applozic.mobicomkit.channel.service.ChannelService;
import com.applozic.mobicomkit.uiwidgets.conversation.fragment.ConversationFragment;
import com.applozic.mobicommons.people.channel.Channel;

/**
 * Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.uiwidgets.conversation.activity.ConversationActivity: shows one
 * conversation, chosen by the extras "groupId", "clientGroupId" or "userId" ("displayName"/"groupName"
 * as its title).
 */
public class ConversationActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        setContentView(root);
        Bundle args = new Bundle();
        if (getIntent().hasExtra("groupId")) {
            args.putInt("groupId", getIntent().getIntExtra("groupId", 0));
        } else if (getIntent().getStringExtra("clientGroupId") != null) {
            Channel channel = ChannelService.findByClientGroupId(getIntent().getStringExtra("clientGroupId"));
            if (channel != null) {
                args.putInt("groupId", channel.key);
            }
        }
        args.putString("userId", getIntent().getStringExtra("userId"));
        String title = getIntent().getStringExtra("groupName");
        setTitle(title != null ? title : getIntent().getStringExtra("displayName"));
        if (savedInstanceState == null) {
            ConversationFragment fragment = new ConversationFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(root.getId(), fragment).commit();
        }
    }
}
