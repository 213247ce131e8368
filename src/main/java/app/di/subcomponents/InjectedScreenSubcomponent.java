package app.di.subcomponents;

import app.userprofile.neighbourhood.ObfuscatedWorkerItem;

/**
 * Subcomponent and builder share the InjectedScreen type argument; change both together.
 */
public interface InjectedScreenSubcomponent
        extends u.a.a<ObfuscatedWorkerItem> {
    interface InjectedScreenSubcomponentBuilder
            extends u.a.a.a_2<ObfuscatedWorkerItem> {}
}
