/*
 * Refreshes a profile's data by zipping nine sync Singles: avatar categories, events, joined
 * events, causes, posts, three favorites lists and addresses. Once all of them succeed, the task
 * emits the same profile it was given, so callers learn only that the sync finished. Each sync is
 * built from the stored profile's id when createSingle runs.
 */
package app.profile

import app.cause.repository.CauseRepository
import app.event.EventRepository
import app.favorites.repository.FavoriteRepository
import app.log.Logger
import app.post.PostRepository
import app.task.BaseTask
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.functions.Function
import io.reactivex.functions.Function9
import java.util.concurrent.ThreadPoolExecutor
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Cause
import mobi.dalmetix.app.domain.models.Event
import mobi.dalmetix.app.domain.models.Favorite
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.Profile

class ProfileSyncTask(executor: ThreadPoolExecutor,
                      private val eventManager: EventRepository,
                      private val causeManager: CauseRepository,
                      private val avatarRepository: AvatarRepository,
                      val avatarCategoryRepository: AvatarCategoryRepository,
                      private val favoritesManager : FavoriteRepository,
                      private val addressRepository : AddressRepository,
                      private val postManager : PostRepository
    ) : BaseTask<Profile>(executor) {
    private lateinit var profile : Profile

    /**
     * Stores the profile before delegating, because createSingle reads the lateinit profile and
     * would throw if it were unset.
     */
    fun execute(profile: Profile, singleSubscriber: SingleObserver<Profile>) {
        this.profile = profile
        super.execute(singleSubscriber)
    }

    override fun createSingle() : Single<Profile> {
        // Ignores the Unit from the combinator and returns the stored profile, so the emitted
        // value is the input profile unchanged.
        val sync = object : Function<Unit, Profile> {
            override fun apply(p0: Unit): Profile {
                return profile
            }
        }
        // the sync results are only awaited, not combined
        val combinator = Function9<List<*>, List<*>, List<*>, List<*>, List<*>, List<*>, List<*>, List<*>, List<*>, Unit> {
            _, _, _, _, _, _, _, _, _ -> Unit
        }



        val syncLists: Single<out List<*>>
        run {
            val allAvatars = avatarRepository.avatars
            // profile.id!! throws while the chain is being built if the profile has no id, and the
            // same holds for each later sync.
            val people = avatarRepository.getAvatars(profile.id!!, AvatarType.AVATAR_TYPE_PEOPLE)
            val business = avatarRepository.getAvatars(profile.id!!, AvatarType.AVATAR_TYPE_BUSINESS)

            // AvatarCategoryCallback combines the three avatar Singles, and CategoryMapper maps
            // the result into the list that fills the first zip slot.
            syncLists = Single.zip(allAvatars, people, business, AvatarCategoryCallback()).map(CategoryMapper(this))
        }

        val syncEvents: Single<List<Event>>
        run {
            Logger.log("SyncEvents ")
            // filter yields a Maybe. When EventsFilter rejects the list, toSingle turns the empty
            // Maybe into a NoSuchElementException that fails the whole sync. Causes below behave
            // the same way.
            syncEvents = eventManager.getEvents(profile.id!!).filter(EventsFilter).doOnSuccess(EventsCallback).toSingle()
        }

        val syncJoinedEvents: Single<List<Event>>
        run {
            Logger.log("SyncJoinedEvents ")
            syncJoinedEvents = eventManager.getJoinedEvents(profile.id!!).flatMap(JoinedEventsMapper)
                    .doOnSuccess { events -> Logger.log("SyncJoinedEvents " + events.size) }
        }

        val syncCauses: Single<List<Cause>>
        run {
            Logger.log("SyncCauses ")
            syncCauses = causeManager.getCauses(profile.id!!).filter(CausesFilter).doOnSuccess(CausesCallback).toSingle()
        }

        val syncPosts: Single<List<Post>>
        run {
            syncPosts = postManager.getPosts(profile.id!!).flatMap(PostsMapper)
                    .doOnSuccess { posts -> Logger.log("SyncPosts " + posts.size) }
        }

        val syncFavorites: Single<List<Favorite>>
        run {
            // A failed fetch becomes an empty list, so favorites cannot fail the zip; the snapshot
            // and by-cause fetches below do the same.
            syncFavorites = favoritesManager.allFavorites.onErrorResumeNext { Single.just(emptyList()) }
        }

        val syncFavoritesSnapshot: Single<List<Favorite>>
        run {
            syncFavoritesSnapshot = favoritesManager.favoritesSnapshot.onErrorResumeNext { Single.just(emptyList()) }
        }

        val syncFavoritesByCause: Single<List<Favorite>>
        run {
            syncFavoritesByCause = favoritesManager.favoritesByCause.onErrorResumeNext { Single.just(emptyList()) }
        }

        // zip subscribes to every source and calls the combinator only after all of them succeed.
        // An error from any source without a fallback fails the task and disposes the rest.
        val syncResults = Single.zip(syncLists, syncEvents, syncJoinedEvents, syncCauses, syncPosts, syncFavorites, syncFavoritesSnapshot, syncFavoritesByCause, addressRepository.syncMyAddresses().toSingle(), combinator)
        var profileSync = syncResults.map(sync)

        return profileSync
    }
}
