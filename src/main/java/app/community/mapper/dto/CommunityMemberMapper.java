/*
 * Maps a CommunityMemberRetrofit into a CommunityMember. A non-empty picture string becomes an
 * avatar Media whose base URL comes from the injected MediaUtil, and the join form is mapped when
 * it has entries. A MediaUtil is required at construction; a null one, a null source, or a source
 * of another type fails before anything is built.
 */
package app.community.mapper.dto;

import kotlin.jvm.internal.Intrinsics;
import app.mapping.Mapper;
import app.core.client.domain.contract.media.MediaUtil;
import mobi.dalmetix.app.domain.models.CommunityMember;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.FormFieldRetrofitToFormFieldMapper;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunityMemberRetrofit;

public final class CommunityMemberMapper extends Mapper {

    /**
     * Helper used here only to compute the avatar's base URL.
     */
    public final MediaUtil mediaUtil;

    public FormFieldRetrofitToFormFieldMapper formFieldMapper
            = new FormFieldRetrofitToFormFieldMapper();

    public CommunityMemberMapper(final MediaUtil mediaUtil) {

        if (mediaUtil == null) {
            Intrinsics.checkNotNullParameter(mediaUtil, "mediaUtil");
            throw null;
        }

        this.mediaUtil = mediaUtil;
    }
    @Override
    public Object map(final Object source) {
        final CommunityMemberRetrofit communityMemberRetrofit = (CommunityMemberRetrofit) source;
        if (communityMemberRetrofit == null) {
            Intrinsics.checkNotNullParameter(communityMemberRetrofit, "communityMemberRetrofit");
            throw null;
        }

        final CommunityMember communityMember = new CommunityMember();
        communityMember.setMemberId(communityMemberRetrofit.getID());
        final String defaultPic = communityMemberRetrofit.getDefaultPic();
        // The role property receives the source's default picture value, and the avatar below is
        // built from what getRole returns, so the two stay tied together.
        communityMember.setRole(defaultPic);

        final String defaultPicUrl = communityMember.getRole();
        // A null or empty string skips the avatar block entirely, which leaves avatar at the
        // CommunityMember default.
        if (defaultPicUrl != null && defaultPicUrl.length() > 0) {
            final Media avatarRef = new Media();
            avatarRef.setUploadedUrl(communityMember.getRole());
            // The content type is fixed as JPEG whatever the picture's real format.
            avatarRef.setContentType("image/jpg");
            // buildBaseUrl is given the Media only after its uploaded URL and content type are
            // set, so those steps must stay before this call.
            avatarRef.setBaseUrl(mediaUtil.buildBaseUrl(avatarRef));
            avatarRef.setOwnerType(Media.MediaOf.AVATAR);
            communityMember.avatar = avatarRef;
        }
        // Status takes the source's user type, and the member name takes the source name.
        communityMember.setStatus(communityMemberRetrofit.getUserType());
        communityMember.setMemberName(communityMemberRetrofit.getName());

        //noinspection ResultOfMethodCallIgnored
        communityMemberRetrofit.getProfileAvatar();

        // An empty join form list is treated like a missing one, so formFields is left unset
        // rather than set to an empty list.
        if (communityMemberRetrofit.getJoinForm() != null
                && communityMemberRetrofit.getJoinForm().size() > 0) {
            communityMember.setFormFields(formFieldMapper.map(communityMemberRetrofit.getJoinForm()));
        }
        return communityMember;
    }
}
