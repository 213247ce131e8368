/*
 * Passes user reads straight to the entity store in three forms: an Rx Observable stream, a
 * blocking list and LiveData, with no filtering or mapping of its own.
 */
package app.data.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.avatar.query.UserQuery;
import app.data.dao.EntityDao;

import rx.Observable;

import java.util.List;

import mobi.dalmetix.app.domain.models.User;

public class UserRepositoryImpl implements UserQuery {
	public final EntityDao<User> userStore;

	public UserRepositoryImpl(@NonNull EntityDao<User> userStore) {
		this.userStore = userStore;
	}

	@Override
	public Observable<List<User>> getUsersStream() {
		return userStore.getAll();
	}
	
	@Override
	public List<User> getUsersSync() {
		return userStore.loadAll();
	}

	@Override
	public LiveData<List<User>> getUsersLive() {
		return userStore.observeAll();
	}

}
