/*
 * Finds the form list view inside source and stores it on the JoinFormDialog; a missing view or
 * one that is not a RecyclerView makes the constructor throw, and unbind leaves the field as it
 * is.
 */
package mobi.dalmetix.app.features_v3.joinform.presentation;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import butterknife.internal.Utils;

public class JoinFormDialog_ViewBinding implements Unbinder {
    @UiThread
    public JoinFormDialog_ViewBinding(JoinFormDialog target, View source) {
        // The form's list view is stored in the dialog's formRecyclerView field.
        target.formRecyclerView = Utils.findRequiredViewAsType(source, R.id.form_list_view, "field 'formRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
