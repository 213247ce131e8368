package com.applozic.mobicomkit.api.people;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.applozic.mobicommons.people.channel.ChannelMetadata;

/** Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.api.people.ChannelInfo: what a new group is made from. */
public class ChannelInfo {
    private final String groupName;
    private final List<String> groupMemberList;
    private Short type;
    private ChannelMetadata channelMetadata;
    private Map<String, String> metadata;
    private String clientGroupId;

    public ChannelInfo(String groupName, List<String> groupMemberList) {
        this.groupName = groupName;
        this.groupMemberList = new ArrayList<>(groupMemberList);
    }

    public String getGroupName() { return groupName; }

    public List<String> getGroupMemberList() { return groupMemberList; }

    public Short getType() { return type; }

    public void setType(Short type) { this.type = type; }

    public ChannelMetadata getChannelMetadata() { return channelMetadata; }

    public void setChannelMetadata(ChannelMetadata channelMetadata) { this.channelMetadata = channelMetadata; }

    public Map<String, String> getMetadata() { return metadata; }

    public void setMetadata(Map<String, String> metadata) { this.metadata = metadata; }

    public String getClientGroupId() { return clientGroupId; }

    public void setClientGroupId(String clientGroupId) { this.clientGroupId = clientGroupId; }

    @Override
    public String toString() {
        return "ChannelInfo{" + groupName + ", " + clientGroupId + ", members=" + groupMemberList + "}";
    }
}
