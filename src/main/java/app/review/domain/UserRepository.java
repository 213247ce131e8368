/*
 * Source of users; the review use cases read the first user's language.
 */
package app.review.domain;

import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.User;

public interface UserRepository {
    Single<List<User>> getUsers();
}
