/*
 * Injector for UserProfileFragment from the userregisteration package; the nested factory creates
 * it from the fragment being injected.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.UserProfileFragment;
import dagger.android.AndroidInjector;

public interface UserProfileFragmentSubcomponent
        extends AndroidInjector<UserProfileFragment> {

    interface UserProfileFragmentSubcomponentBuilder
            extends AndroidInjector.Factory<UserProfileFragment> {}
}
