package com.applozic.mobicommons.people.channel;

/**
 * Stand-in for the Applozic chat SDK (not served; no chat server here): com.applozic.mobicommons.people.channel.ChannelUtils,
 * getChannelTitleName(channel, loggedInUserId) = the channel's name.
 */
public final class ChannelUtils {
    private ChannelUtils() {
    }

    public static String getChannelTitleName(Channel channel, String loggedInUserId) {
        return channel == null ? null : channel.name;
    }
}
