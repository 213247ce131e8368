/*
 * Pairs a cloud avatar source with a disk store that serves as a cache. Updates and listings go to
 * the cloud first, and the results are copied to disk. A single avatar is read from disk only.
 * Deletion removes the cloud record first and then the local one.
 */
package app.avatar.repository

import app.data.dao.AvatarStore
import app.data.cloud.AvatarRepository as CloudAvatarRepository
import rx.functions.Func1
import rx.Observable
import rx.Single
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarType

class AvatarRepository(
        private val avatarDiskDao: AvatarStore,
        private val avatarCloudDao: CloudAvatarRepository
) : app.avatar.usecase.AvatarRepository {

    override fun updateAvatar(userId: String, avatar: Avatar): Observable<Avatar> {
        return avatarCloudDao.updateAvatar(userId, avatar).doOnNext(rx.functions.Action1<Avatar> { avatarDiskDao.insert(it) })
    }

    override fun deleteAvatar(userId: String, avatarId: String): Observable<Int> {
        // Each cloud emission is replaced by the value returned from the local delete, so the
        // local row is removed only after the cloud call emits.
        return avatarCloudDao.deleteAvatar(userId, avatarId).map { avatarDiskDao.deleteByAvatarIdSync(avatarId) }
    }

    override fun getAvatar(userId: String?, avatarId: String): Observable<Avatar> {
        // userId is ignored here, and an avatar missing from disk comes out as null through
        // FirstAvatarMapper.
        return avatarDiskDao.getAvatar(avatarId).map(FirstAvatarMapper)
    }

    override fun getAvatarsByType(userId: String, avatarType: AvatarType): Single<List<Avatar>> {
        // The listing answers one type, so clearing that type's stored cards before inserting makes
        // the disk cache hold exactly the latest list of each type; cards the cloud no longer
        // returns do not linger.
        return avatarCloudDao.getAvatarsByType(userId, avatarType).toSingle().doOnSuccess(rx.functions.Action1<List<Avatar>> {
            // Every stored avatar is loaded and filtered in memory, and the matching ones are
            // deleted one by one on the thread that delivers the success.
            avatarDiskDao.loadAll().filter { stored -> stored.avatarType == avatarType }.forEach { stored -> avatarDiskDao.deleteByAvatarIdSync(stored.avatarId) }
        })
                .doOnSuccess(rx.functions.Action1<List<Avatar>> { avatarDiskDao.insertAll(it) })
    }

    override fun updateAvatar(avatar: Avatar): Observable<Avatar> {
        return avatarCloudDao.update(avatar).doOnNext(rx.functions.Action1<Avatar> { avatarDiskDao.update(it) })
    }

    object FirstAvatarMapper: Func1<List<Avatar>, Avatar> {
        /**
         * An empty list yields null, which RxJava 1 passes on as a null emission rather than an
         * error.
         */
        override fun call(t: List<Avatar>): Avatar? {
            if (t.isNotEmpty()) {
                return t[0]
            }
            return null
        }
    }
}
