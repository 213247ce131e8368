/*
 * Builds a list made of a fixed spotlight section followed by the given section's subsections,
 * then either replays cached responses to the view or fetches every section from CommunityService.
 * fetchSection starts one request, and its SectionResponseCallback stores the answer, shows it and
 * requests the next index, so the requests form a chain rather than running in parallel. Answers
 * are written to GlobalDataHolder's community store, or to the sub-store keyed by the view's query
 * when one is set. After each answer, responsesBySection is refilled from that store.
 */
package mobi.dalmetix.app.features_v3.neighbourhoodcircles.presentation

import android.util.Log
import app.community.CommunityService
import app.store.CommunityStore
import app.store.DataStores as GlobalDataHolder
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.Location
import reactive.ResultCallback

/**
 * Loads the neighbourhood sections one at a time, caching each response in GlobalDataHolder,
 * either globally or in the sub-store of the view's community tag (its query).
 */
class NeighbourhoodPresenterImpl(val communityManager: CommunityService) :
    NeighbourhoodContract.Presenter() {

    /**
     * Rebuilt by every loadSections call. Index 0 is always the spotlight section and indices 1
     * onward are the subsections; the callback relies on this order when it chooses where to store
     * communities.
     */
    var sections: MutableList<CommunitySection> = ArrayList()
    var location: Location? = Location(0.0, 0.0)

    /**
     * Refilled from the store after each answer, so it holds every cached section response, not
     * just those from the current load.
     */
    var responsesBySection = HashMap<CommunitySection, CommunitySearchResponse>()

    override fun loadSections(communitySection: CommunitySection?, refresh: Boolean) {
        sections = ArrayList()

        // With subsections [A, B] the list becomes [Spotlights, A, B]: size 3, fetched as indices
        // 0, 1 and 2.
        var spotlightSection = CommunitySection(3)
        spotlightSection.title = "Spotlights"
        sections.add(spotlightSection)
        sections.addAll(communitySection?.subsections ?: emptyList())

        responsesBySection.clear()

        // Cached responses are used only when no refresh is asked for and the view has no query.
        // Each cached response is shown, including empty ones, and no request or loading indicator
        // is started.
        if(!refresh && view?.query == null){
            Log.e("ALEX", "inside else");
            if (view?.query == null) {
                responsesBySection.putAll(GlobalDataHolder.getInstance().communityDataHolder.searchResponses)
            } else {
                responsesBySection.putAll(
                    GlobalDataHolder.getInstance().communityDataHolder.getSubStore(view?.query).searchResponses
                )
            }
            for (entry in responsesBySection.entries) {
                view?.showSearchResults(entry.value, entry.key)
            }
        } else {
            Log.e("ALEX", "inside if");
            location = Location(location?.longitude, location?.latitude)
            view?.showLoading()

            // Only section 0 is requested here. Each success or error requests the next, so calls
            // run one after another, and hideLoading is called after the last section.
            fetchSection(0, sections[0])
        }
    }

    /**
     * Replaces the (0.0, 0.0) default with the view's location, which may be null.
     */
    override fun onCreated() {
        location = view?.location
    }

    override fun onDestroyed() {

    }



    fun fetchSection(i: Int, section: CommunitySection) {
        // With a null location no request is sent and no callback runs, so the chain stops here
        // and hideLoading is not reached.
        if (location != null) {
            // Missing coordinates default to 0.0
            if (location!!.latitude == null) {
                location!!.latitude = 0.0
            }
            if (location!!.longitude == null) {
                location!!.longitude = 0.0
            }
            // The type comes from sections[i]; section is only handed to the callback as the key
            // under which the answer is stored and shown.
            communityManager.searchCommunitiesByType(
                null,
                location!!.latitude, location!!.longitude, sections[i].type, null, null,
                SectionResponseCallback(i, section), view?.query
            )
        }
    }

    /**
     * One instance per request. nextSection increments its sectionIndex in place and then starts a
     * new callback for that index.
     */
    inner class SectionResponseCallback(
        var sectionIndex: Int,
        var section: CommunitySection
    ) :
        ResultCallback<CommunitySearchResponse>() {
        override fun onSuccess(o: CommunitySearchResponse) {
            var response = o as CommunitySearchResponse
            if (view?.query == null) {
                // Index 1 is the first subsection and index 2 the second; their communities also
                // fill the store's communities and pendingCommunities lists.
                if (sectionIndex == 1) {
                    GlobalDataHolder.getInstance().communityDataHolder
                        .communities = response.communities
                } else if (sectionIndex == 2) {
                    GlobalDataHolder.getInstance().communityDataHolder
                        .pendingCommunities = response.communities
                }
                GlobalDataHolder.getInstance().communityDataHolder.searchResponses[section] = response

                responsesBySection.clear()
                responsesBySection.putAll(
                    GlobalDataHolder.getInstance().communityDataHolder
                        .searchResponses
                )
                // Null or empty community lists are stored but not shown.
                if (response.communities != null && !response.communities.isEmpty())
                    view?.showSearchResults(response, section)
                nextSection()
            } else {
                // The sub-store for a query is created on its first answer.
                if (GlobalDataHolder.getInstance().communityDataHolder.getSubStore(view?.query) == null) {
                    GlobalDataHolder.getInstance().communityDataHolder.subStores[view?.query] =
                        CommunityStore()
                }
                if (sectionIndex == 1) {
                    GlobalDataHolder.getInstance().communityDataHolder.getSubStore(view?.query).communities =
                        response.communities
                } else if (sectionIndex == 2) {
                    GlobalDataHolder.getInstance().communityDataHolder.getSubStore(view?.query)
                        .pendingCommunities = response.communities
                }
                GlobalDataHolder.getInstance().communityDataHolder.getSubStore(view?.query)
                    .searchResponses[section] = response

                responsesBySection.clear()
                responsesBySection.putAll(
                    GlobalDataHolder.getInstance().communityDataHolder.getSubStore(view?.query).searchResponses
                )
                if (response.communities != null && !response.communities.isEmpty())
                    view?.showSearchResults(response, section)
                nextSection()
            }
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            nextSection()
        }

        /** After an answer or an error: the loading ends with the last section, else the next is requested. */
        private fun nextSection() {
            // Checked before the increment. With 3 sections, the answer for index 2 hides the
            // loading, the index becomes 3 and no further fetch follows.
            if (sectionIndex == sections.size - 1) {
                view?.hideLoading()
            }
            sectionIndex++
            if (sectionIndex < sections.size) {
                fetchSection(
                    sectionIndex,
                    sections[sectionIndex]
                )
            }
        }
    }
}
