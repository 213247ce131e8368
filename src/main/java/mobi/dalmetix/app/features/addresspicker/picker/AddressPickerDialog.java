/*
 * Shows a title-less dialog that hosts a SelectAddressFragment child and passes the Address the
 * child reports on to an outside listener. onCreateView adds the child once, or reuses the one
 * found by tag, and makes this dialog its listener. The child then calls onAddressSelected or
 * onClose, and both calls dismiss the dialog.
 */
package mobi.dalmetix.app.features.addresspicker.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.features.addresspicker.presentation.SelectAddressFragment;

public class AddressPickerDialog
		extends DialogFragment
		implements SelectAddressFragment.SelectAddressListener {

	public OnAddressSelectedListener listener;

	public interface OnAddressSelectedListener {
		void onAddressSelected(Address address);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set in onCreate so the style is in place before the dialog is built.
		setStyle(STYLE_NO_TITLE, R.style.AddressPickerDialogTheme);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.layout_location_picker_dialog, container, false);

		// The child gets this dialog's arguments as they are and reports selections back here
		// through its listener.
		SelectAddressFragment fragment = (SelectAddressFragment) getChildFragmentManager()
				.findFragmentByTag("select_address_fragment");
		// A child already held under this tag, as after recreation, is reused instead of being
		// added twice, so the tag here and in add() must match.
		if (fragment == null) {
			fragment = new SelectAddressFragment();
			fragment.setArguments(getArguments());
			getChildFragmentManager().beginTransaction()
					.add(R.id.layout_dialog, fragment, "select_address_fragment")
					.commit();
		}
		// Assigned on every view build, for a reused child as well, so callbacks reach this
		// instance.
		fragment.listener = this;

		return root;
	}

	@Override
	public void onAddressSelected(AddressItem item) {
		final Address address = item.address;

		if (getArguments() != null) {
			getArguments().getString("address_type");
		}

		if (listener != null) {
			listener.onAddressSelected(address);
		}

		// Dismisses even when no outside listener is set.
		AddressPickerDialog.this.dismiss();
	}

	@Override
	public void onClose() {
		dismiss();
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
