/*
 * Orders communities by their names using case-sensitive String comparison, and throws when either
 * name is null.
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation.map

import java.util.Comparator
import mobi.dalmetix.app.domain.models.Community

object CommunityNameComparator : Comparator<Community> {
            override fun compare(o1: Community, o2: Community): Int {
                return o1.name!!.compareTo(o2.name!!)
            }
        }
