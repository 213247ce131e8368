package app.main.core.ui.screens.home

import androidx.lifecycle.Observer
import mobi.dalmetix.app.domain.models.Cause
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.features_v2.home.presentation.HomePresenterImpl

/**
 * Observers the home presenter attaches once the user is loaded; each passes its count or media
 * on to the presenter and the home screen's navigation header.
 */

/** The user's event count: kept as the event position and shown in the header. */
class EventCountObserver(private val target: HomePresenterImpl.UserObserver) : Observer<Int?> {
    override fun onChanged(count: Int?) {
        if (count != null) {
            target.presenter.eventPosition = count
            target.presenter.view.setEventsCount(count)
            target.presenter.view.setTabPosition(Tab.EVENT, count)
        }
    }
}

/** The user's pictures: the first one becomes the header picture. */
class MediaListObserver(private val target: HomePresenterImpl.UserObserver) : Observer<List<Media>?> {
    override fun onChanged(media: List<Media>?) {
        if (media != null && media.isNotEmpty()) {
            target.presenter.view.showMedia(media[0])
        }
    }
}

/** The user's causes: their number is kept as the cause position and shown in the header. */
class MyCausesObserver(private val target: HomePresenterImpl.UserObserver) : Observer<List<Cause>?> {
    override fun onChanged(causes: List<Cause>?) {
        if (causes != null) {
            target.presenter.causePosition = causes.size
            target.presenter.view.scrollToPosition(causes.size)
        }
    }
}
