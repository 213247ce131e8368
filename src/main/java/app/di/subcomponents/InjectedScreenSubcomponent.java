package app.di.subcomponents;

import app.screens.InjectedScreen;

/**
 * Subcomponent and builder share the InjectedScreen type argument; change both together.
 */
public interface InjectedScreenSubcomponent
        extends u.a.a<InjectedScreen> {
    interface InjectedScreenSubcomponentBuilder
            extends u.a.a.a_2<InjectedScreen> {}
}
