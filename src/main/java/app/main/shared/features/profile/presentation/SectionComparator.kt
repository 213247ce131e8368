package app.main.shared.features.profile.presentation

import mobi.dalmetix.app.domain.models.Community

/**
 * Orders the circles of a section search by their type; circles without a type come first.
 */
object SectionComparator : Comparator<Community> {
    override fun compare(left: Community, right: Community): Int =
        Integer.compare(left.type ?: 0, right.type ?: 0)
}
