/*
 * Carries a place-based post search: the radius, tag and time it was made with, the total and
 * more-results flag, the tags on offer, and the posts split into groups. Each PostGroup gets its
 * category and sub-type at construction. Its posts list is set later and is null until then.
 * Several accessors read one field: isHasMore and getHasMore, getPostGroups and getGroups, and a
 * group's getPosts, posts and items.
 */
package mobi.dalmetix.app.domain.models;

import java.io.Serializable;
import java.util.List;

/**
 * Posts found around a place, in groups (one group per category and sub-type).
 */
public class PostSearchResult implements Serializable {

    /**
     * radius and time are Integer, so they stay null until set, and the five-argument constructor
     * accepts null for both.
     */
    public Integer radius;
    public String tag;
    public Integer time;
    public int totalCount;
    public boolean hasMore;
    public List<String> tags;
    public List<PostGroup> postGroups;

    public Integer getRadius() { return radius; }
    public void setRadius(Integer radius) { this.radius = radius; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public Integer getTime() { return time; }
    public void setTime(Integer time) { this.time = time; }
    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
    public boolean isHasMore() { return hasMore; }
    public void setHasMore(boolean hasMore) { this.hasMore = hasMore; }
    public List<String> getTags() { return tags; }
    public void setTags(List<String> tags) { this.tags = tags; }
    public List<PostGroup> getPostGroups() { return postGroups; }
    public void setPostGroups(List<PostGroup> postGroups) { this.postGroups = postGroups; }

    /** The posts of one category and sub-type. */
    public static class PostGroup implements Serializable {
        /**
         * Being final, a group's sub-type and category cannot change after construction, while
         * posts can be replaced.
         */
        public final String subType;
        public final String category;
        public List<Post> posts;

        public PostGroup(String subType, String category) {
            this.subType = subType;
            this.category = category;
        }

        public String getSubType() { return subType; }
        public String getCategory() { return category; }
        public List<Post> getPosts() { return posts; }
        public void setPosts(List<Post> posts) { this.posts = posts; }
        public List<Post> posts() { return posts; }
        public List<Post> items() { return posts; }
    }

    public PostSearchResult() {
    }

    /**
     * Leaves tags and postGroups null, so getGroups returns null until postGroups is set.
     */
    public PostSearchResult(Integer radius, String tag, Integer time, int totalCount, boolean hasMore) {
        this.radius = radius;
        this.tag = tag;
        this.time = time;
        this.totalCount = totalCount;
        this.hasMore = hasMore;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public List<PostGroup> getGroups() {
        return postGroups;
    }

}
