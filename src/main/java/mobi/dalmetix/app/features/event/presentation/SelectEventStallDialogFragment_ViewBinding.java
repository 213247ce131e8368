/*
 * Does the view binding for the stall dialog. It fills the fragment's list and search view fields
 * and makes the cancel text dismiss the dialog.
 */
package mobi.dalmetix.app.features.event.presentation;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;

public class SelectEventStallDialogFragment_ViewBinding implements Unbinder {

    @UiThread
    public SelectEventStallDialogFragment_ViewBinding(final SelectEventStallDialogFragment target, View view) {
        // Throws if the layout lacks this id or the view has another type, and the quoted field
        // name goes into that error.
        target.eventStallsRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view_event_stalls, "field 'eventStallsRecyclerView'", RecyclerView.class);
        target.stallsSearchView = Utils.findRequiredViewAsType(view, R.id.search_view_stalls, "field 'stallsSearchView'", SearchView.class);
        // Cancel only dismisses the dialog, so the activity's listener is not called and the
        // spinner keeps its current selection.
        Utils.findRequiredView(view, R.id.text_view_cancel, "method 'onCancelClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismiss();
            }
        });
    }

    public void unbind() {}
}
