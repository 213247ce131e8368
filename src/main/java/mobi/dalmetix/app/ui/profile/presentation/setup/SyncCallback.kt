package mobi.dalmetix.app.ui.profile.presentation.setup

import rx.Subscription
import rx.CompletableSubscriber
import mobi.dalmetix.app.features_v2.profile.presentation.reregistrationsync.ProfileSetupPresenterImpl

/** After a failed media sync the session is ended; either way the user goes back to login. */
class SyncCallback(private val presenter: ProfileSetupPresenterImpl) : CompletableSubscriber {

    override fun onCompleted() {
        presenter.view.openLoginScreen()
        presenter.view.close()
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
        onCompleted()
    }

    override fun onSubscribe(subscription: Subscription) {
    }
}
