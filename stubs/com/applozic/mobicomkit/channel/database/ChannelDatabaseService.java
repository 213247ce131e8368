package com.applozic.mobicomkit.channel.database;

import android.content.Context;

import com.applozic.mobicomkit.channel.service.ChannelService;
import com.applozic.mobicommons.people.channel.Channel;

/** Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.channel.database.ChannelDatabaseService: stored groups by key. */
public class ChannelDatabaseService {
    private ChannelDatabaseService() {
    }

    public static ChannelDatabaseService getInstance(Context context) {
        return new ChannelDatabaseService();
    }

    public Channel getChannelByChannelKey(Integer key) {
        return ChannelService.getChannel(key);
    }
}
