package mobi.dalmetix.app.features_v2.home.presentation.adapter

import android.view.MenuItem
import android.widget.PopupMenu
import app.core.main.common.posts.wall.listeners.WallActionsListener
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Post

/**
 * An item picked from a wall post's menu: Delete (the creator's menu) deletes the post where the wall can delete
 * (a community wall); any other item is handed to the wall's listener with that post (Report).
 */
class PostMenuItemListener(private val holder: StoryWallAdapter.PostViewHolder, private val post: Post) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val listener = holder.outer().listener
        if (item.itemId == R.id.delete && listener is WallActionsListener) listener.onDeleteClicked(post, holder.listPosition)
        else listener.onPostMenuClick(post)
        return true
    }
}
