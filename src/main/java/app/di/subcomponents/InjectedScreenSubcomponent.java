package app.di.subcomponents;

import app.userprofile.neighbourhood.ObfuscatedWorkerItem;
import dagger.android.AndroidInjector;

/**
 * The profile section fragment (ObfuscatedWorkerItem, the ProfileSectionFragment of the v3 user profile).
 * Subcomponent and builder share its type argument; change both together.
 */
public interface InjectedScreenSubcomponent
        extends AndroidInjector<ObfuscatedWorkerItem> {
    interface InjectedScreenSubcomponentBuilder
            extends AndroidInjector.Factory<ObfuscatedWorkerItem> {}
}
