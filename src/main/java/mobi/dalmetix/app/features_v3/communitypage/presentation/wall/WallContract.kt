/*
 * Defines the wall presenter's contract: a BasePresenter over WallView that must react to a
 * clicked post and to a community chosen for a new post.
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation.wall

import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Post
import app.community.wall.presentation.WallView

class WallContract {
    abstract class Presenter : BasePresenter<WallView>() {
        abstract fun onPostClicked(post: Post)
        abstract fun onCommunitySelected(community: Community)
    }
}
