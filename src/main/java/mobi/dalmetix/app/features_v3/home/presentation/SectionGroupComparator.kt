/*
 * Orders community sections by sectionType ascending alone, so sections sharing a type compare as
 * equal.
 */
package mobi.dalmetix.app.features_v3.home.presentation

import mobi.dalmetix.app.domain.models.CommunitySection

class SectionGroupComparator : Comparator<CommunitySection> {
    override fun compare(o1: CommunitySection, o2: CommunitySection): Int {
        return compareValues(o1.sectionType, o2.sectionType)
    }
}
