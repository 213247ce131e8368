package app.square

import mobi.dalmetix.app.domain.models.Community

/**
 * Clicks on the community rows of CommunityAdapter and CommunityListAdapter: the row, its
 * "view avatars" link, its button, its info icon (the community's details), and the
 * add-community cell.
 */
interface CommunityListener {
    fun onCommunityClick(community: Community)
    fun onCommunityAvatarsClick(community: Community)
    fun onAddCommunityClick()
    fun onButtonClick(community: Community)
    fun onCommunityDetails(community: Community)
}
