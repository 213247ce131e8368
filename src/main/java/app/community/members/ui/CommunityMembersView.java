package app.community.members.ui;

import mobi.dalmetix.app.domain.models.CommunityMembers;

/**
 * Contract the community members presenter uses to show members or an error.
 */
public interface CommunityMembersView {
    /** The community whose members are listed. */
    String getCommunityId();

    void showError(String errorMessage);

    void showMembers(CommunityMembers members);

    void hideProgress();
}
