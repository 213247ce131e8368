package com.applozic.mobicommons.people.channel;

/** Stand-in for com.applozic.mobicommons.people.channel.ChannelMetadata (Applozic chat SDK, not served): the texts of a group's event messages. */
public class ChannelMetadata {
    public String createGroupMessage;
    public String addMemberMessage;
    public String removeMemberMessage;
    public String groupNameChangeMessage;
    public String JoinMemberMessage;
    public String groupLeftMessage;
    public String groupIconChangeMessage;
    public String deletedGroupMessage;
}
