/*
 * Declares the source that supplies the address list as an Observable stream.
 */
package app.domain.tasks;

import rx.Observable;

import java.util.List;

import mobi.dalmetix.app.domain.models.Address;

public interface AddressDataSource {
    Observable<List<Address>> getAddresses();
}
