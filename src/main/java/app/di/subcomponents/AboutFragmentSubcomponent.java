package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.communitypage.presentation.about.AboutFragment;

/**
 * Binds AboutFragment from features_v3; the Builder must use the same type.
 */
public interface AboutFragmentSubcomponent extends u.a.a<AboutFragment> {

    interface Builder extends u.a.a.a_2<AboutFragment> { }

}
