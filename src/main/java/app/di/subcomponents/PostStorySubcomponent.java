package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.stories.presentation.customisation.PostStoryActivity;

/**
 * Binds PostStoryActivity; keep the Builder's type argument identical to this one.
 */
public interface PostStorySubcomponent extends u.a.a<PostStoryActivity> {

    interface Builder extends u.a.a.a_2<PostStoryActivity> { }

}
