/*
 * Click handler for a LocationSearchAdapter row that passes its stored item id to the click
 * listener the row's adapter provides.
 */
package app.location.search;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final LocationSearchAdapter.RowHolder holder;
    public final String itemId;

    public ItemClickListener(LocationSearchAdapter.RowHolder holder, String itemId) {
        this.holder = holder;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(View view) {
        this.holder.getAdapter().getClickListener().onItemClick(this.itemId);
    }
}
