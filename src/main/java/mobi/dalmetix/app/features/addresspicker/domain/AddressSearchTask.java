package mobi.dalmetix.app.features.addresspicker.domain;

import rx.Subscriber;
import rx.Observable;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Location;

import app.core.usecase.RxObservableUseCase;

/**
 * Holds either a location or a query. Each load call clears the other, so buildUseCase() follows the latest
 * request.
 */
public class AddressSearchTask extends RxObservableUseCase<List<Address>> {
    public final AddressDataSource source;
    public String query;
    public Location location;

    public AddressSearchTask(ThreadPoolExecutor executor, AddressDataSource source) {
        super(executor);
        this.source = source;
    }

    @Override
    public Observable<List<Address>> buildUseCase() {
        // Location wins if both are set. If neither is set, buildUseCase() returns null.
        if (location != null) {
            return source.findAddresses(location);
        }
        if (query != null) {
            return source.searchAddresses(query);
        }
        return null;
    }

    public void loadForLocation(Location location,
                                             Subscriber<List<Address>> action) {
        this.query = null;
        this.location = location;
        super.execute(action);
    }

    public void loadForQuery(String query,
                                             Subscriber<List<Address>> action) {
        this.location = null;
        this.query = query;
        super.execute(action);
    }

}
