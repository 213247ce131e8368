package com.applozic.mobicomkit.channel.service;

import android.content.Context;

import com.applozic.mobicomkit.api.account.user.MobiComUserPreference;
import com.applozic.mobicomkit.api.people.ChannelInfo;
import com.applozic.mobicommons.people.channel.Channel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.channel.service.ChannelService: groups and their members. */
public class ChannelService {
    static final Map<Integer, Channel> CHANNELS = new LinkedHashMap<>();
    static final Map<Integer, List<String>> MEMBERS = new HashMap<>();
    private final Context context;

    private ChannelService(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ChannelService getInstance(Context context) {
        return new ChannelService(context);
    }

    public static Channel getChannel(Integer key) {
        synchronized (CHANNELS) {
            return key == null ? null : CHANNELS.get(key);
        }
    }

    public static Channel findByClientGroupId(String clientGroupId) {
        synchronized (CHANNELS) {
            for (Channel channel : CHANNELS.values()) {
                if (clientGroupId.equals(channel.clientGroupId)) {
                    return channel;
                }
            }
            return null;
        }
    }

    /** The group of two with the info's client group id, made on first use with the logged-in user as a member. */
    public Channel createGroupOfTwo(ChannelInfo info) {
      synchronized (CHANNELS) {
        Channel existing = info.getClientGroupId() == null ? null : findByClientGroupId(info.getClientGroupId());
        if (existing != null) {
            return existing;
        }
        Channel channel = new Channel();
        channel.key = CHANNELS.size() + 1;
        channel.name = info.getGroupName();
        channel.clientGroupId = info.getClientGroupId();
        channel.type = info.getType();
        channel.metadata = info.getMetadata();
        List<String> members = new ArrayList<>(info.getGroupMemberList());
        String me = MobiComUserPreference.getInstance(context).getUserId();
        if (me != null && !members.contains(me)) {
            members.add(me);
        }
        CHANNELS.put(channel.key, channel);
        MEMBERS.put(channel.key, members);
        return channel;
      }
    }

    public List<String> getMembersOtherThan(Integer key, String userId) {
        List<String> others = new ArrayList<>();
        List<String> members;
        synchronized (CHANNELS) {
            members = MEMBERS.get(key);
        }
        if (members != null) {
            for (String member : members) {
                if (!member.equals(userId)) {
                    others.add(member);
                }
            }
        }
        return others;
    }

    /** The member of a group of two who is not the logged-in user. */
    public String getGroupOfTwoReceiverUserId(Integer key) {
        List<String> others = getMembersOtherThan(key, MobiComUserPreference.getInstance(context).getUserId());
        return others.isEmpty() ? null : others.get(0);
    }
}
