package mobi.dalmetix.app.features_v2.cause.presentation

import reactive.ResultCallback

import app.category.CategoryRepository
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Entity

class CauseBottomChipPresenterImpl(val categoryManager: CategoryRepository) : CauseBottomChipContract.Presenter() {
  override fun onCreated() {
    try {
      // Categories load only when the view's index is 1. Any other index loads nothing.
      if (view.selectedCategoryIndex == 1) {
        categoryManager.loadCategories(Entity.CAUSE, CategoriesSubscriber())
      }
    } catch (ex: Exception) {
      ex.printStackTrace()
    }
  }

  override fun onDestroyed() {
    // nothing to do
  }

  inner class CategoriesSubscriber : ResultCallback<List<Category>>() {
    override fun onSuccess(categories: List<Category>) {
      view.showCategories(categories)
    }

    /**
     * Errors are dropped, so the view keeps whatever it already shows.
     */
    override fun onError(error: Throwable?) {
      // to do handle errors
    }
  }
}
