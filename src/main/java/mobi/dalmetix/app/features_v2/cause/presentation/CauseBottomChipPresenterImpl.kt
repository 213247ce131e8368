package mobi.dalmetix.app.features_v2.cause.presentation

import reactive.ResultCallback

import app.category.CategoryRepository
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Entity

class CauseBottomChipPresenterImpl(val categoryManager: CategoryRepository) : CauseBottomChipContract.Presenter() {
  override fun onCreated() {
    try {
      // A page the sheet handed no categories (the type page, or any page opened outside a community) loads the cause categories.
      if (!view.hasCategories()) {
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
