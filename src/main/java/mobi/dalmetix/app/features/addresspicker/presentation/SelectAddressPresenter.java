/*
 * Abstract presenter type for the address picker, bound to AddressPickerView with no members of
 * its own.
 */
package mobi.dalmetix.app.features.addresspicker.presentation;

import mobi.dalmetix.app.features.addresspicker.picker.AddressPickerView;

import mobi.dalmetix.app.core.base.BasePresenter;

public abstract class SelectAddressPresenter extends BasePresenter<AddressPickerView> {
}
