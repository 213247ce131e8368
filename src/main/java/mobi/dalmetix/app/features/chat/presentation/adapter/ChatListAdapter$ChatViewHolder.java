/*
 * A RecyclerView view holder that is also a click and long-click listener. Both handlers do
 * nothing, and onLongClick returns false, so a long click is not consumed.
 */
package mobi.dalmetix.app.features.chat.presentation.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChatListAdapter$ChatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    protected ChatListAdapter$ChatViewHolder() {
        super(null);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

}
