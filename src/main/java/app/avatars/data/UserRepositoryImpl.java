/*
 * Implements UserDataSource; the constructor takes an EntityDao of User, and the class keeps no
 * state.
 */
package app.avatars.data;

import androidx.annotation.NonNull;

import app.avatars.domain.UserDataSource;
import app.data.dao.EntityDao;

import mobi.dalmetix.app.domain.models.User;

public class UserRepositoryImpl implements UserDataSource {

    public UserRepositoryImpl(@NonNull EntityDao<User> userDao) {

    }
}
