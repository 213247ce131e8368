/*
 * Defines the presenter contract for the neighbourhood screen, a BasePresenter bound to a
 * CommunitySearchView that loads a CommunitySection tree.
 */
package mobi.dalmetix.app.features_v3.neighbourhoodcircles.presentation

import app.neighbourhood.adapter.CommunitySearchView

import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.domain.models.CommunitySection

object NeighbourhoodContract {
    abstract class Presenter : BasePresenter<CommunitySearchView?>() {
        abstract fun loadSections(section: CommunitySection?, deep: Boolean)
    }
}
