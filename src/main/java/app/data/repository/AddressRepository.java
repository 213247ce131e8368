/*
 * Serves the address list straight from the local EntityDao store, with no cloud source and no
 * caching of its own. The result is whatever Observable the store's getAll emits.
 */
package app.data.repository;

import androidx.annotation.NonNull;

import app.data.dao.EntityDao;
import app.domain.tasks.AddressDataSource;

import rx.Observable;

import java.util.List;

import mobi.dalmetix.app.domain.models.Address;

public class AddressRepository implements AddressDataSource {

    public final EntityDao<Address> addressStore;

    public AddressRepository(@NonNull EntityDao<Address> addressStore) {
        this.addressStore = addressStore;
    }

    /***
     * Returns all addresses
     */
    @Override
    public Observable<List<Address>> getAddresses() {
        return addressStore.getAll();
    }
}
