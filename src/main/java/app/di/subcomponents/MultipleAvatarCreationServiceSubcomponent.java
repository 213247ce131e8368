/*
 * Declares an injector for the MultipleAvatarCreationService service rather than a screen; its
 * factory creates the injector from the service instance.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.domain.services.avatars.MultipleAvatarCreationService;
import dagger.android.AndroidInjector;

public interface MultipleAvatarCreationServiceSubcomponent
        extends AndroidInjector<MultipleAvatarCreationService> {

    interface MultipleAvatarCreationServiceSubcomponentBuilder
            extends AndroidInjector.Factory<MultipleAvatarCreationService> {}
}
