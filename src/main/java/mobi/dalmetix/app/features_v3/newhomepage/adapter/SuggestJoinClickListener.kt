/*
 * Handles the join and close buttons of the suggestion card, with one instance per button, told
 * apart by the click type given at construction.
 */
package mobi.dalmetix.app.features_v3.newhomepage.adapter

import android.view.View

class SuggestJoinClickListener(private val type: Int, private val suggestJoinViewHolder: CommunitiesParentAdapter.SuggestJoiningViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Join goes to the adapter's listener. Close sets suggestionClosed and rebinds all rows,
        // so the SUGGESTION bind hides the card.
        when (type) {
            CLICK_TYPE_JOIN -> {
                suggestJoinViewHolder.adapter.listener.onSuggestJoinClick()
            }
            CLICK_TYPE_CLOSE -> {
                suggestJoinViewHolder.adapter.suggestionClosed = true
                suggestJoinViewHolder.adapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        const val CLICK_TYPE_JOIN = 0
        const val CLICK_TYPE_CLOSE = 1
    }
}
