/*
 * Shows a bottom sheet that hosts a SelectAddressFragment, passes its own arguments on to it, and
 * turns that fragment's selection into a callback on AddressSelectListener before dismissing
 * itself. The listener comes from the listener field or, if that is null, from the host activity
 * when it implements the interface.
 */
package app.avatar.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mobi.dalmetix.app.features.addresspicker.picker.AddressItem
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.features.addresspicker.presentation.SelectAddressFragment

class AddressPickerDialog : BottomSheetDialogFragment(), SelectAddressFragment.SelectAddressListener {

    var listener: AddressSelectListener? = null

    interface AddressSelectListener {
        fun onAddressSelected(address: Address)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_location_picker_dialog, container, false)

        // The child gets this dialog's arguments, reports back through onClose and
        // onAddressSelected, and is added into layout_dialog under the tag
        // select_address_fragment.
        val fragment = SelectAddressFragment()
        fragment.arguments = arguments
        fragment.listener = this
        childFragmentManager.beginTransaction()
            .add(R.id.layout_dialog, fragment, "select_address_fragment")
            .commit()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClose() {
        dismiss()
    }

    override fun onAddressSelected(addressItem: AddressItem) {
        val selectedAddress = addressItem.address

        if (arguments != null) {
            // The address type is read but not applied to the selected address.
            arguments!!.getString("address_type")
        }

        // Either listener is set beforehand or the activity implements AddressSelectListener;
        // otherwise the !! below throws before dismiss runs.
        if(listener == null && activity is AddressSelectListener)
            listener = activity as AddressSelectListener

        listener!!.onAddressSelected(selectedAddress)
        dismiss()
    }
}
