/*
 * Creates a cause and, when media is given, attaches it to the new cause and makes its uploaded
 * URL the default picture. Unlike the update flow, media is attached here whether or not it is
 * already uploaded. prepare must set cause and media before build runs.
 */
package app.cause

import app.base.AvatarRepository
import app.media.service.MediaService
import rx.SingleSubscriber
import rx.functions.Func1
import rx.Single
import mobi.dalmetix.app.domain.models.Cause
import mobi.dalmetix.app.domain.models.Entity
import mobi.dalmetix.app.domain.models.Media
import java.util.concurrent.ThreadPoolExecutor

class CauseProfilePicture internal constructor(threadPoolExecutor: ThreadPoolExecutor, private val mediaManager: MediaService, private val causeRepository: CauseRepository) : AvatarRepository<Cause>(threadPoolExecutor) {
    private lateinit var cause: Cause
    private var media: Media? = null

    override fun build(): Single<Cause> {
        return this.causeRepository.createCause(this.cause).flatMap{createdCause ->
            this.cause = createdCause
            // With no media, Single.just(null) keeps the chain going, so the created cause is
            // still emitted.
            if (this.media != null)
                mediaManager.attachEntityMedia(Entity.CAUSE, createdCause.causeId, media!!, 0)
            else
                Single.just<Media?>(null)
        }.map(Func1 { attachedMedia: Media? ->
            // The uploaded picture becomes the cause's default picture
            if (attachedMedia != null) {
                cause.defaultPic = attachedMedia.uploadedUrl
                this.causeRepository.insertCause(cause)
            }
            cause
        })
    }

    fun prepare(cause: Cause, media: Media?, subscriber: SingleSubscriber<Cause>) {
        this.cause = cause
        this.media = media
        super.prepare(subscriber)
    }
}
