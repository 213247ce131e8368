package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.stories.presentation.customisation.CustomiseStoryActivity;

/**
 * Binds CustomiseStoryActivity; keep the Builder's type argument identical to this one.
 */
public interface CustomiseStorySubcomponent extends u.a.a<CustomiseStoryActivity> {

    interface Builder extends u.a.a.a_2<CustomiseStoryActivity> { }

}
