package shared.app.common.features.userprofile.presentation.neighbourhood

import app.currentusercommunity.ui.CommunityComparator
import mobi.dalmetix.app.domain.models.Community

/** Order of the circles on the neighbourhood page: by name, ignoring case, unnamed last. */
object NeighbourhoodSorter {
    @JvmField
    val comparator: Comparator<Community> = CommunityComparator
}
