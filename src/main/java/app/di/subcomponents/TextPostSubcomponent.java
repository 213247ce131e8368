package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.stories.presentation.TextPostActivity;

/**
 * Binds TextPostActivity; keep the Builder's type argument identical to this one.
 */
public interface TextPostSubcomponent extends u.a.a<TextPostActivity> {

    interface Builder extends u.a.a.a_2<TextPostActivity> { }

}
