package app.data.cloud;

import mobi.dalmetix.app.domain.models.User;

/**
 * CrudRepository for User, with a blocking read of one user.
 */
public abstract class UserRepository implements CrudRepository<User> {

    /** The user as the server has it, read on the calling thread. */
    public abstract User getUserInSync(String userId);
}
