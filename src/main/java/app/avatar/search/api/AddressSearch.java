/*
 * Contract for turning a text query and an int count into a list of matching addresses.
 */
package app.avatar.search.api;

import java.util.List;

import mobi.dalmetix.app.domain.models.Address;

public interface AddressSearch {
    List<Address> searchAddresses(String str, int i);
}
