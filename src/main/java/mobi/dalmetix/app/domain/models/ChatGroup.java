/*
 * Identifies a chat group by its id and display name.
 */
package mobi.dalmetix.app.domain.models;

public class ChatGroup {

    public String groupId;
    public String groupName;

}
