/*
 * Declares the injector for NeighbourhoodActivity, plus a factory that takes the activity and
 * returns an injector bound to that type.
 */
package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.neighbourhoodcircles.presentation.NeighbourhoodActivity;
import dagger.android.AndroidInjector;

public interface NeighbourhoodActivitySubcomponent
        extends AndroidInjector<NeighbourhoodActivity> {

    interface NeighbourhoodActivitySubcomponentBuilder
            extends AndroidInjector.Factory<NeighbourhoodActivity> {}
}
