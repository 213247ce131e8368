package app.data.repository3;

import mobi.dalmetix.app.domain.models.User;

/**
 * CrudRepository for User; adds nothing beyond getById and add.
 */
public abstract class UserRepository implements CrudRepository<User> {

}
