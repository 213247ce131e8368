/*
 * Builds the popup search dialog used to pick a community, and routes the query and the pick back
 * to the host activity that created it. The dialog starts from a copy of the given section map.
 * Its search field uses the CommunityAutoCompleteAdapter, and its suggestion list uses a
 * CommunitySuggestionAdapter whose clicks come back here. On each query change, onQueryChanged
 * rebuilds the section map from the host's presenter and runs the suggestion adapter's filter
 * again. A pick from the sectioned list or from the suggestion list is sent by host type:
 * CommunitiesActivity and PostStoryActivity receive the community, NewHomePageActivity opens
 * AggregatedCommunityDetailsActivity, and any other host ignores it.
 */
package app.community.suggest

import android.widget.Filterable
import app.community.CommunityService
import app.search.results.CommunitySuggestionAdapter
import mobi.dalmetix.app.features_v3.home.presentation.CommunityNameIgnoreCaseComparator
import app.community.wall.presentation.SectionOrderComparator
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.PermissionsBaseActivity
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.CommunitySuggestion
import mobi.dalmetix.app.features_v2.stories.presentation.customisation.PostStoryActivity
import mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation.AggregatedCommunityDetailsActivity
import mobi.dalmetix.app.features_v3.home.presentation.CommunitiesActivity
import mobi.dalmetix.app.features_v3.newhomepage.presentation.CommunitiesPresenterImpl
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity
import mobi.dalmetix.app.features_v3.utils.searchdialog.SearchDialog

