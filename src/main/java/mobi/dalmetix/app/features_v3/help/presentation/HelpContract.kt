/*
 * Declares the presenter type for the help screen, bound to HelpView, with no members of its own.
 */
package mobi.dalmetix.app.features_v3.help.presentation

import mobi.dalmetix.app.core.base.BasePresenter
import shared.app.core.features.help.view.HelpView

interface HelpContract {
    abstract class Presenter : BasePresenter<HelpView>() {
    }
}
