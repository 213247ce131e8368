package app.review.domain;

import g0.w_2;

import java.util.List;

import mobi.dalmetix.app.domain.models.User;

/**
 * Use cases treat the first user in this list as the current one.
 */
public interface UserRepository {
    w_2<List<User>> getUsers();
}
