/*
 * Interface for PostFilter that adds getFilter, which yields one filter as a Single rather than as
 * an Observable.
 */
package app.data.cloud;

import rx.Single;

import mobi.dalmetix.app.domain.models.PostFilter;

public interface PostFilterRepository extends CrudRepository<PostFilter> {
    Single<PostFilter> getFilter();
}
