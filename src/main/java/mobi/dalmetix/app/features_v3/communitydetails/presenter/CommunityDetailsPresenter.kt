/*
 * Presenter for the community details screen, built with an injected CommunityService. Its inner
 * CommunitySubscriber, once a call succeeds, shows the community it was constructed with on the
 * view and ignores the result value, while errors are dropped silently.
 */
package mobi.dalmetix.app.features_v3.communitydetails.presenter

import app.community.CommunityService
import reactive.ResultCallback
import javax.inject.Inject
import mobi.dalmetix.app.domain.models.Community

class CommunityDetailsPresenter @Inject constructor(
        val communityManager: CommunityService
) : CommunityDetailsContract.Presenter() {

    override fun onCreated() {
    }

    override fun onDestroyed() {
    }

    inner class CommunitySubscriber(val community: Community) : ResultCallback<Any?>() {
        override fun onSuccess(result: Any?) {
            view.setCommunity(community)
        }

        override fun onError(e: Throwable?) {

        }
    }
}
