package app.data.repository3;

import g0.w_2;

import mobi.dalmetix.app.domain.models.PostFilter;

public interface PostFilterRepository extends CrudRepository<PostFilter> {
    /**
     * An interface rather than abstract class; getFilter takes no arguments, unlike getById.
     */
    w_2<PostFilter> getFilter();
}
