/*
 * Adapts an AddressDataSource to the UseCase base: the executor goes to the base, and each built
 * stream comes from the source.
 */
package app.domain.tasks;

import androidx.annotation.NonNull;

import rx.Observable;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Address;

import toolkit.arch.domain.interactor.base.UseCase;

public class AddressTask extends UseCase<List<Address>> {

    public AddressDataSource dataSource;

    public AddressTask(@NonNull ThreadPoolExecutor executor, @NonNull AddressDataSource dataSource) {
        super(executor);
        this.dataSource = dataSource;
    }

    @Override
    public Observable<List<Address>> buildObservable() {
        return dataSource.getAddresses();
    }

}
