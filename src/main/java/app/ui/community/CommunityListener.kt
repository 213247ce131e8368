package app.ui.community

import mobi.dalmetix.app.domain.models.BannerItem

/**
 * What a banner row asks of the screen that shows it: the hint dialog of the section title and
 * the report of a banner tap. The community screens' listeners extend it.
 */
interface CommunityListener {
    fun showInfoDialog(message: String?)

    fun onBannerClicked(banner: BannerItem)
}
