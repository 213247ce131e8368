/*
 * Holds one comment on a post: its text, the post, user and avatar it belongs to, the time string,
 * and the commenter's name and picture. It has plain getters and setters plus a second set of
 * read-only names for the comment list.
 */
package mobi.dalmetix.app.domain.models;

import java.io.Serializable;

/**
 * A comment on a post.
 */
public class Comment implements Serializable {

    public String id;
    public String message;
    public String postId;
    public String userId;
    public String avatarId;
    /**
     * Kept as the server's string; nothing here parses it as a time.
     */
    public String commentedAt;
    public String category;
    public String name;
    /**
     * The one non-string field; serializing a comment needs this Media to be serializable or null.
     */
    public Media defaultPic;
    public String avatarName;
    public String avatarImageUrl;
    public String avatarDescription;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getPostId() { return postId; }
    public void setPostId(String postId) { this.postId = postId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getAvatarId() { return avatarId; }
    public void setAvatarId(String avatarId) { this.avatarId = avatarId; }
    public String getCommentedAt() { return commentedAt; }
    public void setCommentedAt(String commentedAt) { this.commentedAt = commentedAt; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Media getDefaultPic() { return defaultPic; }
    public void setDefaultPic(Media defaultPic) { this.defaultPic = defaultPic; }
    public String getAvatarName() { return avatarName; }
    public void setAvatarName(String avatarName) { this.avatarName = avatarName; }
    public String getAvatarImageUrl() { return avatarImageUrl; }
    public void setAvatarImageUrl(String avatarImageUrl) { this.avatarImageUrl = avatarImageUrl; }
    public String getAvatarDescription() { return avatarDescription; }
    public void setAvatarDescription(String avatarDescription) { this.avatarDescription = avatarDescription; }

    /** The names the comment list reads: the commenter's name, picture, time and user. */
    public String getUserName() { return name; }
    /**
     * Each of these reads the same field as a plain getter, so setting name, defaultPic,
     * commentedAt or userId changes both readings. These names have no setters.
     */
    public Media getPicture() { return defaultPic; }
    public String getCreateTime() { return commentedAt; }
    public String getUserID() { return userId; }

    public Comment() {
    }

    /**
     * Sets only the text; every other field stays null until set, as with the empty constructor.
     */
    public Comment(String message) {
        this.message = message;
    }
}
