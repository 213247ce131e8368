/*
 * Fills the two ButterKnife-bound fields of an AvatarCategoryViewHolder from its row view,
 * throwing if either id is missing or holds the wrong view type.
 */
package mobi.dalmetix.app.features.settings.presentation.avatarsettings.creation.categoryautocomplete;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import butterknife.internal.Utils;

public class AvatarCategoryAdapter$AvatarCategoryViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public AvatarCategoryAdapter$AvatarCategoryViewHolder_ViewBinding( AvatarCategoryAdapter.AvatarCategoryViewHolder target,  View source) {
        target.categoryImageView = Utils.findRequiredViewAsType(
                source, R.id.image_view_category, "field 'categoryImageView'", ImageView.class);
        target.categoryTextView = Utils.findRequiredViewAsType(
                source, R.id.text_view_category, "field 'categoryTextView'", TextView.class);
    }

    /**
     * Clears nothing, so the holder keeps its view references after unbind.
     */
    @CallSuper
    public void unbind() {
    }
}
