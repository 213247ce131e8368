/*
 * Orders community members so that the entry whose memberId equals the current user id comes
 * first. The rest follow the natural String order of memberName. The user id is read from the
 * presenter on each comparison. A null argument makes the pair compare equal.
 */
package app.community.members.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

import mobi.dalmetix.app.domain.models.CommunityMember;
import mobi.dalmetix.app.features_v3.communitymembers.presenter.CommunityMembersPresenter;

public final class CommunityMemberComparator implements Comparator {

    public final CommunityMembersPresenter.MembersSubscriber presenter;

    public CommunityMemberComparator(CommunityMembersPresenter.MembersSubscriber param) {
        presenter = param;
    }

    @Override
    public int compare(Object o1, Object o2) {
        CommunityMember first = (CommunityMember) o1;
        CommunityMember second = (CommunityMember) o2;

        int result;
        if (first != null && second != null) {
            // The first argument is tested first, so two entries with the user's id give -1. With
            // user u1, a first entry (u2, Bob) and a second entry (u1, Zed) give 1.
            if (Intrinsics.areEqual(first.memberId, presenter.getCommunityMembersPresenter().getUserId())) {
                result = -1;
            } else if (Intrinsics.areEqual(second.memberId, presenter.getCommunityMembersPresenter().getUserId())) {
                result = 1;
            } else {
                String first2 = first.memberName;
                String second2 = second.memberName;
                Intrinsics.checkExpressionValueIsNotNull(second2, "o2.name");

                result = first2.compareTo(second2);
            }
        } else {
            result = 0;
        }
        return result;
    }
}
