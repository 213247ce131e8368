/*
 * Binds a list of ContactModel rows into a RecyclerView using the contact_row layout, filling in
 * name and details. On every bind, the row root and its avatar get the contact as their tag and
 * the shared holder as their click listener. That holder picks a ContactClickListener method from
 * the clicked view's id. The contacts list is a public field that is assigned from outside, and
 * nothing here calls a notify method when it changes.
 */
package app.contacts.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.contacts.ui.model.ContactModel;

import java.util.List;

import mobi.dalmetix.app.R;

public class ContactsAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;

    public final ContactClickListener listener;

    /**
     * A null list counts as empty: getItemCount returns 0, so onBindViewHolder is never reached
     * with a null list.
     */
    public List<ContactModel> contacts;

    public ContactsAdapter(
            @NonNull Context context,
            @NonNull ContactClickListener listener
    ) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override public int getItemCount() {
        return contacts != null ? contacts.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a ContactViewHolder for every
        // viewType.
        ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
        ContactModel contact = contacts.get(position);
        contactViewHolder.nameView.setText(contact.name);
        contactViewHolder.detailsView.setText(contact.details);
        // The tag carries the model, so onClick can recover it without a position lookup.
        // Rebinding replaces the tags, so a recycled view always points at its current contact.
        contactViewHolder.itemView.setTag(contact);
        contactViewHolder.itemView.setOnClickListener(contactViewHolder);
        contactViewHolder.avatarView.setTag(contact);
        contactViewHolder.avatarView.setOnClickListener(contactViewHolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        ViewGroup parent, int viewType) {
        // The parent is passed so the row gets layout params from it, while attachToRoot stays
        // false because RecyclerView attaches the view itself.
        return new ContactViewHolder(
                inflater.inflate(R.layout.contact_row, parent, false)
        );
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public ImageView avatarView;
        public TextView nameView;
        public TextView detailsView;

        public ContactViewHolder(View itemView) {
            super(itemView);

            this.avatarView = (ImageView) itemView.findViewById(R.id.image_view_avatar_pic);
            this.nameView = (TextView) itemView.findViewById(R.id.text_view_name);
            this.detailsView = (TextView) itemView.findViewById(R.id.text_view_details);
        }


        @Override
        public void onClick(View v) {
            ContactModel contact = ((ContactModel) v.getTag());
            // A click on a view whose id matches neither case does nothing. The row root reaches
            // onLayoutClicked only if its id is layout_avatar.
            switch (v.getId()) {
                case R.id.image_view_avatar_pic:
                    listener.onAvatarClicked(contact);
                    break;
                case R.id.layout_avatar:
                    listener.onLayoutClicked(contact);
                    break;
            }
        }
    }

    public interface ContactClickListener {

        void onAvatarClicked(ContactModel contact);
        void onLayoutClicked(ContactModel contact);
    }
}
