/*
 * Adapts the user EntityDao to UserRepository: getUsers hands back queryAll's Single as is, so the
 * review use cases see exactly what the DAO emits.
 */
package app.review.data;

import androidx.annotation.NonNull;

import app.data.dao.EntityDao;
import app.review.domain.UserRepository;
import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.User;

public class UserRepositoryAdapter implements UserRepository {
    public final EntityDao<User> users;

    public UserRepositoryAdapter(@NonNull EntityDao<User> users) {
        this.users = users;
    }

    @Override
    public Single<List<User>> getUsers() {
        return users.queryAll();
    }
}
