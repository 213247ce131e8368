/*
 * Handles clicks on one row of a SearchDialog list, bound to a section key and the row's item. In
 * multiple-selection mode it appends the callback's selected value for the item to that key's list
 * in the dialog's sections map, creating the list on first use. It then reports the selection and
 * redraws the row. In other modes it only reports the selection.
 */
package app.ui.search;

import android.view.View;

import java.util.ArrayList;

import mobi.dalmetix.app.features_v3.utils.searchdialog.SearchDialog;

public class SelectionClickListener implements View.OnClickListener {
    public final SearchDialog.ItemAdapter.ItemViewHolder holder;
    public final Object key;
    public final Object item;

    public SelectionClickListener(SearchDialog.ItemAdapter.ItemViewHolder holder, Object key, Object item) {
        this.holder = holder;
        this.key = key;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.dialog.selectionMode == SearchDialog.SelectionMode.MULTIPLE_ITEM_SELECTION) {
            if (!holder.adapter.dialog.sections.containsKey(key))
                holder.adapter.dialog.sections.put(key, new ArrayList<Object>());

            // No duplicate check is made, so clicking the same row twice adds its value twice.
            holder.adapter.dialog.sections.get(key).add(holder.adapter.dialog.
                    callbacks.getSelectedValue(item, holder.getAdapterPosition()));
            holder.adapter.dialog.sections.put(key, holder.adapter.dialog.sections.get(key));
        }
        holder.adapter.dialog.callbacks.onItemSelected(key, item, holder.getAdapterPosition());
        // Only multiple-selection mode redraws the clicked row.
        if (holder.adapter.dialog.selectionMode == SearchDialog.SelectionMode.MULTIPLE_ITEM_SELECTION)
            holder.adapter.notifyItemChanged(holder.getAdapterPosition());
    }
}
