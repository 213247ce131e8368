/*
 * Implements FavoriteSource by returning the DAO's observeAll LiveData as is, so observers see
 * whatever the DAO emits.
 */
package app.group.data;

import androidx.lifecycle.LiveData;

import app.data.dao.EntityDao;
import app.group.source.FavoriteSource;

import java.util.List;

import mobi.dalmetix.app.domain.models.Favorite;

public class FavoriteRepository implements FavoriteSource {

    public final EntityDao<Favorite> source;

    public FavoriteRepository(EntityDao<Favorite> source) {
        this.source = source;
    }

    @Override public LiveData<List<Favorite>> observeFavorites() {
        return source.observeAll();
    }
}
