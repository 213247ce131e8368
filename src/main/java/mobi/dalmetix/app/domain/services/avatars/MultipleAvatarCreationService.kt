/*
 * Creates a batch of avatars one at a time and joins each new avatar to its community. Progress is
 * reported by posting the whole list on the default EventBus. onStartCommand registers the service
 * on the bus, and createAvatarsEvent then copies the list, drops sticky events, unregisters and
 * starts at position 0. There is no loop: each creation callback starts the next item. Each item's
 * status moves from INPROGRESS to SUCCESS or FAILURE, and the item is also added to the completed
 * or failed list.
 */
package mobi.dalmetix.app.domain.services.avatars

import app.log.AppLog
import android.util.Log

import android.app.IntentService
import android.content.Intent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe as l
import rx.SingleSubscriber
import rx.Subscriber
import javax.inject.Inject
import app.community.CommunityService
import app.avatar.usecase.AvatarCreationUseCase
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.Media
import dagger.android.AndroidInjection

class MultipleAvatarCreationService : IntentService("MultipleAvatarCreationService") {

    /**
     * Index of the next item to create; it only grows within a batch, so each item is started
     * once.
     */
    private var currentAvatarCreationPosition = 0
    private var avatarCreationObjects = ArrayList<AvatarCreationObject>()
    private val failedAvatarCreations = ArrayList<AvatarCreationObject>()
    private val completedAvatarCreations = ArrayList<AvatarCreationObject>()

    inner class AvatarCreationQueueEvent(
        val avatarCreationObjects: ArrayList<AvatarCreationObject>
    )

    class AvatarCreationObject(
        val avatar: Avatar,
        val communityId: String,
        val profilePic: Media?,
        val community: String?
    ) {

        enum class CreationStatus {
            SUCCESS,
            FAILURE,
            INPROGRESS
        }

        var status = CreationStatus.INPROGRESS
    }

    @Inject
    lateinit var communityManager: CommunityService

    @Inject
    lateinit var avatarCreationUseCase: AvatarCreationUseCase

    // Receives the queued avatars and starts creating them one after another
    @l(sticky = true)
    fun createAvatarsEvent(avatarCreationObjects: ArrayList<AvatarCreationObject>) {
        // Only the element references are copied, so status changes made here also show on the
        // caller's objects.
        this.avatarCreationObjects.clear()
        this.avatarCreationObjects.addAll(avatarCreationObjects)
        // Removes every sticky event on the default bus, not only this batch, so a later
        // registration does not deliver the same batch again.
        EventBus.getDefault().removeAllStickyEvents()
        // After this, another batch reaches this instance only once onStartCommand registers it
        // again.
        EventBus.getDefault().unregister(this)
        currentAvatarCreationPosition = 0
        createNextAvatar()
    }

    private fun createNextAvatar() {
        if (currentAvatarCreationPosition < avatarCreationObjects.size) {
            val avatarObject = avatarCreationObjects[currentAvatarCreationPosition]

            // Advancing before execute means a callback that runs inside execute already sees the
            // next position and cannot restart this item.
            currentAvatarCreationPosition++

            EventBus.getDefault().post(AvatarCreationQueueEvent(avatarCreationObjects))

            avatarCreationUseCase.execute(
                avatarObject.avatar,
                avatarObject.profilePic,
                AvatarCreationCallback(avatarObject)
            )
        }
    }

    override fun onHandleIntent(intent: Intent?) {
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before any batch arrives, so that communityManager and avatarCreationUseCase
        // are set when createNextAvatar uses them.
        AndroidInjection.inject(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The guard is needed because EventBus throws if an already registered subscriber
        // registers again, which would happen when the service is started a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private inner class AvatarCreationCallback(val avatarCreationObject: AvatarCreationObject) :
        Subscriber<Avatar>() {
        // Joins the community with the created avatar, then continues with the next one
        override fun onNext(avatar: Avatar) {
            // createNextAvatar below does not wait for this join, so the item stays INPROGRESS
            // until CommunityCreationCallback sets its final status.
            communityManager.joinCommunityByAvatar(
                avatarCreationObject.communityId,
                avatar.avatarId,
                avatar.location,
                avatar.avatarType,
                CommunityCreationCallback(avatarCreationObject),
                avatarCreationObject.community
            )
            createNextAvatar()
        }

        override fun onError(e: Throwable) {

            // A failed creation skips the join but still moves on to the next item, so one failure
            // does not stop the rest of the batch.
            avatarCreationObject.status = AvatarCreationObject.CreationStatus.FAILURE
            failedAvatarCreations.add(avatarCreationObject)
            EventBus.getDefault().post(AvatarCreationQueueEvent(avatarCreationObjects))
            createNextAvatar()
            e.printStackTrace()
            AppLog.log(e.message, Log.ERROR)
        }

        override fun onCompleted() {

        }
    }

    private inner class CommunityCreationCallback(val avatarCreationObject: AvatarCreationObject) :
        SingleSubscriber<Map<String, String>>() {
        override fun onSuccess(`object`: Map<String, String>?) {
            // Only a successful join marks SUCCESS; an avatar that was created but whose join
            // fails ends as FAILURE.
            avatarCreationObject.status = AvatarCreationObject.CreationStatus.SUCCESS
            completedAvatarCreations.add(avatarCreationObject)
            EventBus.getDefault().post(AvatarCreationQueueEvent(avatarCreationObjects))
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
            avatarCreationObject.status = AvatarCreationObject.CreationStatus.FAILURE
            failedAvatarCreations.add(avatarCreationObject)
            EventBus.getDefault().post(AvatarCreationQueueEvent(avatarCreationObjects))
        }
    }
}
