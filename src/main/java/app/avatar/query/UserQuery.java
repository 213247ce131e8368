/*
 * Exposes a user list as an Rx stream, synchronously, or as LiveData.
 */
package app.avatar.query;

import androidx.lifecycle.LiveData;

import rx.Observable;

import java.util.List;

import mobi.dalmetix.app.domain.models.User;

public interface UserQuery {
    Observable<List<User>> getUsersStream();
    List<User> getUsersSync();
    LiveData<List<User>> getUsersLive();
}
