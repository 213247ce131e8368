package mobi.dalmetix.app.features_v3.newhomepage.presentation

import app.ui.home.presentation.CommunityTabListener
import mobi.dalmetix.app.domain.models.Community

/**
 * Puts the circles and categories a tab found for the home search into the open search dialog.
 */
class SearchListener(private val activity: NewHomePageActivity) : CommunityTabListener.SearchCallback {
    override fun onResult(categoriesByCommunity: Map<Community, List<String>>) {
        activity.searchDialog.setItems(categoriesByCommunity)
    }
}
