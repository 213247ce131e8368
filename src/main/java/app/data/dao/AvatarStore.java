package app.data.dao;

import mobi.dalmetix.app.domain.models.Avatar;

/**
 * Avatar store
 */
public abstract class AvatarStore implements EntityDao<Avatar> {

    /**
     * Returns a primitive int, so no name can ever yield null.
     */
    public abstract int findIdByName(final String name);
}
