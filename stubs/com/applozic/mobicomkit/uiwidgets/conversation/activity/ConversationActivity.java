package com.applozic.mobicomkit.uiwidgets.conversation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView heading = new TextView(this); // the title: the app's theme shows no action bar
        heading.setTextSize(20);
        heading.setPadding(32, 32, 32, 32);
        page.addView(heading);
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        page.addView(root, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(page);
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
        heading.setText(getTitle());
        if (savedInstanceState == null) {
            ConversationFragment fragment = new ConversationFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(root.getId(), fragment).commit();
        }
    }
}
