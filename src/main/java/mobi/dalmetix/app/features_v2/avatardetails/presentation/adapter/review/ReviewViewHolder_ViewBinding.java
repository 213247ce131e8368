/*
 * Finds the avatar picture ImageView in a review row's item view through ButterKnife's required
 * lookup. The lookup throws IllegalStateException naming the field if the id is absent or the view
 * is not an ImageView.
 */
package mobi.dalmetix.app.features_v2.avatardetails.presentation.adapter.review;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import butterknife.internal.Utils;

public final class ReviewViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public ReviewViewHolder_ViewBinding(ReviewViewHolder holder, View view) {
        ImageView avatarPicImageView = Utils.findRequiredViewAsType(view, R.id.circle_image_view_avatar_pic, "field 'avatarPicImageView'", ImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
