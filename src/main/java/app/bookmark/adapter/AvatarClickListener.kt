package app.bookmark.adapter

import android.view.View
import mobi.dalmetix.app.domain.models.Avatar

/** A tap on a bookmarked avatar row opens it through the adapter's listener. */
class AvatarClickListener(private val adapter: BookmarkAdapter, private val avatar: Avatar) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listener.onItemClick(avatar)
    }
}
