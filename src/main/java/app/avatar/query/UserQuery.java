package app.avatar.query;

import androidx.lifecycle.LiveData;

import g0.o;

import java.util.List;

import mobi.dalmetix.app.domain.models.User;

/**
 * Supplies the user list three ways; the callers here read only its first entry.
 */
public interface UserQuery {
    o<List<User>> getUsersStream();
    List<User> getUsersSync();
    LiveData<List<User>> getUsersLive();
}
