/*
 * Saves changes to a cause, then attaches new media and makes the media's uploaded URL the cause's
 * default picture. prepare fills causeId, cause and media and then calls the base prepare. build
 * chains three steps: the update, the optional attach, and a local save.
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

class CauseMediaUpdate internal constructor(threadPoolExecutor: ThreadPoolExecutor, private val mediaManager: MediaService, private val causeRepository: CauseRepository) : AvatarRepository<Cause>(threadPoolExecutor) {
    private lateinit var causeId: String
    private lateinit var cause: Cause
    private var media: Media? = null

    override fun build(): Single<Cause> {
        // The flatMap puts the server's updated cause into the field, so the map step below edits
        // and saves that copy rather than the one given to prepare.
        return this.causeRepository.updateCause(causeId, cause).flatMap{updatedCause ->
            this.cause = updatedCause
            // Only media that is not uploaded yet gets attached
            if (this.media != null && !this.media!!.isUploaded)
                mediaManager.attachEntityMedia(Entity.CAUSE, updatedCause.causeId, media!!, 0)
            else
                Single.just<Media?>(null)
        }.map(Func1 { attachedMedia: Media? ->
            if (attachedMedia != null) {
                // Only when media was attached does its URL replace the default picture and the
                // cause get saved locally again. With no attachment, the updated cause passes
                // through unchanged.
                cause.defaultPic = attachedMedia.uploadedUrl
                this.causeRepository.insertCause(cause)
            }
            cause
        })
    }

    fun prepare(causeId: String, cause: Cause, media: Media?, subscriber: SingleSubscriber<Cause>) {
        this.causeId = causeId
        this.cause = cause
        this.media = media
        super.prepare(subscriber)
    }
}
