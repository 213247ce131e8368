package app.comment.data

import app.comment.usecase.CommentRepository
import app.data.cloud.CommentCloudDao
import app.data.dao.AvatarStore
import mobi.dalmetix.app.domain.models.Comment
import rx.Completable
import rx.Observable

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
    ): Observable<Comment> {
        // The avatar fields are set on the emitted comment before subscribers receive it. The disk
        // lookup runs synchronously on the emitting thread.
        return commentCloudDao.addComment(postId, userId, avatarId, communityId, comment)
                .doOnNext { addAvatarDetails(it) }
    }

    // Copies the commenter's avatar details from the locally stored avatar, if there is one.
    private fun addAvatarDetails(comment: Comment) {
        // A null avatarId throws here, and the exception ends the stream with an error.
        val avatars = avatarDiskDao.getByAvatarIdSync(comment.avatarId!!)
        if (avatars.isNotEmpty()) {
            val avatar = avatars[0]
            comment.avatarName = avatar.name
            comment.avatarImageUrl = avatar.imageUrl
            comment.avatarDescription = avatar.description
        }
    }

    override fun getComments(postId: String): Observable<List<Comment>> {
        return commentCloudDao.getComments(postId)
    }

    override fun deleteComment(postId: String, commentId: String): Completable {
        // Items emitted by the delete call are ignored. Only its completion or error passes
        // through.
        return Completable.fromObservable(commentCloudDao.deleteComment(postId, commentId))
    }
}
