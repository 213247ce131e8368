/*
 * Finds the category TextView in an info row's item view through ButterKnife's required lookup. A
 * missing id, or a view of another type, makes the lookup throw IllegalStateException quoting the
 * field description.
 */
package mobi.dalmetix.app.features_v2.avatardetails.presentation.adapter.additionalinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import butterknife.internal.Utils;

public final class AdditionalInfoViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public AdditionalInfoViewHolder_ViewBinding(AdditionalInfoViewHolder holder, View view) {
        TextView categoryTextView = Utils.findRequiredViewAsType(view, R.id.text_view_category, "field 'categoryTextView'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
