package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.communitypage.presentation.about.CommunityMembersListActivity;

/**
 * Subcomponent and builder must both stay typed to CommunityMembersListActivity.
 */
public interface CommunityMembersListActivitySubcomponent
        extends u.a.a<CommunityMembersListActivity> {

    interface CommunityMembersListActivitySubcomponentBuilder
            extends u.a.a.a_2<CommunityMembersListActivity> {}
}
