package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.profile.presentation.events.creation.CreateEventActivity;

/**
 * Subcomponent and builder share the CreateEventActivity type argument; change both together.
 */
public interface CreateEventActivitySubcomponent
        extends u.a.a<CreateEventActivity> {

    interface CreateEventActivitySubcomponentBuilder
            extends u.a.a.a_2<CreateEventActivity> {}
}
