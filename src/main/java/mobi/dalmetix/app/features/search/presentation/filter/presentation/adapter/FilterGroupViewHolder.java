/*
 * Holds the icon and title views of one filter group header row; the constructor passes the row to
 * the parent holder, then ButterKnife fills both fields by running
 * FilterGroupViewHolder_ViewBinding against that row.
 */
package mobi.dalmetix.app.features.search.presentation.filter.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import search.filter.adapter.model.FilterGroup;
import search.filter.adapter.model.FilterHeaderViewHolder;

import mobi.dalmetix.app.R;

public class FilterGroupViewHolder extends FilterHeaderViewHolder<FilterGroup> {

    @BindView(R.id.image_view_filter)
    public ImageView filterView;

    @BindView(R.id.text_view_filter)
    public TextView titleView;

    public FilterGroupViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
