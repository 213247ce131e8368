/*
 * Opens a popup menu anchored on a comment row's menu icon; choosing delete hands the position and
 * comment captured at bind time to the adapter's onCommentDelete. Every menu item click returns
 * true, marking it handled.
 */
package story.comments

import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.ViewIds
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Comment

class CommentMenuClickListener(val holder: CommentAdapter.CommentHolder, val position: Int , val comment: Comment):View.OnClickListener  {

    override fun onClick(view : View) {
        val popup = PopupMenu(holder.adapter.context, holder.itemView.findViewById(ViewIds.image_view_menu))
        //inflating menu from xml resource
        popup.menuInflater.inflate(R.menu.story_comment_popup_menu,popup.menu)

        //adding click listener
        popup.setOnMenuItemClickListener { item ->
            when (item?.itemId) {
                R.id.delete -> {
                    holder.adapter.commentListActionsListener.onCommentDelete(position,comment)

                }

            }
            true
        }
        //displaying the popup
        popup.show()
    }
}
