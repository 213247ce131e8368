/*
 * Loads an event's avatars grouped by category, renames the categories for display, and hands them
 * to the view. Its view must be attached before onCreated runs, because that method reads the
 * intent-derived values from the view. Removal results arrive through onProgress, which tells the
 * view which row to drop and which status to show. onDestroyed clears the repository cache.
 */
package mobi.dalmetix.app.features_v2.eventdetails.presentation

import android.util.Log

import app.log.Logger.log
import reactive.ResultCallback
import app.event.EventRepository
import mobi.dalmetix.app.domain.models.Avatar
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode

class JoinedPresenterImpl(val eventManager: EventRepository) : JoinedContract.Presenter(), EventRepository.ProgressListener {

    var moderatorId: String = ""

    var isMyEvent: Boolean = false
    var isMasterEvent: Boolean = false
    /**
     * Accumulates across successful loads; a HashMap keeps no key order, so the order of
     * categories in the list is not fixed.
     */
    var participants: MutableMap<String, MutableList<Avatar>> = HashMap()

    override fun onProgress(avatarId: String, categoryPosition: Int, position: Int, error: Throwable?) {
        log("removeStatus error $error", Log.ERROR)
        log("removeStatus newParticipants size ${participants.size}", Log.ERROR)
        log("removeStatus parentPos $categoryPosition childPos $position", Log.ERROR)
        if (error == null) {
            // On success the view removes the row at these positions before the toast shows; on
            // failure the list stays unchanged.
            view.showAvatars(participants, categoryPosition, position)
            view.showFavoriteStatus(SuccessCode.AVATAR_REMOVED_EVENT_SUCCESS)
        } else {
            view.showErrorStatus(ErrorCode.AVATAR_REMOVED_EVENT_FAILED)
        }
    }

    override fun onCreated() {
        moderatorId = view.selectedName
        isMyEvent = view.isSelected
        isMasterEvent = view.hasAvatars()

        eventManager.getAvatars(view.categoryName, ParticipantsObserver())

    }

    inner class ParticipantsObserver : ResultCallback<Map<String, MutableList<Avatar>>>() {
        override fun onError(t: Throwable) {
            view.showErrorStatus(ErrorCode.DEFAULT)
        }

        /**
         * Keys starting with "interested" in any case are only capitalized, so "interested"
         * becomes "Interested"; every other key is prefixed, so "guest" becomes "Joined as Guest".
         */
        override fun onSuccess(participants: Map<String, MutableList<Avatar>>) {
            participants.keys.forEach { category ->
                if (category.startsWith("Interested", ignoreCase = true)) {

                    this@JoinedPresenterImpl.participants[category.capitalize()] = participants[category]!!
                } else {

                    this@JoinedPresenterImpl.participants["Joined as ${category.capitalize()}"] = participants[category]!!
                }
            }
            log("Joined present ${this@JoinedPresenterImpl.participants.size}", Log.ERROR)
            view.showCategories(this@JoinedPresenterImpl.participants)
        }
    }

    override fun onDestroyed() {
        eventManager.clearCache()
    }
}
