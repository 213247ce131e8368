/*
 * Does the view binding for the event location screen. It fills the activity's seven view fields
 * and wires three tappable views to the presenter: finish submits the selection, cancel detaches
 * the presenter, and the avatar stall cancel button clears the stall. It runs from
 * ButterKnife.bind in onCreate, right after setContentView.
 */
package mobi.dalmetix.app.features.event.presentation;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import mobi.dalmetix.app.R;

public class SelectEventLocationActivity_ViewBinding implements Unbinder {
    @UiThread
    public SelectEventLocationActivity_ViewBinding(final SelectEventLocationActivity target, View view) {
        // Each lookup throws if the id is missing from the layout or the view has another type,
        // and the quoted field name appears in the error.
        target.mapView = Utils.findRequiredViewAsType(view, R.id.mapView, "field 'mapView'", MapView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.stallSpinner = Utils.findRequiredViewAsType(view, R.id.spinner_select_stall, "field 'stallSpinner'", Spinner.class);
        target.avatarStallLayout = Utils.findRequiredViewAsType(view, R.id.layout_avatar_stall, "field 'avatarStallLayout'", RelativeLayout.class);
        target.avatarStallNameTextView = Utils.findRequiredViewAsType(view, R.id.text_view_avatar_stall_name, "field 'avatarStallNameTextView'", TextView.class);
        target.areaTextView = Utils.findRequiredViewAsType(view, R.id.text_view_area, "field 'areaTextView'", TextView.class);
        target.priceTextView = Utils.findRequiredViewAsType(view, R.id.text_view_price, "field 'priceTextView'", TextView.class);
        Utils.findRequiredView(view, R.id.text_view_finish, "method 'onFinishClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target.presenter is read when the tap happens, not when binding runs. onCreate
                // assigns the presenter only after binding, so it would still be null at bind
                // time.
                target.presenter.submitSelection();
            }
        });
        Utils.findRequiredView(view, R.id.text_view_cancel, "method 'onCancelClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Cancel does not finish the activity here. It only calls the presenter's detach.
                target.presenter.detach();
            }
        });
        Utils.findRequiredView(view, R.id.button_cancel_avatar_stall, "method 'onCancelAvatarStallClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.presenter.cancelStall();
            }
        });
    }

    public void unbind() {}
}
