package app.domain.tasks;

import reactive.Observable;

import java.util.List;

import mobi.dalmetix.app.domain.models.Address;

public interface AddressDataSource {
    Observable<List<Address>> getAddresses();
}
