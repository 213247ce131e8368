package app.location.search;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ResultListAdapter.RowHolder holder;
    public final String itemId;

    public ItemClickListener(ResultListAdapter.RowHolder holder, String itemId) {
        this.holder = holder;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read through the holder's adapter at click time, and the stored item id
        // is passed to it.
        this.holder.adapter.clickListener.onItemClick(this.itemId);
    }
}
