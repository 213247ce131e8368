/*
 * Uploads a post's first media item, saves the post, and then caches that media file under the
 * saved post's id. execute(post, subscriber) stores the post in a field that createObservable
 * reads, so the post must be set through that overload.
 */
package app.post.tasks

import app.media.service.MediaService
import core.usecase.SingleUseCase
import mobi.dalmetix.app.domain.models.Entity
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Post
import rx.Single
import rx.SingleSubscriber
import java.util.concurrent.ThreadPoolExecutor

class AddPostMediaTask(
    threadPoolExecutor: ThreadPoolExecutor,
    private val mediaManager: MediaService,
    private val postRepository: PostRepository
) : SingleUseCase<Post>(threadPoolExecutor) {

    private lateinit var post: Post

    fun execute(post: Post,  subscriber: SingleSubscriber<Post>) {
        this.post = post
        execute(subscriber)
    }

    private fun getFirstMedia(): Media? {
        // Only index 0 is uploaded; any further media items are left untouched.
        return if (post.mediaList.size > 0) {
            post.mediaList.get(0)
        } else null
    }

    // Uploads the first media (if any), saves the post, then caches the media under the saved post's id.
    override fun createObservable(): Single<Post> {
        val media = getFirstMedia()

        // Single.just(null) lets the chain reach savePost even when there is no media.
        val observable: Single<Media> =
            if (media != null) mediaManager.attachToEntity(Entity.POST, media)
            else Single.just(null)

        return observable
            .flatMap{ postRepository.savePost(post) }

            .doOnSuccess{ savedPost ->
                val url = savedPost.id!!
                val firstMedia = getFirstMedia()
                if (firstMedia != null) {
                    // The saved post's id is the key passed as the cache location.
                    mediaManager.cacheMediaFile(firstMedia, url)
                }
            }
    }
}
