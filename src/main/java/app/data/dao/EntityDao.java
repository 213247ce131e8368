package app.data.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import rx.Observable;
import rx.Single;

import java.util.List;

/**
 * Generic dao
 *
 * @param <T> the entity
 */
public interface EntityDao<T> {

    /**
     * Saves an item
     *
     * @param item the object
     */
    void insert(@NonNull final T item);

    /**
     * Saves an item list
     *
     * @param items the items
     */
    void insertAll(@NonNull final List<T> items);

    /**
     * Finds a list of items
     *
     * @return list of items
     */
    List<T> loadAll();

    /**
     * Finds all items as an {@link Observable}
     *
     * @return the data
     */
    Observable<List<T>> getAll();
    /**
     * Finds all item as a {@link Single}
     *
     * @return the data
     */
    Single<List<T>> queryAll();

    /**
     * Updates an item
     *
     * @param item the object
     */
    void update(@NonNull final T item);

    /**
     * Deletes an item
     *
     * @param item the object
     */
    void delete(@NonNull final T item);

    /**
     * Deletes all items
     */
    void deleteAll();

    /**
     * Finds entities as a {@link LiveData}
     *
     * @return the data
     */
    LiveData<List<T>> observeAll();
}
