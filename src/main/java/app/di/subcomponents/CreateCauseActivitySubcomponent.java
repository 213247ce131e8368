package app.di.subcomponents;

import mobi.dalmetix.app.features_v2.cause.presentation.create.CreateCauseActivity;

/**
 * Subcomponent and builder share the CreateCauseActivity type argument; change both together.
 */
public interface CreateCauseActivitySubcomponent
        extends u.a.a<CreateCauseActivity> {

    interface CreateCauseActivitySubcomponentBuilder
            extends u.a.a.a_2<CreateCauseActivity> {}

}
