/*
 * The presenter pushes circles, stories and messages into the page through these calls, and reads
 * back whether it is loading more and its location.
 */
package app.main.core.features.userprofile.presentation

import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Post

/** A page listing a user's circles above a stories feed. */
interface CommunityListView {
    fun showCommunities(communities: List<Community>)

    fun checkCommunity(community: Community)

    fun showStories(stories: List<Post>, storiesMode: String)

    fun setStoriesMode(mode: String)

    fun onEmptyFeed()

    fun isLoadingMore(): Boolean

    /**
     * Null when the page has no location to give.
     */
    fun getLocation(): Location?

    fun showMessage(message: String?)

    fun close()
}
