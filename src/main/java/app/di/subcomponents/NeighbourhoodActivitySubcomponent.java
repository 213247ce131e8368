package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.neighbourhoodcircles.presentation.NeighbourhoodActivity;

/**
 * Targets the neighbourhoodcircles activity, not the neighbourhood.tab fragment.
 */
public interface NeighbourhoodActivitySubcomponent
        extends u.a.a<NeighbourhoodActivity> {

    interface NeighbourhoodActivitySubcomponentBuilder
            extends u.a.a.a_2<NeighbourhoodActivity> {}
}
