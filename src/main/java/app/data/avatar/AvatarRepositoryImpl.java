/*
 * Implements the domain avatar repository by calling remote APIs held inside three injected cloud
 * DAOs and mapping their replies to domain models. Each method first rejects null required
 * arguments. It then casts its DAO to a concrete type to reach that DAO's api and mapper fields,
 * builds an rx Single from the API call and maps the result. Claims and reports are converted to
 * their Retrofit form before the call and back afterwards, while avatar lookups go through the
 * avatar DAO's response mapper.
 */
package app.data.avatar;

import kotlin.jvm.internal.Intrinsics;

import app.data.cloud.ClaimRepository;
import app.data.cloud.ReportRepository;
import app.cloud.claim.ClaimDao;
import app.core.client.data.remote.cloud.avatar.AvatarRepository;
import app.report.ReportCloudDao;

import rx.functions.Func1;
import rx.Single;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Claim;
import mobi.dalmetix.app.domain.models.Report;
import mobi.dalmetix.app.libraries.clouddao.retrofit.claim.model.ClaimRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.report.model.ReportRetrofit;

/**
 * Avatar Repository Implementation.
 *
 * <p>Provides concrete implementation for avatar operations using cloud DAOs.
 */
public final class AvatarRepositoryImpl implements app.domain.avatar.AvatarRepository {

    /**
     * Every avatar method casts this to the core AvatarRepository, so any other implementation
     * makes those calls throw ClassCastException.
     */
    public final app.data.cloud.AvatarRepository avatarCloudDao;
    public final ClaimRepository avatarClaimCloudDao;
    public final ReportRepository avatarReportCloudDao;

    public AvatarRepositoryImpl(
            app.data.cloud.AvatarRepository avatarCloudDao,
            ClaimRepository avatarClaimCloudDao,
            ReportRepository avatarReportCloudDao) {

        // Kotlin's null-parameter check throws a NullPointerException naming the argument, so a
        // null DAO stops construction before any field is set.
        if (avatarCloudDao == null) {
            Intrinsics.checkNotNullParameter(avatarCloudDao, "avatarCloudDao");
            throw null;
        }

        if (avatarClaimCloudDao == null) {
            Intrinsics.checkNotNullParameter(avatarClaimCloudDao, "avatarClaimCloudDao");
            throw null;
        }

        if (avatarReportCloudDao == null) {
            Intrinsics.checkNotNullParameter(avatarReportCloudDao, "avatarReportCloudDao");
            throw null;
        }

        this.avatarCloudDao = avatarCloudDao;
        this.avatarClaimCloudDao = avatarClaimCloudDao;
        this.avatarReportCloudDao = avatarReportCloudDao;
    }

    // The cloud DAOs are used through their implementations' API and mappers directly.
    @Override
    public Single<Avatar> getAvatar(String userId, String communityId,
                                 AvatarType avatarType, boolean isShared,
                                 String community) {

        if (userId == null) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            throw null;
        }

        // With isShared set, userId goes to the share-id lookup together with communityId, and
        // avatarType and community are ignored. Otherwise all four values go to the plain lookup.
        if (isShared) {
            AvatarRepository cloudDao = (AvatarRepository) avatarCloudDao;
            return cloudDao.api.getAvatarByShareId(userId, communityId).map(cloudDao.responseMapper::toAvatar);
        } else {
            AvatarRepository cloudDao = (AvatarRepository) avatarCloudDao;
            // A null avatarType sends a null type string. For example, getAvatar(id, null, null,
            // false, null) calls api.getAvatar(id, null, null, null).
            String type = avatarType != null ? avatarType.value : null;
            return cloudDao.api.getAvatar(userId, communityId, type, community).map(cloudDao.responseMapper::toAvatar);
        }
    }

    @Override
    public Single<Avatar> getAvatarForChatByAvatarId(String avatarId) {

        if (avatarId == null) {
            Intrinsics.checkNotNullParameter(avatarId, "avatarId");
            throw null;
        }

        // Only avatarId is checked, and the chat lookup uses the same response mapper as
        // getAvatar.
        AvatarRepository cloudDao = (AvatarRepository) avatarCloudDao;
        return cloudDao.api.getAvatarForChatByAvatarId(avatarId).map(cloudDao.responseMapper::toAvatar);
    }

    @Override
    public Single<Claim> claimAvatar(String userId, String avatarId, Claim avatarClaim) {

        if (userId == null) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            throw null;
        }

        if (avatarId == null) {
            Intrinsics.checkNotNullParameter(avatarId, "avatarId");
            throw null;
        }

        if (avatarClaim == null) {
            Intrinsics.checkNotNullParameter(avatarClaim, "avatarClaim");
            throw null;
        }

        // The claim is mapped to its Retrofit model for the request, and the ClaimRetrofit reply
        // is mapped back to a Claim. The cast requires the injected claim DAO to be a ClaimDao.
        ClaimDao claimDao = (ClaimDao) avatarClaimCloudDao;
        return claimDao.api.claimAvatar(userId, avatarId, claimDao.toRetrofitMapper.map(avatarClaim))
                .map((Func1<ClaimRetrofit, Claim>) claimDao.fromRetrofitMapper::map);
    }

    @Override
    public Single<Report> reportAvatar(String userId, String avatarId, Report avatarReport) {

        if (userId == null) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            throw null;
        }

        if (avatarId == null) {
            Intrinsics.checkNotNullParameter(avatarId, "avatarId");
            throw null;
        }

        if (avatarReport == null) {
            Intrinsics.checkNotNullParameter(avatarReport, "avatarReport");
            throw null;
        }

        // Same flow as claimAvatar, using the report DAO's toRetrofit and fromRetrofit mappers, so
        // the injected DAO must be a ReportCloudDao.
        ReportCloudDao reportDao = (ReportCloudDao) avatarReportCloudDao;
        return reportDao.api.reportAvatar(userId, avatarId, reportDao.toRetrofit.map(avatarReport))
                .map((Func1<ReportRetrofit, Report>) reportDao.fromRetrofit::map);
    }
}
