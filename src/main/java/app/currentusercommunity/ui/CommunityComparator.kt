package app.currentusercommunity.ui

import mobi.dalmetix.app.domain.models.Community

/** Orders a user's communities by name, ignoring case; unnamed ones come last. */
object CommunityComparator : Comparator<Community> {
    override fun compare(first: Community, second: Community): Int {
        val a = first.name
        val b = second.name
        return when {
            a == null && b == null -> 0
            a == null -> 1
            b == null -> -1
            else -> a.compareTo(b, ignoreCase = true)
        }
    }
}
