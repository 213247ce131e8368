/*
 * Builds a CynoDex card on the EVENT tab from an Event and keeps the Event as the card's extra.
 * The first hashtag becomes the avatarId and is logged, and the first moderator entry supplies the
 * communication info. attendeeCount drives both the rating average and the view count.
 */
package app.mapper.cynodex

import android.util.Log
import d.a.a.f.mapper.Mapper
import java.util.Locale
import mobi.dalmetix.app.domain.models.Event
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.CynoDex

class EventToCynoDexMapper : Mapper<Event, CynoDex>() {

    override fun map(event: Event): CynoDex {
        val card = CynoDex(event.id)
        card.name = event.name

        val eventCategory = event.category
        if (eventCategory != null)
            card.category = eventCategory
        else
            card.category = "Undefined"

        card.tab = Tab.EVENT

        card.location = event.location
        card.website = event.organizer
        card.email = event.coverUrl
        card.media = event.media
        card.description = event.title

        val listUsers = event.hashtags
        if (listUsers != null && listUsers.size > 0) {
            Log.e("EventToCynoDexMapper", "EventUserId " + listUsers[0])
            card.avatarId = listUsers[0]
        }
        var stringIntegerMap = event.moderators
        if (stringIntegerMap != null && stringIntegerMap.isNotEmpty()) {
            // Only the first key in the map's iteration order is used, and any other moderators
            // are ignored.
            val list = stringIntegerMap.keys.toTypedArray()
            val commId = list[0]

            val title = stringIntegerMap[commId]!!.name
            val type = stringIntegerMap[commId]!!.role
            card.communicationInfo = CynoDex.CommunicationInfo(commId, title, type, event.category)
        }

        card.hidden = event.published
        if (event.attributes?.get("distance") != null) {
            card.sortIndex = event.attributes?.get("distance") as Int
        }
        val noOfParticipants = event.attendeeCount
        if (noOfParticipants > 0)
            // A null price counts as 0.0. For example, a price of 25.0 over 4 attendees gives
            // 6.25, which is formatted to "6.3" and parsed back as 6.3.
            card.rating = String.format(Locale.US, "%.1f", ((event.price ?: 0.0) / noOfParticipants)).toDouble()
        else
            card.rating = 0.0

        // The attendee count is the card's view count.
        card.viewCount = event.attendeeCount
        // The card counts as shared whenever any layout is set, whatever its value.
        card.shared = event.layout != null
        card.phones =  event.phones
        card.extra = event
        return card
    }
}
