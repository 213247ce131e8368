package app.data.dao;

import mobi.dalmetix.app.domain.models.Favorite;

/**
 * Favorite store
 */
public abstract class FavoriteStore implements EntityDao<Favorite> {
}
