package com.applozic.mobicomkit.api.conversation;

/** Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.api.conversation.Message: one chat message. */
public class Message {
    /**
     * Only these few fields are kept; the SDK's real Message also carries much more, such as
     * content type, attachment data, metadata and a delivery status, none of which exist in this
     * stub.
     */
    private String keyString;
    private String message;
    private Long createdAtTime;
    private Integer groupId;
    private String clientGroupId;
    private String to;
    private String contactIds;
    private String sender;
    private boolean sentToServer;
    private boolean delivered;
    private boolean read;
    private boolean sentToMany;

    public String getKeyString() { return keyString; }

    public void setKeyString(String keyString) { this.keyString = keyString; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    public Long getCreatedAtTime() { return createdAtTime; }

    public void setCreatedAtTime(Long createdAtTime) { this.createdAtTime = createdAtTime; }

    public Integer getGroupId() { return groupId; }

    public void setGroupId(Integer groupId) { this.groupId = groupId; }

    public String getClientGroupId() { return clientGroupId; }

    public void setClientGroupId(String clientGroupId) { this.clientGroupId = clientGroupId; }

    public String getTo() { return to; }

    public void setTo(String to) { this.to = to; }

    public String getContactIds() { return contactIds; }

    public void setContactIds(String contactIds) { this.contactIds = contactIds; }

    public String getSender() { return sender; }

    public void setSender(String sender) { this.sender = sender; }

    public boolean isSentToServer() { return sentToServer; }

    public void setSentToServer(boolean sentToServer) { this.sentToServer = sentToServer; }

    public boolean getDelivered() { return delivered; }

    public void setDelivered(boolean delivered) { this.delivered = delivered; }

    public boolean isRead() { return read; }

    public void setRead(boolean read) { this.read = read; }

    public boolean isDeliveredAndRead() { return delivered && read; }

    public boolean isSentToMany() { return sentToMany; }

    public void setSentToMany(boolean sentToMany) { this.sentToMany = sentToMany; }

    @Override
    public String toString() {
        return "Message{" + keyString + ", to=" + to + ", group=" + groupId + ", '" + message + "'}";
    }
}
