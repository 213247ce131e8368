package app.domain.avatar;

import rx.Single;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Claim;
import mobi.dalmetix.app.domain.models.Report;

/**
 * Avatar Repository Interface.
 *
 * <p>Domain layer interface for avatar data operations.
 */
public interface AvatarRepository {

    /**
     * Get an avatar by user ID and community ID.
     *
     * @param userId The user ID
     * @param communityId The community ID (optional)
     * @param avatarType The avatar type (optional)
     * @param checkShareId Whether to look the avatar up by share ID
     * @param community The community (optional)
     * @return async result containing the avatar or error
     */
    Single<Avatar> getAvatar(String userId, String communityId,
                          AvatarType avatarType, boolean checkShareId,
                          String community);

    /**
     * Get an avatar for chat by avatar ID.
     *
     * @param avatarId The avatar ID
     * @return async result containing the avatar or error
     */
    Single<Avatar> getAvatarForChatByAvatarId(String avatarId);

    /**
     * Claim an avatar.
     *
     * @param userId The user ID
     * @param avatarId The avatar ID
     * @param avatarClaim The claim details
     * @return async result containing the claim or error
     */
    Single<Claim> claimAvatar(String userId, String avatarId, Claim avatarClaim);

    /**
     * Report an avatar.
     *
     * @param userId The user ID
     * @param avatarId The avatar ID
     * @param avatarReport The report details
     * @return async result containing the report or error
     */
    Single<Report> reportAvatar(String userId, String avatarId, Report avatarReport);
}
