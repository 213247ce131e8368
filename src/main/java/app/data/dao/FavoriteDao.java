/*
 * Applies the EntityDao local-store contract to Favorite and adds no methods.
 */
package app.data.dao;

import mobi.dalmetix.app.domain.models.Favorite;

public abstract class FavoriteDao implements EntityDao<Favorite> {
}
