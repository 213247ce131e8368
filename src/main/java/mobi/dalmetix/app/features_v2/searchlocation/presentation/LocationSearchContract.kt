/*
 * Declares the location search presenter type, bound to LocationSearchView.
 */
package mobi.dalmetix.app.features_v2.searchlocation.presentation

import app.search.autocomplete.LocationSearchView
import mobi.dalmetix.app.core.base.BasePresenter

class LocationSearchContract {
    abstract class Presenter : BasePresenter<LocationSearchView>()
}
