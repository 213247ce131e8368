/*
 * Search tab presenter contract: bound to a SearchTabView, it must handle every change to the
 * search text.
 */
package mobi.dalmetix.app.features_v3.newhomepage.presentation.search

import mobi.dalmetix.app.core.base.BasePresenter

class SearchTabContract {
    abstract class Presenter : BasePresenter<SearchTabView>() {
        abstract fun onSearchTextChanged(s: CharSequence?)
    }
}
