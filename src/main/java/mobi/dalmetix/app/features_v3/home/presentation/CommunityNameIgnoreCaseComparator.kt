/*
 * Orders communities by name ignoring case, so "apple" precedes "Zoo"; both names must be
 * non-null.
 */
package mobi.dalmetix.app.features_v3.home.presentation

import mobi.dalmetix.app.domain.models.Community

object CommunityNameIgnoreCaseComparator : Comparator<Community> {
    override fun compare(o1: Community, o2: Community): Int {
        return o1.name!!.compareTo(o2.name!!, true)
    }
}
