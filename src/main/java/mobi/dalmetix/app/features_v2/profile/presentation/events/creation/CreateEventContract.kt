/*
 * Defines the presenter half of the event-creation screen, bound to CreateEventView through
 * BasePresenter. Implementations record the chosen category, location and community, look up
 * community groups for a search query, and submit a new event from the form's fields.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.events.creation

import app.createevent.ui.CreateEventView
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.ContactInfo
import mobi.dalmetix.app.domain.models.Media

abstract class CreateEventContract {

    abstract class Presenter : BasePresenter<CreateEventView>() {

        abstract fun selectCategory(category: String)
        abstract fun selectLocation(location: String)
        abstract fun selectCommunity(community: String)

        /**
         * The result is keyed by Community, with a list of strings for each community that matches
         * the query.
         */
        abstract fun getCommunityGroups(query: String): Map<Community, List<String>>
        /**
         * It returns nothing, so any result or failure can only reach the screen through the view
         * or presenter state.
         */
        abstract fun createEvent(
            name: String,
            description: String,
            category: String,
            startTime: Long,
            address: Address,
            website: String,
            email: String,
            phone: String,
            tags: String,
            language: String,
            image: Media,
            coverImage: Media,
            isPrivate: Boolean,
            contactInfo: ContactInfo,
            region: String,
            privacy: Int
        )

    }

}
