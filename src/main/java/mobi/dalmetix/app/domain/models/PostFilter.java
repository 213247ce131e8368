/*
 * Wraps the list of tags that a wall may be filtered by, kept as given and null until set.
 */
package mobi.dalmetix.app.domain.models;

import java.io.Serializable;
import java.util.List;

/**
 * The tags a wall can be filtered by.
 */
public class PostFilter implements Serializable {

    public List<String> tags;

    public List<String> getTags() { return tags; }
    public void setTags(List<String> tags) { this.tags = tags; }

    public PostFilter() {
    }

    public PostFilter(List<String> tags) {
        this.tags = tags;
    }
}
