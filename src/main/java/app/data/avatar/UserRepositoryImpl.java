/*
 * Serves user records from a local disk DAO, returning the full set either as an rx Single or as a
 * plain list. The DAO is null-checked at construction.
 */
package app.data.avatar;

import app.data.dao.EntityDao;
import app.domain.avatar.UserRepository;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.User;

/**
 * Local DB repository implementation.
 *
 * <p>Provides concrete implementation for user data operations using local disk DAO.
 */
public final class UserRepositoryImpl implements UserRepository {

    public final EntityDao<User> userDiskDao;

    public UserRepositoryImpl(EntityDao<User> userDiskDao) {

        if (userDiskDao == null) {
            Intrinsics.checkNotNullParameter(userDiskDao, "userDiskDao");
            throw null;
        }

        this.userDiskDao = userDiskDao;
    }

    @Override
    public Single<List<User>> getAllUsers() {
        return userDiskDao.queryAll();
    }

    /**
     * Calls loadAll directly, so the caller's thread waits until the list is returned.
     */
    @Override
    public List<User> getAllUsersSync() {
        return userDiskDao.loadAll();
    }
}
