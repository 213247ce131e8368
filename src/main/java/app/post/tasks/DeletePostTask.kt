/*
 * Deletes a post through the repository and, once that completes, detaches its media list.
 * execute(post, subscriber) sets the post field that createCompletable reads.
 */
package app.post.tasks

import app.media.service.MediaService
import core.usecase.CompletableUseCase
import mobi.dalmetix.app.domain.models.Post
import rx.Completable
import rx.CompletableSubscriber
import java.util.concurrent.ThreadPoolExecutor

class DeletePostTask(
    threadPoolExecutor: ThreadPoolExecutor,
    private val mediaManager: MediaService,
    private val postRepository: PostRepository
) : CompletableUseCase(threadPoolExecutor)  {

    private lateinit var post: Post

    fun execute(post: Post, subscriber: CompletableSubscriber) {
        this.post = post
        execute(subscriber)
    }

    override fun createCompletable(): Completable {
        return postRepository.deletePost(post.id!!)
            .doOnCompleted {
                // Detaching happens only after the delete completes; if the delete errors, the
                // media is left attached.
                if (post.mediaList.size > 0) {
                    mediaManager.detachMedia(post.id, post.mediaList)
                }
            }
    }
}
