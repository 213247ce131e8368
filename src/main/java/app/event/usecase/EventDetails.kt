/*
 * Fetches an event and adjusts it for display. The community membership order may be flipped,
 * empty tags get default roles, and an "is_my_event" attribute is set from the current user. build
 * chains one flatMap and two doOnSuccess steps, which run in that order on success. prepare sets
 * eventId, filter and includeDetails before build.
 */
package app.event.usecase

import app.base.AvatarRepository
import app.util.AppUtils
import rx.SingleSubscriber
import rx.functions.Action1
import rx.functions.Func1
import rx.Single
import mobi.dalmetix.app.domain.models.CommunityMembership
import mobi.dalmetix.app.domain.models.Event
import java.util.Collections
import java.util.concurrent.ThreadPoolExecutor

class EventDetails internal constructor(threadPoolExecutor: ThreadPoolExecutor, private val userRepository: UserRepository, private val eventRepository: EventRepository) : AvatarRepository<Event>(threadPoolExecutor) {
    private lateinit var eventId: String
    private var filter: String? = null
    private var includeDetails: Boolean = false
    /**
     * Every event with no tags is given this same list object.
     */
    private val defaultRoles = arrayOf("participant", "business", "interested").asList()

    override fun build(): Single<Event> {
        return eventRepository.getEvent(eventId, filter, includeDetails).flatMap(CommunityMembershipReverser).doOnSuccess(EventEnricher(EventEnricher.ROLES, this)).doOnSuccess(EventEnricher(EventEnricher.HASH_TAGS, this))
    }

    fun prepare(eventId: String, filter: String?, includeDetails: Boolean, subscriber: SingleSubscriber<Event>) {
        this.eventId = eventId
        this.includeDetails = includeDetails
        this.filter = filter
        super.prepare(subscriber)
    }

    /**
     * One Action1 does either of two jobs, chosen by action, and any other value does nothing.
     * objRef must be an EventDetails, because it is cast on every call.
     */
    private class EventEnricher(private val action: Int, private val objRef: Any) : Action1<Event> {
        override fun call(event: Event) {
            when (action) {
                ROLES -> {
                    // Events without roles get the default ones
                    val roles = (this.objRef as EventDetails).defaultRoles
                    if (event.tags == null || event.tags.isEmpty())
                        event.tags = (roles)
                }
                HASH_TAGS -> {
                    val user = (this.objRef as EventDetails).userRepository.usersSync
                    // The first user from usersSync is taken as the current user. With no users,
                    // an empty id is used.
                    val currUserId = if (user != null && user.isNotEmpty()) user[0].userId else ""
                    // If hashtags is null or lacks the id, the attribute is still set, to false.
                    if (event.hashtags != null && event.hashtags.contains(currUserId)) {
                        event.putAttribute("is_my_event", true)
                    } else {
                        event.putAttribute("is_my_event", false)
                    }
                }
            }
        }

        companion object {
            const val ROLES = 0
            const val HASH_TAGS = 1
        }
    }

    /**
     * Always emits the same event object, changed in place. A list with one membership or none is
     * never reordered.
     */
    internal object CommunityMembershipReverser : Func1<Event, Single<Event>> {

        override fun call(event: Event): Single<Event> {
            // Reverse the memberships when this community's membership comes first
            if (event.memberships != null && event.memberships.size > 1 && event.memberships[0].communityId == "5d81f445a29d400fac00945e") {
                // The cast needs the memberships list to be mutable. Reversing moves the matched
                // membership to the end.
                Collections.reverse(event.memberships as MutableList<CommunityMembership>?)
                AppUtils.logError(StringBuilder().append("reversed event id = "), event.memberships[0].communityId, "JORAN")
            } else {
                if (event.memberships != null && event.memberships.isNotEmpty())
                    AppUtils.logError(StringBuilder().append("event id = "), event.memberships[0].communityId, "JORAN")
            }
            return Single.just(event)
        }
    }
}
