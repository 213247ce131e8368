package tools.app.util.cards

import com.android.iah.model.Filter
import mobi.dalmetix.app.domain.models.CynoDex

/**
 * Applies a search Filter to the cards on a map: the cards it returns fail the filter (their
 * markers are hidden), the rest stay shown.
 */
object VisitingCardFilter {

    /** The cards below the minimum rating, without a photo when photos are asked for, or matching none of the keywords. */
    @JvmStatic
    fun unmatched(cards: List<CynoDex>, filter: Filter): List<CynoDex> = cards.filter { !matches(it, filter) }

    @JvmStatic
    fun matches(card: CynoDex, filter: Filter): Boolean {
        if (filter.ratings > 0 && card.rating < filter.ratings) return false
        if (filter.photos >= 0 && card.media == null) return false
        val keywords = filter.keywords
        if (keywords != null && keywords.isNotEmpty()) {
            val text = listOfNotNull(card.name, card.description, card.category).plus(card.tags ?: emptyList())
            return keywords.any { k -> text.any { it.contains(k, ignoreCase = true) } }
        }
        return true
    }
}
