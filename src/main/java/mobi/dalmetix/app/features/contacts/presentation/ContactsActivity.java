/*
 * Activity for the contacts screen: it inflates activity_contacts, binds its views, makes the
 * toolbar the action bar and places ContactsFragment in layout_child_activity.
 */
package mobi.dalmetix.app.features.contacts.presentation;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.core.base.BaseActivity;

/**
 * Hosts ContactsFragment under the toolbar bound by ContactsActivity_ViewBinding.
 */
public class ContactsActivity extends BaseActivity {

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The fragment is added only on first creation; after a restart the fragment manager
        // restores it, and replacing it here would drop its saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_child_activity, new ContactsFragment(), "contacts").commit();
        }
    }
}
