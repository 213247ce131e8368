/*
 * Holds the current post filter, which starts as a filter over an empty list.
 */
package app.store;

import java.util.ArrayList;

import mobi.dalmetix.app.domain.models.PostFilter;

public class PostFilterStore {

    public static PostFilterStore instance;

    public PostFilter filter = new PostFilter(new ArrayList<>());

    public PostFilter getFilter() { return filter; }
    public void setFilter(PostFilter filter) { this.filter = filter; }
}
