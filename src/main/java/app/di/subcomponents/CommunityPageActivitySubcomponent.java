package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity;

/**
 * Subcomponent and builder share the CommunityPageActivity type argument; change both together.
 */
public interface CommunityPageActivitySubcomponent
        extends u.a.a<CommunityPageActivity> {

    interface CommunityPageActivitySubcomponentBuilder
            extends u.a.a.a_2<CommunityPageActivity> {}
}
