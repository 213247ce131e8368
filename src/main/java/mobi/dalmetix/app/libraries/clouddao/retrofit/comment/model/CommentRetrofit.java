/*
 * Maps one comment from the server's JSON onto public fields that Jackson fills by their annotated
 * keys: author identifiers, text, timestamps and nested replies. Replies use this same class, so a
 * thread arrives as a tree of any depth. Keys the class does not declare are dropped on read, and
 * null fields are left out on write.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.comment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A comment on a post, with its replies.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommentRetrofit {
    /**
     * The comment's own identifier, read from the _id key. It is separate from postId, which names
     * the post the comment belongs to.
     */
    @JsonProperty("_id")
    public String id;
    @JsonProperty("post_id")
    public String postId;
    @JsonProperty("parent_id")
    public String parentId;
    @JsonProperty("user_id")
    public String userId;
    @JsonProperty("avatar_id")
    public String avatarId;
    @JsonProperty("community_id")
    public String communityId;
    @JsonProperty("name")
    public String name;
    @JsonProperty("category")
    public String category;
    @JsonProperty("default_pic")
    public String defaultPic;
    @JsonProperty("comment")
    public String comment;
    /**
     * Both timestamps stay as the server's strings. Nothing in this class parses or compares them,
     * so their format is whatever the JSON carries.
     */
    @JsonProperty("commented_at")
    public String commentedAt;
    @JsonProperty("commented_updated_at")
    public String commentedUpdatedAt;
    /**
     * Each reply is itself a CommentRetrofit that may hold its own replies, so code that walks the
     * thread must recurse. A missing replies key leaves this field null rather than an empty list,
     * so check for null before iterating.
     */
    @JsonProperty("replies")
    public List<CommentRetrofit> replies;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDefaultPic() {
        return defaultPic;
    }

    public void setDefaultPic(String defaultPic) {
        this.defaultPic = defaultPic;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommentedAt() {
        return commentedAt;
    }

    public void setCommentedAt(String commentedAt) {
        this.commentedAt = commentedAt;
    }

    public String getCommentedUpdatedAt() {
        return commentedUpdatedAt;
    }

    public void setCommentedUpdatedAt(String commentedUpdatedAt) {
        this.commentedUpdatedAt = commentedUpdatedAt;
    }

    public List<CommentRetrofit> getReplies() {
        return replies;
    }

    public void setReplies(List<CommentRetrofit> replies) {
        this.replies = replies;
    }
}
