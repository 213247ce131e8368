/*
 * Injector for the features_v3 CreateAvatarActivity, distinct from the features_v2 class that
 * CreateAvatarActivitySubcomponent targets despite the shared simple name.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.avatarcreation.presentation.CreateAvatarActivity;
import dagger.android.AndroidInjector;

public interface CreateAvatarFeatureActivitySubcomponent
        extends AndroidInjector<CreateAvatarActivity> {

    interface CreateAvatarFeatureActivitySubcomponentBuilder
            extends AndroidInjector.Factory<CreateAvatarActivity> {}
}
