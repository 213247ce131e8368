/*
 * Defines the presenter contract for the neighbourhood tab. Subclasses provide fetchCommunityMap.
 * getCommunityMapToShowInDialog reads the presenter's communityResponses and copies each section
 * and response. It sorts communities with the imported CommunityComparator and keeps those whose
 * name contains the search text, ignoring case. A section stays if something matched or its title
 * contains the text. Only types 0 and 2 are kept, they are ordered by the section-order
 * comparator, and zero-total sections are dropped.
 */
package mobi.dalmetix.app.features_v3.newhomepage.presentation.neighbourhood

import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection
import app.ui.home.presentation.CommunityTabListener
import app.currentusercommunity.ui.CommunityComparator as CommunityNameComparator
import app.ui.home.presentation.SectionOrderComparator as NeighbourhoodSectionOrder

class NeighbourhoodTabContract {
    abstract class Presenter : BasePresenter<NeighbourhoodView>() {
        abstract fun fetchCommunityMap(
                searchText: String,
                keywords: List<String>?,
                categoriesMapCallback: CommunityTabListener.SearchCallback?
        )
    
        fun getCommunityMapToShowInDialog(searchText: String = ""):
                Map<CommunitySection, CommunitySearchResponse> {
            // The cast requires the concrete NeighbourhoodPresenter; any other subclass throws a
            // ClassCastException.
            val presenter = this as NeighbourhoodPresenter
            val sectionMap = HashMap<CommunitySection, CommunitySearchResponse>()
            val iterator: MutableIterator<MutableMap.MutableEntry<CommunitySection, CommunitySearchResponse>> =
                presenter.communityResponses.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val section = CommunitySection(entry.key.type)
                section.title = entry.key.title
                section.description = entry.key.description
                section.id = entry.key.id
                section.subtitle = entry.key.subtitle
                val list: MutableList<Community> = ArrayList()
                // A null communities list throws here, and so does a null community name in the
                // loop below.
                list.addAll(entry.value.communities!!.sortedWith(comparator = CommunityNameComparator))
                // The response keeps the original totalCount, not the size after filtering.
                val response = CommunitySearchResponse(entry.value.totalCount)
                response.page = entry.value.page
                response.communities = list
                val communities: MutableList<Community> = ArrayList()
                val iterator1 = list.iterator()
                while (iterator1.hasNext()) {
                    val next = iterator1.next()
                    // With the default empty searchText every name matches, so nothing is filtered
                    // out by name.
                    if (next.name!!.contains(searchText, ignoreCase = true))
                        communities.add(next)
                }
                response.communities = communities
                // The title is checked only when no community matched, and it must then be
                // non-null.
                if (communities.isNotEmpty() || section.title!!.contains(searchText, ignoreCase = true))
                    sectionMap[section] = response
            }
            val filteredMap = sectionMap.filter { section ->
                section.key.type == 0 || section.key.type == 2
            }
            // Distinct sections that the comparator treats as equal share one key.
            val sortedSectionMap = filteredMap.toSortedMap(comparator = NeighbourhoodSectionOrder())
            val nonEmptyGroupHashMap = sortedSectionMap.filter { section ->
                section.value.totalCount > 0
            }
            return nonEmptyGroupHashMap
        }
    }
}
