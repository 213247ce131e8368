/*
 * Pairs a label and list mode with an Address, and sets the address's location mode from that list
 * mode.
 */
package mobi.dalmetix.app.features.addresspicker.picker;

import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Location;

public class AddressItem {
    public int mode;
    public String label;
    public Address address;

    public AddressItem(int mode, String label, Address address) {
        this.mode = mode;
        this.label = label;
        this.address = address;

        // Only mode 2 marks the address live; every other mode, for example 1, marks it static.
        if (mode == 2) {
            address.mode = Location.LocationMode.LOCATION_MODE_LIVE;
        } else {
            address.mode = Location.LocationMode.LOCATION_MODE_STATIC;
        }
    }
}
