package app.base.main.features.profile.presentation.registration.userprofile

import g0.c0_2
import g0.m
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.UserProfileParentPresenterImpl

/** The half-made profile is dropped: social sessions end and the screen closes (also on failure). */
class ClearProfileCallback(private val presenter: UserProfileParentPresenterImpl) : m {

    override fun a() {
        presenter.view.logout()
        presenter.view.close()
    }

    override fun a(error: Throwable) {
        error.printStackTrace()
        a()
    }

    override fun a(subscription: c0_2) {
    }
}
