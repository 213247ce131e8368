/*
 * Declares the About tab's presenter contract: a BasePresenter of AboutView that must handle
 * selecting an avatar type.
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation.about

import app.shared.main.features.community.page.about.AboutView
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.domain.models.AvatarType

abstract class AboutContract {
    abstract class Presenter: BasePresenter<AboutView>() {
        abstract fun selectAvatarType(type: AvatarType)
    }
}
