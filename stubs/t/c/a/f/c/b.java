package t.c.a.f.c;

/** Stands for com.applozic.mobicommons.people.channel.ChannelMetadata (Applozic chat SDK, not served). */
public class b {
    public String createGroupMessage;
    public String addMemberMessage;
    public String removeMemberMessage;
    public String groupNameChangeMessage;
    public String JoinMemberMessage;
    public String groupLeftMessage;
    public String groupIconChangeMessage;
    public String deletedGroupMessage;
}
