/*
 * Groups the event details presenter base, typed to EventDetailsView.
 */
package mobi.dalmetix.app.features_v2.eventdetails.presentation

import app.event.details.EventDetailsView
import mobi.dalmetix.app.core.base.BasePresenter

interface EventContract {
    abstract class Presenter : BasePresenter<EventDetailsView>() {
    }
}
