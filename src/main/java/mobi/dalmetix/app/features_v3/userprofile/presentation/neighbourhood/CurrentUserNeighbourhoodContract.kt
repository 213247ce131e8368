/*
 * Declares the abstract presenter type for this neighbourhood screen: a BasePresenter bound to
 * NeighbourhoodView.
 */
package mobi.dalmetix.app.features_v3.userprofile.presentation.neighbourhood

import mobi.dalmetix.app.core.base.BasePresenter
import shared.app.common.features.userprofile.presentation.neighbourhood.NeighbourhoodView

interface CurrentUserNeighbourhoodContract {
    abstract class Presenter : BasePresenter<NeighbourhoodView>()
}
