/*
 * Converts an Android Address into the domain Address: coordinates, sub-locality as area, and one
 * formatted string built from the first two address lines.
 */
package app.location.mapper;

import android.location.Address;

import d.a.a.f.mapper.Mapper;

public class AddressToAddressMapper extends Mapper<Address, mobi.dalmetix.app.domain.models.Address> {
    @Override
    public mobi.dalmetix.app.domain.models.Address map(Address address) {
        mobi.dalmetix.app.domain.models.Address address1 = new mobi.dalmetix.app.domain.models.Address();
        address1.latitude = address.getLatitude();
        address1.longitude = address.getLongitude();
        String formattedAddress = "";
        // Join the first two address lines
        for (int i = 0; i < 2; i++) {
            // Absent lines are skipped, and each present line is followed by a space. Lines "A"
            // and "B" give "A B ", and no lines give "".
            if (address.getAddressLine(i) != null)
                formattedAddress = formattedAddress + address.getAddressLine(i) + " ";
        }
        address1.formattedAddress = formattedAddress;
        address1.area = address.getSubLocality();
        return address1;
    }
}
