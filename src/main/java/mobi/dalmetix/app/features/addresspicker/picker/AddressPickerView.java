/*
 * What an address-picking screen must offer: loading state, showing items, and two state queries.
 */
package mobi.dalmetix.app.features.addresspicker.picker;

import java.util.List;

public interface AddressPickerView {
	void setLoading(boolean loading);

	void showAddresses(List<AddressItem> addresses);

	boolean isEmpty();

	boolean isSearchEnabled();

	void showAddress(AddressItem item);
}
