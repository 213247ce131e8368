package app.bookmark.adapter

import android.view.View
import mobi.dalmetix.app.domain.models.Avatar

/** A long press on a bookmarked avatar row offers its actions (e.g. removing the bookmark). */
class AvatarLongClickListener(
    private val adapter: BookmarkAdapter,
    private val avatar: Avatar,
    private val groupIndex: Int,
    private val rowIndex: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        adapter.listener.onItemLongClick(avatar, groupIndex, rowIndex)
        return true
    }
}
