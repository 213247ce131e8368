package app.di.subcomponents;

import app.userprofile.neighbourhood.ObfuscatedWorkerItem;

/**
 * The profile section fragment (ObfuscatedWorkerItem, the ProfileSectionFragment of the v3 user profile).
 * Subcomponent and builder share its type argument; change both together.
 */
public interface InjectedScreenSubcomponent
        extends u.a.a<ObfuscatedWorkerItem> {
    interface InjectedScreenSubcomponentBuilder
            extends u.a.a.a_2<ObfuscatedWorkerItem> {}
}
