/*
 * Unlinks a media item from an entity through the repository. Once that succeeds, it deletes the
 * local file at the returned media's thumbnail path and logs whether the delete worked.
 */
package app.media.detach

import android.util.Log

import core.usecase.SingleUseCase
import app.log.Logger
import mobi.dalmetix.app.domain.models.Entity
import mobi.dalmetix.app.domain.models.Media
import rx.Single
import java.io.File
import java.util.concurrent.ThreadPoolExecutor

class DetachMediaTask(
	executor: ThreadPoolExecutor,
	private val mediaRepository: MediaRepository
) : SingleUseCase<Media>(executor) {

	/**
	 * Both entity and media must be set before the task runs, since a null media throws at the !!
	 * in createObservable.
	 */
	lateinit var entity: Entity
	var media: Media? = null

	override fun createObservable(): Single<Media> = mediaRepository
		.unlinkMediaFromEntity(entity, media!!)
		.doOnSuccess { detachedMedia ->
			// Removes the locally cached file of the detached media.
			val path = detachedMedia.thumbnailUrl
			if (path != null) {
				val success = File(path).delete()
				Logger.log("Detached cached file $path status $success", Log.INFO)
			}
		}

}
