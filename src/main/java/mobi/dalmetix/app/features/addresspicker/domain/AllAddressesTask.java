/*
 * Use case that emits the data source's full address list; it takes no query or location, and the
 * executor goes only to the superclass.
 */
package mobi.dalmetix.app.features.addresspicker.domain;

import rx.Observable;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Address;

import app.core.usecase.RxObservableUseCase;

public class AllAddressesTask extends RxObservableUseCase<List<Address>> {
    public final AddressDataSource source;

    public AllAddressesTask(ThreadPoolExecutor executor, AddressDataSource source) {
        super(executor);
        this.source = source;
    }

    @Override
    public Observable<List<Address>> buildUseCase() {
        return source.getAllAddresses();
    }
}
