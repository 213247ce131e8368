/*
 * Builds a CynoDex card from an Avatar by copying fields across one by one, choosing the tab and
 * rating by avatar type, and taking the sort index from a distance attribute. Several card fields
 * take values from differently named avatar fields, as written.
 */
package app.mapper.cynodex

import d.a.a.f.mapper.Mapper
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.CynoDex

class AvatarToCynoDexMapper  : Mapper<Avatar, CynoDex>() {

    override fun map(avatar: Avatar): CynoDex {
        val card = CynoDex(avatar.avatarId)
        card.avatarId = avatar.firstName
        card.name = avatar.name
        card.category = avatar.category
        if (avatar.avatarType == AvatarType.AVATAR_TYPE_PEOPLE) {
            card.tab = Tab.PEOPLE
        } else {
            card.tab = Tab.BUSINESS
        }
        card.location = avatar.location
        card.website = avatar.bio
        card.email = avatar.slug
        card.media = avatar.media
        card.description = avatar.communicationId
        if (avatar.communicationId != null) {
            card.communicationInfo = CynoDex.CommunicationInfo(
                avatar.communicationId, avatar.avatarId,
                avatar.name, avatar.category
            )
        }

        card.hidden = avatar.permissions.avatarPrivate
        // When present, the distance attribute must hold an Int, or the cast throws.
        if (avatar.attributes?.get("distance") != null) {
            card.sortIndex = avatar.attributes?.get("distance") as Int
        }

        // People cards get a rating of -1.0. Other types divide distance by noOfReviews, and fall
        // back to 0.0 when there are no reviews, so the division never sees zero.
        if (avatar.avatarType == AvatarType.AVATAR_TYPE_PEOPLE) {
            card.rating = -1.0
        } else {
            if (avatar.noOfReviews > 0) {
                card.rating = (avatar.distance / avatar.noOfReviews).toDouble()
            } else {
                card.rating = 0.0
            }

        }
        card.viewCount = avatar.noOfReviews
        card.phones = avatar.phones

        // the last membership's community ends up as the title
        avatar.memberships?.forEach { card.title = it.communityName }
        if (avatar.tags != null) {
            card.tags = avatar.tags
        }

        return card
    }
}
