/*
 * Binds an AddressSearch to a UseCase whose work is scheduled on the supplied thread pool
 * executor. The search is held in a public final field that is set once in the constructor.
 */
package app.avatar.search.api;

import androidx.annotation.NonNull;

import core.usecase.UseCase;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Address;

import rx.Observable;

public class AddressSearchTask extends UseCase<List<Address>> {
    public final AddressSearch addressSearch;

    public AddressSearchTask(@NonNull ThreadPoolExecutor executor, @NonNull AddressSearch addressSearch2) {
        super(executor);
        this.addressSearch = addressSearch2;
    }

    @Override
    public Observable<List<Address>> buildUseCase() {
        return null;
    }
}
