package app.community.avatars

import android.view.MenuItem
import android.widget.PopupMenu

/**
 * Popup menu handler of one avatar row: any chosen item reports the bound card and its position.
 */
class AvatarMenuClickListener(private val holder: AvatarAdapter.AvatarViewHolder) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        (holder.bindingAdapter as AvatarAdapter).listener.onCardMenuClick(holder.cynoDex, holder.adapterPosition)
        return true
    }
}
