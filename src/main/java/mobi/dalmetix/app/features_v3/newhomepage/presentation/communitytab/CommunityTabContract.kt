/*
 * Defines the neighbourhood tab presenter contract. Subclasses implement fetchCommunityMap, and
 * getCommunityMapToShowInDialog builds a filtered, ordered copy of the presenter's community
 * search results for a dialog. Each stored section and its response are copied. Communities are
 * sorted by name and kept only if their name contains the search text, ignoring case. A section is
 * kept if any of its communities matched or its title contains the text. The result then keeps
 * only section types 0 and 2, orders them with the section-order comparator, and drops sections
 * whose totalCount is zero.
 */
package mobi.dalmetix.app.features_v3.newhomepage.presentation.communitytab

import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection
import app.ui.home.presentation.CommunityTabListener
import app.community.tab.CommunityView
import mobi.dalmetix.app.features_v3.newhomepage.presentation.communitytab.CommunityTabPresenter.CommunityNameComparator as CommunityTabNameComparator
import app.ui.home.presentation.SectionOrderComparator as CommunityTabSectionOrder

class CommunityTabContract {
    abstract class Presenter : BasePresenter<CommunityView>() {
        abstract fun fetchCommunityMap(
                searchText: String,
                keywords: List<String>?,
                categoriesMapCallback: CommunityTabListener.SearchCallback?
        )
    
        fun getCommunityMapToShowInDialog(searchText: String = ""):
                Map<CommunitySection, CommunitySearchResponse> {
            // The cast only works on a CommunityTabPresenter; any other subclass fails here with a
            // ClassCastException.
            val presenter = this as CommunityTabPresenter
            val sectionMap = HashMap<CommunitySection, CommunitySearchResponse>()
            val iterator: MutableIterator<MutableMap.MutableEntry<CommunitySection, CommunitySearchResponse>> =
                presenter.searchResponses.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                // New section and response objects are built, so the filtering below never changes
                // the entries held in searchResponses.
                val section = CommunitySection(entry.key.type)
                section.title = entry.key.title
                section.description = entry.key.description
                section.id = entry.key.id
                section.subtitle = entry.key.subtitle
                val list: MutableList<Community> = ArrayList()
                // Every stored response must have non-null communities, and each community needs a
                // non-null name for the match below.
                list.addAll(entry.value.communities!!.sortedWith(comparator = CommunityTabNameComparator))
                // totalCount is copied from the source response and is not recounted after
                // filtering, so the later totalCount > 0 check uses that original figure.
                val response = CommunitySearchResponse(entry.value.totalCount)
                response.page = entry.value.page
                response.communities = list
                val communities: MutableList<Community> = ArrayList()
                val iterator1 = list.iterator()
                while (iterator1.hasNext()) {
                    val next = iterator1.next()
                    // An empty searchText is contained in every name, so with the default argument
                    // every community and every section passes.
                    if (next.name!!.contains(searchText, ignoreCase = true))
                        communities.add(next)
                }
                response.communities = communities
                // title is only read when no community matched, and a null title then throws. For
                // example, searching "park" with no matching names still keeps a section titled
                // "Parks Nearby", with an empty list.
                if (communities.isNotEmpty() || section.title!!.contains(searchText, ignoreCase = true))
                    sectionMap[section] = response
            }
            val filteredMap = sectionMap.filter { section ->
                section.key.type == 0 || section.key.type == 2
            }
            // Sections that this comparator ranks as equal collapse into one key of the sorted
            // map.
            val sortedSectionMap = filteredMap.toSortedMap(comparator = CommunityTabSectionOrder())
            // Map.filter returns an insertion-ordered map, so the section order set by the
            // comparator is kept.
            val nonEmptyGroupHashMap = sortedSectionMap.filter { section ->
                section.value.totalCount > 0
            }
            return nonEmptyGroupHashMap
        }
    }
}
