/*
 * Fetches a user's avatars synchronously from the cloud repository, stores them on disk in place
 * of everything the store held, and returns the cloud list.
 */
package app.data.sync;

import kotlin.jvm.internal.Intrinsics;

import app.data.dao.AvatarStore;
import app.domain.repository.AvatarRepository;

import java.util.List;

import mobi.dalmetix.app.domain.models.Avatar;

public final class AvatarRepositoryImpl implements AvatarRepository {
    public final AvatarStore diskDao;
    public final app.data.cloud.AvatarRepository cloudDao;
    public AvatarRepositoryImpl(final AvatarStore avatarDiskDao,
                  final app.data.cloud.AvatarRepository avatarCloudDao) {
        if (avatarDiskDao == null) {
            Intrinsics.checkNotNullParameter(avatarDiskDao, "avatarDiskDao");
            throw null;
        }
        if (avatarCloudDao == null) {
            Intrinsics.checkNotNullParameter(avatarCloudDao, "avatarCloudDao");
            throw null;
        }
        this.diskDao = avatarDiskDao;
        this.cloudDao = avatarCloudDao;
    }

    @Override
    public List<Avatar> getAvatarsByUserId(final String userId) {
        if (userId == null) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            throw null;
        }
        // Synchronize the data
        final List<Avatar> avatars = cloudDao.getByUserIdSync(userId);
        // A null cloud result throws here, before deleteAll runs, so the disk copy stays as it
        // was; the same holds when getByUserIdSync itself throws.
        Intrinsics.checkExpressionValueIsNotNull(avatars, "avatarCloudDao.getByUserIdSync(userId)");
            // deleteAll clears the whole store, not only this user's rows, so afterwards the store
            // holds just the avatars of the last user fetched.
            diskDao.deleteAll();
            diskDao.insertAll(avatars);
        return avatars;
    }
}
