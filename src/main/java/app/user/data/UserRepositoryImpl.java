/*
 * Implements the user repository by returning the disk DAO's queryAll Single unchanged, adding no
 * caching, filtering or mapping of its own.
 */
package app.user.data;

import app.data.dao.EntityDao;
import app.report.usecase.UserRepository;

import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.User;

public final class UserRepositoryImpl implements UserRepository {

    public final EntityDao<User> userDiskDao;

    public UserRepositoryImpl(EntityDao<User> userDiskDao) {
        this.userDiskDao = userDiskDao;
    }

    @Override
    public Single<List<User>> getUsers() {
        Single<List<User>> users = this.userDiskDao.queryAll();
        return users;
    }
}
