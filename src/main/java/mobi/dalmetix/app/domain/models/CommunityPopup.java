/*
 * Holds one popup request for a community in a plain serializable bean: the community it belongs
 * to, an image address and a repeat flag.
 */
package mobi.dalmetix.app.domain.models;

import java.io.Serializable;

/**
 * A popup the server asks to show for a community.
 */
public class CommunityPopup implements Serializable {

    public String communityId;
    public String imageUrl;
    public boolean repeat;

    public String getCommunityId() { return communityId; }
    public void setCommunityId(String communityId) { this.communityId = communityId; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public boolean isRepeat() { return repeat; }
    public void setRepeat(boolean repeat) { this.repeat = repeat; }

    public CommunityPopup() {
    }

    /**
     * Only the community is set, so imageUrl stays null and repeat stays false until set.
     */
    public CommunityPopup(String communityId) {
        this.communityId = communityId;
    }

    /**
     * This is a snake-case alias that returns the same communityId field.
     */
    public String getCommunity_id() {
        return communityId;
    }
}
