/*
 * Applies the CrudRepository contract to single Address values and adds no methods.
 */
package app.data.cloud;

import mobi.dalmetix.app.domain.models.Address;

public abstract class AddressRepository implements CrudRepository<Address> {

}
