/*
 * Declares the injector for the features_v2 CreateAvatarActivity;
 * CreateAvatarFeatureActivitySubcomponent covers the features_v3 class of the same name.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.CreateAvatarActivity;
import dagger.android.AndroidInjector;

public interface CreateAvatarActivitySubcomponent
        extends AndroidInjector<CreateAvatarActivity> {

    interface CreateAvatarActivitySubcomponentBuilder
            extends AndroidInjector.Factory<CreateAvatarActivity> {}
}
