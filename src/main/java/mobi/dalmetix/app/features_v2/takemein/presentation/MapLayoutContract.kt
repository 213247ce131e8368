/*
 * Declares the map screen's presenter base, tied to MapLayoutView through BasePresenter.
 */
package mobi.dalmetix.app.features_v2.takemein.presentation

import mobi.dalmetix.app.core.base.BasePresenter
import app.mapLayout.presentation.MapLayoutView

interface MapLayoutContract {
  abstract class Presenter : BasePresenter<MapLayoutView>()
}
