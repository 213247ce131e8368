/*
 * Declares the presenter base type for profile editing, tied to ProfileEditView through
 * BasePresenter.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.usercreation

import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.ui.profile.presentation.edit.ProfileEditView

class UserProfileEditContract {
    abstract class Presenter : BasePresenter<ProfileEditView>()
}
