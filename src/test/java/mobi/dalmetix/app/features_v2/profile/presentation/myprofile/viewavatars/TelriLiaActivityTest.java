package mobi.dalmetix.app.features_v2.profile.presentation.myprofile.viewavatars;

import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.avatars.list.AvatarListAdapter;
import app.backend.BackendRule;
import app.profile.telrilia.ui.TelriLiaFragment;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivityTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "My cards" (v2), opened as the own card popup opens it, lists the signed-in user's cards of the tab the backend serves; a row opens and deletes its card. */
@RunWith(RobolectricTestRunner.class)
public class TelriLiaActivityTest {
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void myPeopleCardsListTheServedCards() throws Exception {
        AvatarDetailsActivityTest.Server server = backend.server();
        server.call("POST", "/v1/users/u-1/avatar", "{\"name\":\"Ada Sings\",\"avatar_type\":\"people\",\"category\":\"Music\"}");
        server.call("POST", "/v1/users/u-1/avatar", "{\"name\":\"Ada Draws\",\"avatar_type\":\"people\",\"category\":\"Art\"}");
        server.call("POST", "/v1/users/u-1/avatar", "{\"name\":\"Ada Bakes\",\"avatar_type\":\"business\",\"category\":\"Bakery\"}");
        new app.jobs.sync.SyncAvatarsJob(org.robolectric.RuntimeEnvironment.getApplication()).onRunJob(null);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TelriLiaActivity.Companion.launch(host, Tab.PEOPLE);
        TelriLiaActivity activity = Robolectric.buildActivity(TelriLiaActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(activity.getString(R.string.my_avatars), activity.getSupportActionBar().getTitle());
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TelriLiaFragment && f.getView() != null));
        TelriLiaFragment page = (TelriLiaFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TelriLiaFragment).findFirst().get();
        RecyclerView list = page.requireView().findViewById(app.ViewIds.recycler_view_my_avatars);
        waitFor(() -> list.getChildCount() > 1 && mobi.dalmetix.app.features_v3.HomeScreens.shows(list, "Ada Sings"));
        assertEquals(2, ((AvatarListAdapter) list.getAdapter()).getCards().size());
        assertEquals(2, list.getChildCount());

        // a row opens its card; its menu's delete removes it on the backend and from the list
        View row = list.getChildAt(0);
        String first = ((AvatarListAdapter.MyAvatarViewHolder) list.getChildViewHolder(row)).getCard().getCynoDexId();
        row.findViewById(R.id.layout_my_avatar).performClick();
        android.content.Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity.class.getName(), opened.getComponent().getClassName());
        row.findViewById(R.id.button_menu).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        waitFor(() -> list.getChildCount() == 1);
        assertTrue(backend.api().stored("avatars").stream().noneMatch(a -> first.equals(a.path("_id").asText())));

        // its create button opens the form of the tab, with no community
        mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.tap(activity.findViewById(R.id.material_button_fab));
        android.content.Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals(mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.CreateAvatarActivity.class.getName(), create.getComponent().getClassName());
        assertEquals(Tab.PEOPLE, create.getSerializableExtra("tab_type"));
    }

    @Test
    public void myEventsHaveTheirOwnAndTheJoinedPage() {
        backend.server();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TelriLiaActivity.Companion.launch(host, Tab.EVENT);
        TelriLiaActivity activity = Robolectric.buildActivity(TelriLiaActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        androidx.viewpager.widget.PagerAdapter pages = ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.view_pager)).getAdapter();
        assertEquals(2, pages.getCount());
        assertEquals(activity.getString(R.string.my_events), pages.getPageTitle(0));
        assertEquals(activity.getString(R.string.joined), pages.getPageTitle(1));
    }
}
