package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.stories.presentation.StoriesViewActivity;

/**
 * Binds StoriesViewActivity; keep the Builder's type argument identical to this one.
 */
public interface StoriesViewSubcomponent extends u.a.a<StoriesViewActivity> {

    interface Builder extends u.a.a.a_2<StoriesViewActivity> { }

}
