package app.di.subcomponents;

import neighbourhood.tab.NeighbourhoodFragment;

/**
 * Targets the neighbourhood.tab fragment, not NeighbourhoodActivity; builder type must match.
 */
public interface NeighbourhoodFragmentSubcomponent
        extends u.a.a<NeighbourhoodFragment> {

    interface NeighbourhoodFragmentSubcomponentBuilder
            extends u.a.a.a_2<NeighbourhoodFragment> {}
}
