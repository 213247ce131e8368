/*
 * Converts a domain Address into an AddressEntity for storage, or null for null input; id is never
 * set here.
 */
package app.address.mapper;

import androidx.annotation.Nullable;

import app.data.address.AddressEntity;
import app.mapping.ModelMapper;

import mobi.dalmetix.app.domain.models.Address;

/** An Address as the row of the saved addresses table. */
public class AddressEntityMapper extends ModelMapper<Address, AddressEntity> {
    @Override
    public AddressEntity map(@Nullable Address address) {
        if (address == null) {
            return null;
        }
        AddressEntity entity = new AddressEntity();
        // placeName is not stored, so reading the row back through AddressModelMapper fills
        // placeName with this text.
        entity.address = address.formattedAddress;
        entity.type = address.type;
        entity.latitude = address.latitude;
        entity.longitude = address.longitude;
        return entity;
    }
}
