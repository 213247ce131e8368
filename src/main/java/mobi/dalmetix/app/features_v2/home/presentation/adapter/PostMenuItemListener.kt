package mobi.dalmetix.app.features_v2.home.presentation.adapter

import android.view.MenuItem
import android.widget.PopupMenu
import mobi.dalmetix.app.domain.models.Post

/**
 * An item picked from a wall post's menu is handed to the wall's listener with that post.
 */
class PostMenuItemListener(private val holder: StoryWallAdapter.PostViewHolder, private val post: Post) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        holder.outer().listener.onPostMenuClick(post)
        return true
    }
}
