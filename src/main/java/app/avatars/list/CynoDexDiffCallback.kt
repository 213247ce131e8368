package app.avatars.list

import androidx.recyclerview.widget.DiffUtil
import mobi.dalmetix.app.domain.models.CynoDex

/**
 * Diff of two card lists: the same card is the same cynoDexId; its row is unchanged while the
 * shown fields are equal.
 */
class CynoDexDiffCallback(
    private val oldCards: List<CynoDex>,
    private val newCards: List<CynoDex>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldCards.size

    override fun getNewListSize(): Int = newCards.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldCards[oldItemPosition].cynoDexId == newCards[newItemPosition].cynoDexId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldCards[oldItemPosition]
        val new = newCards[newItemPosition]
        return old.title == new.title && old.hidden == new.hidden && old.media == new.media &&
            old.rating == new.rating && old.viewCount == new.viewCount && old.description == new.description
    }
}
