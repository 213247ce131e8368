package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.userprofile.presentation.section.ProfileSectionFragment;
import dagger.android.AndroidInjector;

/**
 * The profile section fragment (ProfileSectionFragment) of the v3 user profile.
 * Subcomponent and builder share its type argument; change both together.
 */
public interface InjectedScreenSubcomponent
        extends AndroidInjector<ProfileSectionFragment> {
    interface InjectedScreenSubcomponentBuilder
            extends AndroidInjector.Factory<ProfileSectionFragment> {}
}
