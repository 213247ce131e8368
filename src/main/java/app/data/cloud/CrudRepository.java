/*
 * Generic remote contract in which getById takes a whole model rather than a key, and both calls
 * return RxJava Observables.
 */
package app.data.cloud;

import androidx.annotation.NonNull;

import rx.Observable;

public interface CrudRepository<T>{
    Observable<T> getById(@NonNull final T model);

    Observable<T> add(@NonNull final T model);
}
