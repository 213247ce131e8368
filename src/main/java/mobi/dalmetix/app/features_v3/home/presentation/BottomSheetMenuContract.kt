/*
 * Declares the presenter type for the bottom-sheet menu, bound to BottomSheetMenuView, with no
 * members of its own.
 */
package mobi.dalmetix.app.features_v3.home.presentation

import mobi.dalmetix.app.core.base.BasePresenter
import shared.app.core.features.home.menu.BottomSheetMenuView

interface BottomSheetMenuContract {
    abstract class Presenter : BasePresenter<BottomSheetMenuView>() {

    }
}
