package app.review.data;

import androidx.annotation.NonNull;

import app.data.dao.EntityDao;
import app.review.domain.UserRepository;
import g0.w_2;

import java.util.List;

import mobi.dalmetix.app.domain.models.User;

public class UserRepositoryAdapter implements UserRepository {
    public final EntityDao<User> users;

    public UserRepositoryAdapter(@NonNull EntityDao<User> users) {
        this.users = users;
    }

    @Override
    public w_2<List<User>> getUsers() {
        // Returns the DAO query unchanged; review use cases read element 0 as the current user.
        return users.queryAll();
    }
}
