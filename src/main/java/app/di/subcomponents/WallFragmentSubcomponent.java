package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.communitypage.presentation.wall.WallFragment;

/**
 * Targets the communitypage wall fragment; builder type must match.
 */
public interface WallFragmentSubcomponent
        extends u.a.a<WallFragment> {

    interface WallFragmentSubcomponentBuilder
            extends u.a.a.a_2<WallFragment> {}
}
