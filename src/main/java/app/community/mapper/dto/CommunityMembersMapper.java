/*
 * Converts a members listing into CommunityMembers by running three source lists through one
 * CommunityMemberMapper, which shares the injected MediaUtil.
 */
package app.community.mapper.dto;

import kotlin.jvm.internal.Intrinsics;
import app.mapping.Mapper;
import app.core.client.domain.contract.media.MediaUtil;
import mobi.dalmetix.app.domain.models.CommunityMembers;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunityMembersRetrofit;

public final class CommunityMembersMapper extends Mapper {

    public final MediaUtil mediaUtil;

    /**
     * Built in the constructor from the same MediaUtil, so both mappers compute avatar URLs with
     * the same helper.
     */
    public final CommunityMemberMapper memberMapper;

    public CommunityMembersMapper(final MediaUtil mediaUtil) {

        if (mediaUtil == null) {
            Intrinsics.checkNotNullParameter(mediaUtil, "mediaUtil");
            throw null;
        }
        this.mediaUtil = mediaUtil;
        memberMapper = new CommunityMemberMapper(mediaUtil);
    }

    @Override
    public Object map(final Object source) {
        final CommunityMembersRetrofit communityRetrofit = (CommunityMembersRetrofit) source;

        if (communityRetrofit == null) {
            Intrinsics.checkNotNullParameter(communityRetrofit, "communityRetrofit");
            throw null;
        }
        final CommunityMembers communityMembers = new CommunityMembers();

        // Source lists are paired with target setters by position rather than by name: members
        // fill admins, moderators fill members, and pending members fill moderators.
        communityMembers.setAdmins(memberMapper.map(communityRetrofit.getMembers()));
        communityMembers.setMembers(memberMapper.map(communityRetrofit.getModerators()));
        communityMembers.setModerators(memberMapper.map(communityRetrofit.getPendingMembers()));

        return communityMembers;
    }
}
