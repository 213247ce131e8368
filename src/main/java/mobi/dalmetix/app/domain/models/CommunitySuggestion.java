package mobi.dalmetix.app.domain.models;

import java.io.Serializable;

/**
 * One community offered while the user types a search.
 */
public class CommunitySuggestion implements Serializable {

    public String id;
    public String communityId;
    public String key;
    public String name;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getCommunityId() { return communityId; }
    public void setCommunityId(String communityId) { this.communityId = communityId; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public CommunitySuggestion() {
    }

    /** The id is also the community id and the key. */
    public CommunitySuggestion(String id) {
        this.id = id;
        this.communityId = id;
        this.key = id;
    }
}
