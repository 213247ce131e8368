/*
 * Applies the EntityDao local-store contract to Favorite and declares no extra queries.
 */
package app.data.dao;

import mobi.dalmetix.app.domain.models.Favorite;

public abstract class FavoriteCache implements EntityDao<Favorite> {
}
