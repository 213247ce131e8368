/*
 * Does the view binding for the event dialog. It fills the dialog's RecyclerView field and makes
 * the cancel text dismiss the dialog when tapped.
 */
package mobi.dalmetix.app.features.event.presentation;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;

public class SelectEventDialogFragment_ViewBinding implements Unbinder {

    @UiThread
    public SelectEventDialogFragment_ViewBinding(final SelectEventDialogFragment target, View view) {
        // Throws if the layout has no view with this id, or if the view is not a RecyclerView. The
        // quoted field name is used in that error message.
        target.eventRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view_events, "field 'eventRecyclerView'", RecyclerView.class);

        // The debouncing listener drops repeat taps that arrive together, so a quick double tap
        // cannot dismiss twice.
        Utils.findRequiredView(view, R.id.text_view_cancel, "method 'onCancelClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismiss();
            }
        });
    }

    public void unbind() {}
}
