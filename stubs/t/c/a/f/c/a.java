package t.c.a.f.c;

import java.util.Map;

/**
 * Stands for com.applozic.mobicommons.people.channel.Channel (Applozic chat SDK, not served; see the
 * in-memory stand-ins under com.applozic): a chat group.
 */
public class a {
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

    /** Channel.GroupType; g()=getValue. */
    public enum b {
        VIRTUAL((short) 0), PRIVATE((short) 1), PUBLIC((short) 2), SELLER((short) 3), SELF((short) 4),
        BROADCAST((short) 5), OPEN((short) 6), GROUPOFTWO((short) 7);

        private final Short value;

        b(Short value) {
            this.value = value;
        }

        public Short g() {
            return value;
        }
    }
}
