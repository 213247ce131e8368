/*
 * Declares the presenter base type for profile setup, tied to ProfileSetupView through
 * BasePresenter.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.reregistrationsync

import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.ui.profile.presentation.setup.ProfileSetupView

class ProfileSetupContract {
    abstract class Presenter : BasePresenter<ProfileSetupView>()
}
