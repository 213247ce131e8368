package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity;

/**
 * Subcomponent and builder share the NewHomePageActivity type argument; change both together.
 */
public interface NewHomePageActivitySubcomponent
        extends u.a.a<NewHomePageActivity> {

    interface NewHomePageActivitySubcomponentBuilder
            extends u.a.a.a_2<NewHomePageActivity> {}
}
