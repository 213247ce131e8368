package app.di.subcomponents;

import mobi.dalmetix.app.features_v3.communitymembers.presenter.CommunityMembersActivity;

/**
 * Targets the communitymembers presenter activity, not the communitypage members list.
 */
public interface CommunityMembersActivitySubcomponent
        extends u.a.a<CommunityMembersActivity> {

    interface CommunityMembersActivitySubcomponentBuilder
            extends u.a.a.a_2<CommunityMembersActivity> {}
}
