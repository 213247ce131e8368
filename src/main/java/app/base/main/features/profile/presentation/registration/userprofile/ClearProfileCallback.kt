package app.base.main.features.profile.presentation.registration.userprofile

import rx.Subscription
import rx.CompletableSubscriber
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.UserProfileParentPresenterImpl

/** The half-made profile is dropped: social sessions end and the screen closes (also on failure). */
class ClearProfileCallback(private val presenter: UserProfileParentPresenterImpl) : CompletableSubscriber {

    override fun onCompleted() {
        presenter.view.logout()
        presenter.view.close()
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
        onCompleted()
    }

    override fun onSubscribe(subscription: Subscription) {
    }
}
