package app.userprofile.neighbourhood

import mobi.dalmetix.app.domain.models.Post
import shared.app.common.features.userprofile.presentation.neighbourhood.NeighbourhoodView

/** The signed-in user's neighbourhood page (ProfileSectionFragment) beyond what its presenter drives. */
interface CurrentUserNeighbourhoodView : NeighbourhoodView {
    /** position is the adapter row, feedPosition the index in the stories. */
    fun removePostFromFeed(position: Int, feedPosition: Int)

    fun onDeleteFromFeedClicked(post: Post, position: Int, feedPosition: Int)
}
