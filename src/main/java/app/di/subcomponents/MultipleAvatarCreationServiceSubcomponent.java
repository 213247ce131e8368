package app.di.subcomponents;

import mobi.dalmetix.app.domain.services.avatars.MultipleAvatarCreationService;

/**
 * Targets a service rather than a screen; builder type must match.
 */
public interface MultipleAvatarCreationServiceSubcomponent
        extends u.a.a<MultipleAvatarCreationService> {

    interface MultipleAvatarCreationServiceSubcomponentBuilder
            extends u.a.a.a_2<MultipleAvatarCreationService> {}
}
