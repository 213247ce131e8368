/*
 * Applies the CrudRepository contract to a whole list of addresses, treated as one value.
 */
package app.data.cloud;

import java.util.List;

import mobi.dalmetix.app.domain.models.Address;

public abstract class AddressListRepository implements CrudRepository<List<Address>> {

}
