package d.a.a.h.a.domain;

import g0.o;

import java.util.List;

import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Location;

/**
 * Each method returns its list of addresses wrapped in o.
 */
public interface AddressDataSource {
    o<List<Address>> getAllAddresses();

    o<List<Address>> searchAddresses(String query);

    o<List<Address>> findAddresses(Location location);
}
