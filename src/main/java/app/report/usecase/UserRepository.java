package app.report.usecase;

import g0.w_2;

import java.util.List;

import mobi.dalmetix.app.domain.models.User;

/**
 * Gives the full list of users, wrapped in w_2.
 */
public interface UserRepository {
    public w_2<List<User>> getUsers();
}
