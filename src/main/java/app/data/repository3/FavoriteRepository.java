package app.data.repository3;

import mobi.dalmetix.app.domain.models.Favorite;

/**
 * CrudRepository for Favorite; adds nothing beyond getById and add.
 */
public abstract class FavoriteRepository implements CrudRepository<Favorite> {

}
