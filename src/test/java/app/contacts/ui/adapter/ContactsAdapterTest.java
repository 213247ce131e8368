/*
 * Builds one contact, maps it to a display model, and drives the adapter through the RecyclerView
 * calls a list would make: item count, view holder creation and binding at position 0. It then
 * reads the bound row's name and details views and its tag, and clicks the row and then the
 * avatar, recording each listener callback in a list whose order the last assertion checks.
 * Robolectric provides the application context for inflation and view lookup.
 */
package app.contacts.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.contacts.ui.mapper.ContactToModelMapper;
import app.contacts.ui.model.ContactModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Contact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The contacts tab lists the phone contacts that are on the app; a row tap and an avatar tap reach the screen. */
@RunWith(RobolectricTestRunner.class)
public class ContactsAdapterTest {

    @Test
    public void contactsOnTheAppAreListedAndTapsAreRouted() {
        Contact contact = new Contact();
        contact.name = "Asha";
        contact.details = "Baker, 2 km";
        contact.avatarId = "a7";
        // The mapper's result is cast to ContactModel, the type the adapter's list and listener
        // callbacks use.
        ContactModel model = (ContactModel) new ContactToModelMapper().map(contact);

        final List<String> taps = new ArrayList<>();
        ContactsAdapter adapter = new ContactsAdapter(RuntimeEnvironment.getApplication(), new ContactsAdapter.ContactClickListener() {
            @Override public void onAvatarClicked(ContactModel c) { taps.add("avatar " + c.avatarId); }
            @Override public void onLayoutClicked(ContactModel c) { taps.add("row " + c.name); }
        });
        // With no list assigned the count is zero, so the later count of 1 comes from assigning
        // the field alone.
        assertEquals(0, adapter.getItemCount());
        // The list is set directly on the field and no notify call follows, since the test calls
        // onCreateViewHolder and onBindViewHolder itself.
        adapter.contacts = Arrays.asList(model);

        // A plain FrameLayout serves as the parent for inflation, with view type 0.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);

        assertEquals(1, adapter.getItemCount());
        assertEquals("Asha", ((TextView) holder.itemView.findViewById(R.id.text_view_name)).getText().toString());
        assertEquals("Baker, 2 km", ((TextView) holder.itemView.findViewById(R.id.text_view_details)).getText().toString());
        // The row's tag must be the very model instance that was bound.
        assertSame(model, holder.itemView.getTag());

        // Row click comes first and avatar click second, matching the expected order; the avatar
        // entry shows that callback gets the model carrying avatarId a7.
        holder.itemView.performClick();
        holder.itemView.findViewById(R.id.image_view_avatar_pic).performClick();
        assertEquals(Arrays.asList("row Asha", "avatar a7"), taps);
    }
}
