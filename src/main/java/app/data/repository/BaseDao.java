/*
 * Generic contract for storing one entity type: synchronous reads and writes of single rows or
 * lists, plus a LiveData view of all rows.
 */
package app.data.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.util.List;

public interface BaseDao<T> {

    List<T> getAll();

    void deleteAll(@NonNull List<T> values);

    void insertAll(@NonNull List<T> values);

    void insert(@NonNull T value);

    void delete(@NonNull T value);

    void update(@NonNull T value);

    LiveData<List<T>> observeAll();
}
