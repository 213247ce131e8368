/*
 * Turns a tap on the pin's location bubble into an Address. The Address holds the on-screen
 * location text plus target.location's coordinates and is handed to target.listener when one is
 * set.
 */
package mobi.dalmetix.app.features_v2.cynodex.presentation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import app.ViewIds;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Location;

public final class MyPinFragment_ViewBinding implements Unbinder {
    @UiThread
    public MyPinFragment_ViewBinding(final MyPinFragment target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.layout_my_pin_location_bubble, "method 'onMyPinLocationClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The text is read from the fragment's view at tap time, so it reflects whatever
                // the label shows then; requireView throws if the fragment has no view.
                TextView locationView = (TextView) target.requireView().findViewById(ViewIds.text_view_location);
                String text = locationView.getText().toString();
                Address address = new Address(text);
                Location location = target.location;
                // target.location must be non-null here or the tap throws; its boxed coordinates
                // are assigned to the address as they are.
                Double latitude = location.latitude;
                Double longitude = location.longitude;
                address.latitude = latitude;
                address.longitude = longitude;
                MyPinFragment.AddressListener listener = target.listener;
                // The Address is built even when no listener is set, and is then simply dropped.
                if (listener != null) {
                    listener.onAddress(address);
                }
            }
        });
    }

    @Override
    public void unbind() {
    }

}
