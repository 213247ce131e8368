package com.applozic.mobicommons.people.channel;

import java.util.Map;

/** Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicommons.people.channel.Channel: a chat group. */
public class Channel {
    public Integer key;
    public String clientGroupId;
    public String name;
    public Short type;
    public Map<String, String> metadata;

    public Integer getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getClientGroupId() {
        return clientGroupId;
    }

    /** Channel.GroupType. */
    public enum GroupType {
        VIRTUAL((short) 0), PRIVATE((short) 1), PUBLIC((short) 2), SELLER((short) 3), SELF((short) 4),
        BROADCAST((short) 5), OPEN((short) 6), GROUPOFTWO((short) 7);

        private final Short value;

        GroupType(Short value) {
            this.value = value;
        }

        public Short getValue() {
            return value;
        }
    }
}
