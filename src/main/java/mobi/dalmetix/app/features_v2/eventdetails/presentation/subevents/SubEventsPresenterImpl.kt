/*
 * Loads the events for the view's event id when created. It maps them to CynoDex items and hands
 * them to the view, or prints the error and closes the view on failure. Destroying the presenter
 * clears the repository's cache.
 */
package mobi.dalmetix.app.features_v2.eventdetails.presentation.subevents

import app.event.EventRepository
import app.mapper.cynodex.EventToCynoDexMapper
import reactive.ResultCallback
import mobi.dalmetix.app.domain.models.Event

class SubEventsPresenterImpl(val eventManager: EventRepository)
    : SubEventsContract.Presenter() {

    val toCynoDexMapper: EventToCynoDexMapper = EventToCynoDexMapper()

    override fun onCreated() {
        // Reads view.eventId, so a view must be attached before onCreated runs.
        eventManager.fetchEvents(view.eventId, EventsObserver())
    }

    override fun onDestroyed() {
        eventManager.clearCache()
    }

    /**
     * Declared inner so the callbacks can reach the presenter's view and mapper.
     */
    inner class EventsObserver : ResultCallback<List<Event>>() {
        override fun onSuccess(events: List<Event>) {
            view.showSubEvents(toCynoDexMapper.mapAll(events))
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
            view.close()
        }
    }
}
