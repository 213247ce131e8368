package app.core.main.common.posts.wall.listeners

import mobi.dalmetix.app.domain.models.Post

/**
 * What the community wall's posts, menus and header ask of the wall screen beyond the story
 * wall's own clicks: header action, circle picker, deleting a post, and feed events.
 */
interface WallActionsListener : mobi.dalmetix.app.features_v2.home.presentation.adapter.WallActionsListener {
    fun onHeaderActionClicked()
    fun showCirclePicker()
    fun updateLastPosition()
    fun onDeleteClicked(post: Post, position: Int)
    fun onReportClicked(post: Post)
    fun onPostsLoaded()
    fun onPostCreated()
    fun trackEvent(eventType: String?, properties: Map<String, String>?, fromBottomNavBar: Boolean)
    fun onFeedChanged(feedId: String?)
}
