/*
 * Binds the empty-review holder's TextView: the constructor finds tv_reviews in the given root and
 * stores it in target.tvReviews, throwing if that view is missing or not a TextView.
 */
package mobi.dalmetix.app.features_v2.causedetails.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;

public final class EmptyReviewViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public EmptyReviewViewHolder_ViewBinding(EmptyReviewViewHolder target, View source) {
        target.tvReviews = Utils.findRequiredViewAsType(source, R.id.tv_reviews, "field 'tvReviews'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
