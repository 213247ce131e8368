/*
 * Feeds the card screen with data about the signed-in user. When created, it observes the current
 * user from UserRepository for as long as lifecycleOwner lives. Each non-null update sends the
 * first name to the view and asks MediaService for that user's media list, and the results come
 * back through a CynoDexMediaCallback that holds this presenter.
 */
package mobi.dalmetix.app.features_v2.cynodex.presentation

import androidx.lifecycle.Observer

import app.cause.repository.CauseRepository
import app.user.repository.UserRepository
import app.event.EventRepository
import app.location.LocationManager
import app.media.service.MediaService
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.User
import app.mapper.cynodex.AvatarToCynoDexMapper
import app.mapper.cynodex.CauseToCynoDexMapper
import app.mapper.cynodex.EventToCynoDexMapper
import app.info.window.CynoDexMediaCallback

class MyCynoDexPresenterImpl(
        private val dbAccessManager: UserRepository,
        private val eventManager: EventRepository,
        private val causeManager: CauseRepository,
        private val mediaManager: MediaService,
        private val locationManager: LocationManager) : MyCynoDexContract.Presenter() {

    var contactModel = AvatarToCynoDexMapper()
    var profileModel = EventToCynoDexMapper()
    var cardModel = CauseToCynoDexMapper()
    var tab: Tab? = null

    /**
     * The observer reads view on every change, so this must run after attachView, with
     * lifecycleOwner already available.
     */
    override fun onCreated() {
        val dbAccessManager = this.dbAccessManager
        dbAccessManager.observeCurrentUser().observe(lifecycleOwner, object : Observer<User> {
            override fun onChanged(user: User?) {
                // Null updates are skipped, so the view keeps whatever name it showed last.
                if (user != null) {
                    view.showMediaError(user.firstName)
                    // Inside the object expression, this is the Observer, so the presenter is named.
                    mediaManager.loadMediaListWithCallback(user.userId, user.language, 0, CynoDexMediaCallback(this@MyCynoDexPresenterImpl))
                }
            }
        })
    }

    override fun onDestroyed() {}

}
