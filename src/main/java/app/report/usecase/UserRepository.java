package app.report.usecase;

import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.User;

/**
 * Gives the full list of users, wrapped in a Single.
 */
public interface UserRepository {
    public Single<List<User>> getUsers();
}
