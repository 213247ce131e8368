/*
 * Adds, lists and deletes the comments on a post through the cloud comment store. On a successful
 * add, it also fills in the returned comment's avatar name, image URL and description from the
 * avatar disk store.
 */
package app.comment.data

import app.comment.usecase.CommentRepository
import app.cloud.comment.CommentDao as CommentCloudDao
import app.data.dao.AvatarStore
import mobi.dalmetix.app.domain.models.Comment
import rx.Completable
import rx.Single

class CommentRepositoryImpl(
    val commentCloudDao: CommentCloudDao,
    val avatarDiskDao: AvatarStore,
) : CommentRepository {

    override fun addComment(
        postId: String,
        userId: String,
        avatarId: String,
        communityId: String?,
        comment: String,
    ): Single<Comment> {
        // The avatar details are filled in inside doOnSuccess, so subscribers get the Comment
        // after it has been changed. If avatarId is null, the !! throws there and the Single ends
        // with that error instead.
        return commentCloudDao.addComment(postId, userId, avatarId, communityId, comment)
                .doOnSuccess(rx.functions.Action1<Comment> { addAvatarDetails(it) })
    }

    // Copies the commenter's avatar details from the locally stored avatar, if there is one.
    private fun addAvatarDetails(comment: Comment) {
        val avatars = avatarDiskDao.getByAvatarIdSync(comment.avatarId!!)
        // Only the first stored match is used, and an empty lookup leaves the avatar fields as the
        // cloud returned them.
        if (avatars.isNotEmpty()) {
            val avatar = avatars[0]
            comment.avatarName = avatar.nickname
            comment.avatarImageUrl = avatar.photoUrl
            comment.avatarDescription = avatar.tagline
        }
    }

    override fun getComments(postId: String): Single<List<Comment>> {
        return commentCloudDao.getComments(postId)
    }

    override fun deleteComment(postId: String, commentId: String): Completable {
        // The Single's value is discarded: the Completable completes when the delete succeeds and
        // errors if it fails.
        return Completable.fromSingle(commentCloudDao.deleteComment(postId, commentId))
    }
}
