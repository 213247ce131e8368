/*
 * Chooses which screen to open for a user or avatar: the personal profile when identifying ids are
 * missing, otherwise the avatar, event or cause details screen picked by category. The launch
 * methods share one pattern: an early return to MyProfileActivity, a check on a second id, then a
 * when over the category. A null category counts as people, and an unmatched category opens
 * nothing. allowUser stands apart and only builds a response object.
 */
package mobi.dalmetix.app.features_v2.helper

import android.content.Context

import androidx.annotation.Keep

import com.applozic.mobicomkit.uiwidgets.conversation.model.AllowRequestResponse

import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity
import mobi.dalmetix.app.features_v2.causedetails.presentation.CauseDetailsActivity
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity
import mobi.dalmetix.app.features_v2.myprofile.presentation.MyProfileActivity

@Keep
class AvatarHelper {
    companion object {
        /**
         * Routes by avatarDataId and communicationId. Without avatarDataId, or with an empty
         * communicationId, the profile for userId opens; otherwise avatarDataId goes to the
         * details screen for its category.
         */
        @JvmStatic fun launchUserOrAvatarDetails(context: Context, userId: String, avatarDataId: String?,
                                                 communicationId: String?, category: String?) {
            if (avatarDataId == null || avatarDataId.isEmpty()) {
                MyProfileActivity.start(context, userId)
                return
            }
            if (communicationId != null && communicationId != "") {
                val categoryVal: String = category ?: AvatarType.AVATAR_TYPE_PEOPLE.value
                when {
                    categoryVal == AvatarType.AVATAR_TYPE_PEOPLE.value || categoryVal == AvatarType.AVATAR_TYPE_BUSINESS.value -> {
                        AvatarDetailsActivity.launchById(context, avatarDataId!!, -1)
                    }
                    categoryVal == AvatarType.AVATAR_TYPE_EVENT.value -> {
                        EventDetailsActivity.start(context, avatarDataId!!, -1)
                    }
                    categoryVal == AvatarType.AVATAR_TYPE_CAUSE.value -> {
                        CauseDetailsActivity.start(context, avatarDataId!!,-1)
                    }
                }
            } else {
                MyProfileActivity.start(context, userId)
            }
        }

        /**
         * Routes by communicationId and avatarId, passing communicationId as the screen's id and
         * avatarDataId as the second argument. avatarId only decides between details and profile
         * and is never passed on. Both profile paths carry avatarDataId and type through
         * startWithCommunity.
         */
        @JvmStatic fun launchUserOrAvatarDetails(context: Context, userId: String, avatarDataId: String?,
                                                 communicationId: String?, avatarId: String?,
                                                 category: String? = AvatarType.AVATAR_TYPE_PEOPLE.value, type: String? = null) {
            if (communicationId == null || communicationId.isEmpty()) {
                MyProfileActivity.startWithCommunity(context, userId, avatarDataId, type)
                return
            }
            if (avatarId != null && avatarId != "") {
                val categoryVal = category ?: AvatarType.AVATAR_TYPE_PEOPLE.value
                when {
                    categoryVal == AvatarType.AVATAR_TYPE_PEOPLE.value || categoryVal == AvatarType.AVATAR_TYPE_BUSINESS.value -> {
                        // fromValue receives category itself, not the defaulted categoryVal.
                        AvatarDetailsActivity.launchCommunity(context, communicationId!!, avatarDataId,
                                AvatarType.fromValue(category), -1, type)
                    }
                    categoryVal == AvatarType.AVATAR_TYPE_EVENT.value -> {
                        EventDetailsActivity.startWithCommunity(context, communicationId!!,
                                avatarDataId, -1)
                    }
                    categoryVal == AvatarType.AVATAR_TYPE_CAUSE.value -> {
                        CauseDetailsActivity.startWithCommunity(context, communicationId!!,
                                avatarDataId, -1)
                    }
                }
            } else {
                MyProfileActivity.startWithCommunity(context, userId, avatarDataId, type)
            }
        }

        /**
         * Always opens avatar details with avatarId as the id and no avatar type, without any
         * category check.
         */
        fun openAvatarDetails(context: Context, avatarId: String, avatarDataId: String?,
                              type: String?) {
            AvatarDetailsActivity.launchCommunity(context, avatarId, avatarDataId,
                    null, -1, type)
        }

        /**
         * Works like the first overload but is keyed on avatarDataId and avatarId, and passes
         * communityId as the second id. userId is asserted non-null only on the profile paths, so
         * a null userId throws there.
         */
        fun launchCommunityDetails(context: Context, userId: String?, avatarDataId: String?,
                                   communityId: String, avatarId: String?, category: String?, type: String?) {
            if (avatarDataId == null || avatarDataId.isEmpty()) {
                MyProfileActivity.start(context, userId!!)
                return
            }
            if (avatarId != null && avatarId != "") {
                val categoryVal: String = category ?: AvatarType.AVATAR_TYPE_PEOPLE.value
                when {
                    categoryVal == AvatarType.AVATAR_TYPE_PEOPLE.value || categoryVal == AvatarType.AVATAR_TYPE_BUSINESS.value -> {
                        AvatarDetailsActivity.launchCommunity(context, avatarDataId!!, communityId,
                                AvatarType.fromValue(category), -1, type)
                    }
                    categoryVal == AvatarType.AVATAR_TYPE_EVENT.value -> {
                        EventDetailsActivity.startWithCommunity(context, avatarDataId!!, communityId, -1)
                    }
                    categoryVal == AvatarType.AVATAR_TYPE_CAUSE.value -> {
                        CauseDetailsActivity.startWithCommunity(context, avatarDataId!!, communityId, -1)
                    }
                }
            } else {
                MyProfileActivity.start(context, userId!!)
            }
        }

        /**
         * An avatar without a category opens the owner's profile, with its status as the type
         * argument. Any category opens avatar details by avatarId, including event or cause.
         */
        fun openAvatar(context: Context, avatar: Avatar) {
            if (avatar.category == null || avatar.category.isEmpty()) {
                MyProfileActivity.startWithCommunity(context, avatar.userId, null, avatar.status)
            } else {
                AvatarDetailsActivity.launchById(context, avatar.avatarId, -1)
            }
        }

        /**
         * Returns a new default AllowRequestResponse; userIdToAllow is not read.
         */
        @JvmStatic fun allowUser(userIdToAllow: String): AllowRequestResponse {
            return AllowRequestResponse()
        }
    }
}
