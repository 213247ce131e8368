/*
 * Declares the abstract presenter type for the sub-events screen, bound to SubEventsView.
 */
package mobi.dalmetix.app.features_v2.eventdetails.presentation.subevents

import app.shared.modules.presentation.screens.eventdetails.subevents.SubEventsView
import mobi.dalmetix.app.core.base.BasePresenter

class SubEventsContract {
    abstract class Presenter
        : BasePresenter<SubEventsView>()
}
