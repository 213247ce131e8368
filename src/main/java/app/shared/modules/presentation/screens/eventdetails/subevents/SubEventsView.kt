package app.shared.modules.presentation.screens.eventdetails.subevents

import mobi.dalmetix.app.domain.models.CynoDex

/**
 * Screen contract of the sub-event list: the presenter loads the sub-events of [eventId] and shows
 * them as cards; a card opens its event.
 */
interface SubEventsView {
    val eventId: String

    fun showSubEvents(events: List<CynoDex>)

    fun openEventDetails(eventId: String)

    fun onCardClicked(cynoDex: CynoDex)

    fun close()
}
