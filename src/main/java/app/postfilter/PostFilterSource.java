/*
 * Hands a PostFilter to a single-value subscriber, and lets callers reset the source.
 */
package app.postfilter;

import rx.SingleSubscriber;

import mobi.dalmetix.app.domain.models.PostFilter;

public interface PostFilterSource {

    void subscribe(SingleSubscriber<PostFilter> subscriber);

    void reset();
}
