/*
 * Binds the empty-review row's TextView into holder.tvReviews when the holder is created.
 */
package mobi.dalmetix.app.features_v2.avatardetails.presentation.adapter.review;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import butterknife.internal.Utils;

public final class EmptyReviewViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public EmptyReviewViewHolder_ViewBinding(EmptyReviewViewHolder holder, View view) {
        // The quoted field description only feeds the IllegalStateException message, thrown if the
        // id is absent or the view is not a TextView.
        holder.tvReviews = Utils.findRequiredViewAsType(view, R.id.tv_reviews, "field 'tvReviews'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
