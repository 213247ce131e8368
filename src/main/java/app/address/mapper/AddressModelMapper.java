/*
 * Builds a domain Address from a stored AddressEntity, or null for null input.
 */
package app.address.mapper;

import androidx.annotation.Nullable;

import app.data.address.AddressEntity;
import app.mapping.ModelMapper;

import mobi.dalmetix.app.domain.models.Address;

/** A saved address row as the Address the pickers show. */
public class AddressModelMapper extends ModelMapper<AddressEntity, Address> {
    @Override
    public Address map(@Nullable AddressEntity entity) {
        if (entity == null) {
            return null;
        }
        Address address = new Address(entity.address);
        // Only one text column is stored, so the place name repeats the address text.
        address.placeName = entity.address;
        address.type = entity.type;
        address.latitude = entity.latitude;
        address.longitude = entity.longitude;
        return address;
    }
}
