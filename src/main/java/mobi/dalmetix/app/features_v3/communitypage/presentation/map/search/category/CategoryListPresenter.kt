/*
 * Starts loading category suggestions as soon as the view is created, using the view's community
 * id, location and avatar type, and clears the repository cache when the view is destroyed.
 * Results arrive in SuggestionsSubscriber, which always hides the loading state and shows a list:
 * the data on success, or an empty list on error.
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation.map.search.category

import app.status.codes.ErrorCode
import app.category.CategoryRepository
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion
import rx.SingleSubscriber

class CategoryListPresenter(
        val categoryManager: CategoryRepository
) : CategoriesContract.Presenter() {

    override fun onCreated() {
        view.showLoading()
        categoryManager.loadAvatarSearchSuggestions(
                view.communityId,
                view.location,
                view.avatarType,
                SuggestionsSubscriber())
    }

    override fun onDestroyed() {
        categoryManager.clearCache()
    }

    inner class SuggestionsSubscriber : SingleSubscriber<List<AvatarSearchSuggestion>>() {
        override fun onSuccess(data: List<AvatarSearchSuggestion>) {
            view.hideLoading()
            view.showSuggestions(data)

            // An empty result still shows the empty list first and then adds a no-results error;
            // the error path shows no error message.
            if (data.isEmpty()) {
                view.showError(ErrorCode.NO_RESULTS_FOUND)
            }
        }

        override fun onError(error: Throwable) {
            view.hideLoading()
            view.showSuggestions(listOf())
        }
    }
}
