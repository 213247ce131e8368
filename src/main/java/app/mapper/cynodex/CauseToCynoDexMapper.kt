/*
 * Builds a CynoDex card on the CAUSE tab from a Cause, keeps the Cause itself as the card's extra,
 * and fills in category, rating and sort index with fallbacks. causeId, name, location and
 * noOfReviews must be non-null, since each !! access throws otherwise.
 */
package app.mapper.cynodex

import d.a.a.f.mapper.Mapper
import java.util.Locale
import mobi.dalmetix.app.domain.models.Cause
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.CynoDex

class CauseToCynoDexMapper : Mapper<Cause, CynoDex>() {

    override fun map(cause: Cause): CynoDex {
        val card = CynoDex(cause.causeId!!)
        card.avatarId = cause.userId
        card.name = cause.name!!
        val category = cause.category
        if (category != null)
            card.category = category
        else
            card.category = "Undefined"
        card.tab = Tab.CAUSE
        card.tags = cause.subCategories
        card.location = cause.location!!
        card.website = cause.description
        card.media = cause.media
        card.email = cause.defaultPic

        val communicationToken = cause.communicationId
        card.description = communicationToken
        if (communicationToken != null) {
            // The "Undefined" fallback applies here as well when communicationId
            // is set but category is null.
            card.communicationInfo = CynoDex.CommunicationInfo(communicationToken, cause.causeId!!,
                cause.name!!, category ?: "Undefined")
        }

        card.hidden = cause.hidden
        // When present, the distance extra must be an Int, or the cast throws.
        if (cause.extras["distance"] != null) {
            card.sortIndex = cause.extras["distance"] as Int
        }
        val noOfParticipants = cause.noOfReviews
        if (noOfParticipants != null && noOfParticipants > 0)
            card.rating = String.format(Locale.US, "%.1f", (cause.totalRatingsScore!! / noOfParticipants)).toDouble()
        else
            card.rating = 0.0

        card.viewCount = cause.noOfReviews!!
        card.phones =  cause.phones
        card.extra = cause

        return card
    }
}
