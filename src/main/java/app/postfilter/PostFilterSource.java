package app.postfilter;

import g0.a0_2;

import mobi.dalmetix.app.domain.models.PostFilter;

/**
 * The source of PostFilter values; reset ends the current subscription.
 */
public interface PostFilterSource {

    void subscribe(a0_2<PostFilter> subscriber);

    void reset();
}
