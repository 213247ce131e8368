/*
 * Declares the abstract presenter type that drives a CategoryView.
 */
package mobi.dalmetix.app.features_v2.cause.presentation

import mobi.dalmetix.app.core.base.BasePresenter
import app.categories.view.CategoryView

interface CauseBottomChipContract {
  abstract class Presenter : BasePresenter<CategoryView>()
}
