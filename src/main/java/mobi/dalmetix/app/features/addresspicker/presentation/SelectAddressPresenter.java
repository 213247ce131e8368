package mobi.dalmetix.app.features.addresspicker.presentation;

import d.a.a.h.a.picker.AddressPickerView;

import mobi.dalmetix.app.core.base.BasePresenter;

/**
 * Presenter type handed out by the app component; the fragment casts it to
 * SelectAddressPresenterImpl.
 */
public abstract class SelectAddressPresenter extends BasePresenter<AddressPickerView> {
}
