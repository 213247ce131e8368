/*
 * Gives the category screen's presenter its base type, bound to CategoryListView.
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation.map.search.category

import mobi.dalmetix.app.core.base.BasePresenter

class CategoriesContract {

    abstract class Presenter : BasePresenter<CategoryListView>()
}
