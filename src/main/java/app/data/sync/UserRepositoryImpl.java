/*
 * Loads one user synchronously from the cloud repository, replaces every user in the disk store
 * with it, and returns that user.
 */
package app.data.sync;

import kotlin.jvm.internal.Intrinsics;

import app.data.dao.EntityDao;
import app.domain.repository.UserRepository;

import mobi.dalmetix.app.domain.models.User;

public final class UserRepositoryImpl implements UserRepository {
    public final EntityDao<User> diskDao;
    public final app.data.cloud.UserRepository cloudDao;
    public UserRepositoryImpl(final EntityDao<User> userDiskDao,
                                  final app.data.cloud.UserRepository userCloudDao) {
        if (userDiskDao == null) {
            Intrinsics.checkNotNullParameter(userDiskDao, "userDiskDao");
            throw null;
        }
        if (userCloudDao == null) {
            Intrinsics.checkNotNullParameter(userCloudDao, "userCloudDao");
            throw null;
        }
        this.diskDao = userDiskDao;
        this.cloudDao = userCloudDao;
    }

    @Override
    public User getUserById(final String userId) {
        if (userId == null) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            throw null;
        }
        final User user = cloudDao.getUserInSync(userId);
        // A null result throws here, so the disk store is cleared only after a user has actually
        // arrived.
        Intrinsics.checkExpressionValueIsNotNull(user, "userCloudDao.getUserInSync(userId)");
        // Clearing before the insert leaves exactly one user on disk: the one just fetched.
        diskDao.deleteAll();
        diskDao.insert(user);
        return user;
    }
}
