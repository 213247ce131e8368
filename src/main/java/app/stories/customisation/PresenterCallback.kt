package app.stories.customisation

import androidx.lifecycle.Observer
import mobi.dalmetix.app.domain.models.CynoDex
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.features_v2.stories.presentation.customisation.PostStoryPresenterImpl
import reactive.ResultCallback

/**
 * Receives the current user for PostStoryPresenterImpl. The user is shown, then the cards the
 * user may post as (business and people avatars, causes, events) are kept in the view, all four
 * lists together, for as long as the screen lives.
 */
class PresenterCallback(@JvmField val presenter: PostStoryPresenterImpl) : ResultCallback<User>() {

    private val lists = arrayOfNulls<List<CynoDex>>(4)

    override fun onSuccess(value: User) {
        // The cards are observed once per screen; a later reload only refreshes the user.
        val firstLoad = presenter.user == null
        presenter.onUserLoaded(value)
        if (!firstLoad) return
        val sources = listOf(presenter.businessLiveData, presenter.peopleLiveData,
            presenter.causesLiveData, presenter.eventsLiveData)
        sources.forEachIndexed { kind, liveData ->
            liveData.observe(presenter.lifecycleOwner, Observer { cards ->
                lists[kind] = cards
                presenter.view.setLannoBex(lists.filterNotNull().flatten())
            })
        }
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
    }
}