class SearchDialogHolder(
    private val activity: PermissionsBaseActivity,
    filteredMap: Map<CommunitySection, CommunitySearchResponse>,
    communityAutoCompleteAdapter: CommunityAutoCompleteAdapter,
    communityManager: CommunityService
) : SearchDialog.Callbacks<CommunitySection, CommunitySearchResponse, Community>,
    CommunitySuggestionAdapter.Listener {

    /**
     * The dialog receives a mutable copy of the map, not the caller's map itself.
     */
    val searchDialog = SearchDialog(
        activity,
        activity.getString(R.string.choose_a_circle_for_post),
        filteredMap.toMutableMap(),
        this,
        SearchDialog.DialogStyle.POPUP_DIALOG,
        SearchDialog.SelectionMode.SINGLE_ITEM_CLICK,
        SearchDialog.SearchMode.AUTOCOMPLETE_AND_FILTER_THE_LIST,
        false,
        "Search for Circle to post in",
    ).apply {
        searchField.setAdapter(communityAutoCompleteAdapter)
        // onQueryChanged casts this adapter to Filterable and filters it. Passing this holder as
        // its listener makes a tapped suggestion arrive in onCommunitySuggestionClick.
        val adapter = CommunitySuggestionAdapter(activity, communityManager, this@SearchDialogHolder)
        this.autoCompleteAdapter = adapter
        searchSuggestionsAutoCompleteList.adapter = adapter
    }

    override fun getSubItemCount(section: CommunitySearchResponse): Int {
        // The !! requires every response to carry a community list; a null list throws instead of
        // counting as zero.
        return section?.communities!!.size
    }

    override fun getSubItems(section: CommunitySearchResponse, groupIndex: Int): Community {
        return section!!.communities!![groupIndex]
    }

    override fun getItemText(section: CommunitySearchResponse, groupIndex: Int): String {
        return section!!.communities!![groupIndex].name!!
    }
    override fun getItemIconRes(o1: CommunitySection, section: CommunitySearchResponse, groupIndex: Int) = -1

    override fun getSectionTitle(section: CommunitySection) = section.title!!

    override fun onItemClicked(section: CommunitySection) {
    }

    override fun isItemSelected(section: CommunitySection, response: CommunitySearchResponse, childIndex: Int) = false

    override fun onItemSelected(section: CommunitySection, response: CommunitySearchResponse, childIndex: Int) {
        // childIndex indexes the response's communities list, the same list that getSubItems and
        // getItemText read.
        val community = response.communities!![childIndex]
        when (activity) {
            is CommunitiesActivity -> {
                activity.onCommunitySelected(community)
            }
            is NewHomePageActivity -> {
                AggregatedCommunityDetailsActivity.start(activity, community.communityId, activity.currentLocation(), 1)
            }
            is PostStoryActivity -> {
                activity.selectCommunity(community)
            }
        }
    }

    override fun onMultipleSelectionStarted() {
    }

    override fun onQueryChanged(
        query: String?,
        items: Map<CommunitySection, CommunitySearchResponse>,
        selectionMode: Boolean
    ) {
        // A null query becomes the empty string, which every name and title contains, so all
        // communities match. The filter calls below still receive the original, possibly null,
        // query.
        val queryString = query ?: ""
        if (activity is CommunitiesActivity) {
            searchDialog.setItems(activity.presenter.getCommunityMapToShowInDialog(queryString))
            (searchDialog.autoCompleteAdapter as Filterable).filter.filter(query)
        } else if (activity is NewHomePageActivity) {
            val presenter = activity.presenter as CommunitiesPresenterImpl
            // Copy each section with its communities sorted and narrowed to the query;
            // a section without matching communities stays only if its title matches
            val finalFilteredMapOfCommunitySuggestionsBySection = HashMap<CommunitySection, CommunitySearchResponse>()
            for ((key, value) in presenter.responsesBySection) {
                // Each section is rebuilt field by field, so the presenter's own keys are left as
                // they are. Only the fields copied here carry over.
                val section = CommunitySection(key.type)
                section.title = key.title
                section.subtitle = key.subtitle
                section.imageUrl = key.imageUrl
                section.sectionId = key.sectionId
                val sortedCommunities = ArrayList<Community>()
                // Communities are sorted by name, ignoring case, before narrowing, so the matches
                // keep that order.
                sortedCommunities.addAll(value.communities!!.sortedWith(CommunityNameIgnoreCaseComparator))
                val response = CommunitySearchResponse(value.count)
                response.page = value.page
                response.communities = sortedCommunities
                val matchingCommunities = sortedCommunities.filter { it.name!!.contains(queryString, true) }
                response.communities = matchingCommunities
                // Example with query "run": a section titled "Running" that holds only "Yoga" has
                // no matches but is kept with an empty list, because its title contains the query.
                // A section titled "Sports" holding "Yoga" is dropped.
                if (matchingCommunities.isEmpty() && !section.title!!.contains(queryString, true)) {
                    continue
                }
                finalFilteredMapOfCommunitySuggestionsBySection[section] = response
            }
            // Keep sections of type 0 or 2 whose response count is positive
            val onlyMyCommunitiesAndAllCommunitiesSuggestions = (
                finalFilteredMapOfCommunitySuggestionsBySection.filterKeys {
                    it.type == 0 || it.type == 2
                }).toSortedMap(
                SectionOrderComparator()
            ).filterValues { it.count > 0 }
            // The count test uses the count copied from the presenter's response, not the number
            // of matches. A section kept only for its title therefore still shows when that count
            // is positive. Sections are ordered by SectionOrderComparator.
            searchDialog.setItems(onlyMyCommunitiesAndAllCommunitiesSuggestions)
            (searchDialog.autoCompleteAdapter as Filterable).filter.filter(query)
        } else if (activity is PostStoryActivity) {
            searchDialog.setItems(activity.presenter.searchCommunities(queryString))
            (searchDialog.autoCompleteAdapter as Filterable).filter.filter(query)
        }
    }

    override fun onCommunitySuggestionClick(suggestion: CommunitySuggestion?) {
        // Only id and name are carried over from the suggestion, and a null suggestion throws at
        // the !!.
        val community = Community(suggestion!!.id)
        community.name = suggestion.name

        when (activity) {
            is CommunitiesActivity -> {
                activity.onCommunitySelected(community)
            }
            is NewHomePageActivity -> {
                AggregatedCommunityDetailsActivity.start(activity, community.communityId, activity.currentLocation(), 1)
            }
            is PostStoryActivity -> {
                activity.selectCommunity(community)
            }

        }
    }
}
