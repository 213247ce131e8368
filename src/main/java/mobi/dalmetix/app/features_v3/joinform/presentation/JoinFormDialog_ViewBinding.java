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
        // JoinFormDialog has no formRecyclerView field to bind the view to
        RecyclerView formRecyclerView = Utils.findRequiredViewAsType(source, R.id.form_list_view, "field 'formRecyclerView'", RecyclerView.class);
        // Construction always ends here with a NullPointerException, so no instance of this
        // binding is ever returned.
        throw null;
    }

    @Override
    public void unbind() {
    }
}
