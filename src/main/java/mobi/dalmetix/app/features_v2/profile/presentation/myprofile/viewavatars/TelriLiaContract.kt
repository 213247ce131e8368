/*
 * Declares the screen's presenter type as a nested abstract class inside one contract interface.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.myprofile.viewavatars

import app.profile.telrilia.ui.TelriLiaView
import mobi.dalmetix.app.core.base.BasePresenter

/**
 * Base presenter bound to TelriLiaView.
 */
interface TelriLiaContract {
    abstract class Presenter: BasePresenter<TelriLiaView>()
}
