/*
 * Stores the layout's categories RecyclerView in the autocomplete adapter's ViewHolder, throwing
 * if the view is missing or is not a RecyclerView; unbind leaves the reference in place.
 */
package mobi.dalmetix.app.features.settings.presentation.avatarsettings.creation.categoryautocomplete;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import butterknife.internal.Utils;

public class AvatarCategoryAutoCompleteAdapter$ViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public AvatarCategoryAutoCompleteAdapter$ViewHolder_ViewBinding( AvatarCategoryAutoCompleteAdapter.ViewHolder target,  View source) {
        target.categoryRecyclerView = Utils.findRequiredViewAsType(
                source, R.id.recycler_view_avatar_categories, "field 'categoryRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    public void unbind() {
    }
}
