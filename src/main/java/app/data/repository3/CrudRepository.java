package app.data.repository3;

import androidx.annotation.NonNull;

import g0.o;

public interface CrudRepository<T>{
    /**
     * Takes a whole model as the lookup key, not a separate id.
     */
    o<T> getById(@NonNull final T model);

    o<T> add(@NonNull final T model);
}
