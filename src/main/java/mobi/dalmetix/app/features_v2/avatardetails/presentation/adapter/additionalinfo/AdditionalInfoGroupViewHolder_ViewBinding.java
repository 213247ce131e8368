/*
 * Looks up the arrow ImageView in a group row's item view through ButterKnife's required-view
 * lookup. The lookup throws IllegalStateException naming the field when the id is missing or the
 * view is not an ImageView.
 */
package mobi.dalmetix.app.features_v2.avatardetails.presentation.adapter.additionalinfo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import butterknife.internal.Utils;

public final class AdditionalInfoGroupViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public AdditionalInfoGroupViewHolder_ViewBinding(AdditionalInfoGroupViewHolder holder, View view) {
        ImageView additionalInfoArrowImageView = Utils.findRequiredViewAsType(view, R.id.image_view_additional_info_arrow, "field 'additionalInfoArrowImageView'", ImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
