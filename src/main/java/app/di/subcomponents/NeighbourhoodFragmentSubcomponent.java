/*
 * Injector for the neighbourhood tab's NeighbourhoodFragment; the factory creates it from the
 * fragment instance.
 */
package app.di.subcomponents;

import neighbourhood.tab.NeighbourhoodFragment;
import dagger.android.AndroidInjector;

public interface NeighbourhoodFragmentSubcomponent
        extends AndroidInjector<NeighbourhoodFragment> {

    interface NeighbourhoodFragmentSubcomponentBuilder
            extends AndroidInjector.Factory<NeighbourhoodFragment> {}
}
