package mobi.dalmetix.app.features_v2.home.presentation;

import static app.backend.Wait.until;
import static mobi.dalmetix.app.features_v3.HomeScreens.call;
import static mobi.dalmetix.app.features_v3.HomeScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applozic.mobicomkit.channel.service.ChannelService;
import com.applozic.mobicomkit.uiwidgets.conversation.activity.ConversationActivity;

import app.backend.ApiBackend;
import app.injection.component.AppComponent;
import app.backend.BackendRule;
import app.chat.ChatManager;
import app.map.FakeMap;
import app.search.avatar.CameraState;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.features_v3.HomeScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The v2 home's map tabs: a tapped trending category puts its cards on the map as markers and into the bottom
 * sheet. The pins are decoded as bitmaps, as on a device (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeMarkersTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Two cards of each kind around the user, made by u2 with what the app's own writes carry; u1 (card a-u1) is signed in. */
    public static void seed(ApiBackend api) throws Exception {
        User me = HomeScreens.signIn("u1", "Asha");
        me.language = "a-u1"; // the user's own people card, which the chat speaks as
        ((AppComponent) ((IamHereApplication) RuntimeEnvironment.getApplication()).appComponent).getUserDiskDao().deleteAll();
        ((AppComponent) ((IamHereApplication) RuntimeEnvironment.getApplication()).appComponent).getUserDiskDao().insert(me);
        String at = ",\"user_id\":\"u2\",\"location\":{\"type\":\"Point\",\"coordinates\":[77.64,12.97]},"
                + "\"contact_info\":{\"phone\":[{\"type\":\"primary\",\"country_code\":\"+91\",\"number\":\"9876543210\"}]}}";
        for (String[] card : new String[][]{{"Ravi", "Plumber", "people"}, {"Meena", "Plumber", "people"}, {"Crumbs", "Bakery", "business"}, {"Loaf", "Bakery", "business"}}) {
            call(api, "u2", "POST", "/v1/users/u2/avatar", "{\"name\":\"" + card[0] + "\",\"category\":\"" + card[1] + "\",\"avatar_type\":\"" + card[2] + "\"" + at);
        }
        for (String event : new String[]{"Night Run", "Book Fair"}) call(api, "u2", "POST", "/v1/events", "{\"name\":\"" + event + "\",\"category\":\"Sports\"" + at);
        for (String cause : new String[]{"Clean the lake", "Plant trees"}) call(api, "u2", "POST", "/v1/causes", "{\"name\":\"" + cause + "\",\"category\":\"Environment\"" + at);
    }

    /** The home at the seeded place, its map ready. */
    public static HomeActivity open(FakeMap map) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CameraState here = ((HomePresenterImpl) home.presenter).getSearchLocation();
        here.setLocation(new Location(77.64, 12.97));
        here.setSelectedLocation(new Location(77.64, 12.97));
        here.setRadius(5.0);
        home.onMapReady(map.map);
        return home;
    }

    /** Selects the tab, taps its trending category and waits for its cards: two markers and two laid-out rows in the sheet. */
    public static RecyclerView showCards(HomeActivity home, FakeMap map, Tab tab, String category, String... names) throws Exception {
        home.customTabLayout.getTabAt(tab.position).select();
        RecyclerView categories = home.findViewById(R.id.recycler_view_categories);
        TextView[] row = {null};
        until(tab + " categories", () -> (row[0] = categoryRow(home, categories, category)) != null);
        row[0].performClick();
        until(tab + " markers", () -> map.titles().containsAll(java.util.Arrays.asList(names)));
        RecyclerView cards = home.findViewById(R.id.recycler_view_avatars);
        until(tab + " cards in the sheet", () -> cards.getChildCount() == names.length
                && java.util.Arrays.stream(names).allMatch(name -> shows(cards, name)));
        return cards;
    }

    /** The name in a row of the trending category (the rows stand side by side, most of them off screen). */
    @SuppressWarnings("unchecked")
    static TextView categoryRow(HomeActivity home, RecyclerView categories, String category) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) categories.getAdapter();
        for (int position = 0; adapter != null && position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(home), adapter.getItemViewType(position));
            adapter.onBindViewHolder(row, position);
            TextView name = row.itemView.findViewById(R.id.text_view_name);
            if (category.contentEquals(name.getText())) return name;
        }
        return null;
    }

    @Test
    public void eachMapTabShowsItsCardsAsMarkersAndInTheBottomSheet() throws Exception {
        seed(backend.api());
        FakeMap map = new FakeMap();
        HomeActivity home = open(map);
        showCards(home, map, Tab.PEOPLE, "Plumber", "Ravi", "Meena");
        showCards(home, map, Tab.BUSINESS, "Bakery", "Crumbs", "Loaf");
        showCards(home, map, Tab.EVENT, "Sports", "Night Run", "Book Fair");
        showCards(home, map, Tab.CAUSE, "Environment", "Clean the lake", "Plant trees");
    }

    /** Each trending category's count badge keeps its own colour, the colour of its pins, when the next row is bound. */
    @Test
    public void eachTrendingCategoryBadgeKeepsItsColour() throws Exception {
        seed(backend.api());
        call(backend.api(), "u2", "POST", "/v1/users/u2/avatar", "{\"name\":\"Gita\",\"category\":\"Tutor\",\"avatar_type\":\"people\",\"user_id\":\"u2\","
                + "\"location\":{\"type\":\"Point\",\"coordinates\":[77.64,12.97]}}");
        HomeActivity home = open(new FakeMap());
        home.customTabLayout.getTabAt(Tab.PEOPLE.position).select();
        RecyclerView categories = home.findViewById(R.id.recycler_view_categories);
        until("both categories", () -> categoryRow(home, categories, "Plumber") != null && categoryRow(home, categories, "Tutor") != null);
        app.home.presentation.view.TrendingCategoriesAdapter adapter = (app.home.presentation.view.TrendingCategoriesAdapter) categories.getAdapter();
        // every row bound in turn, as the list binds them; then each badge is read
        java.util.Map<String, TextView> badges = new java.util.HashMap<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            app.home.presentation.view.TrendingCategoriesAdapter.CategoryViewHolder row = adapter.onCreateViewHolder(new FrameLayout(home), 0);
            adapter.onBindViewHolder(row, position);
            badges.put(((TextView) row.itemView.findViewById(R.id.text_view_name)).getText().toString(), row.itemView.findViewById(R.id.text_view_count));
        }
        String plumber = adapter.getCategoryColors().get("Plumber"), tutor = adapter.getCategoryColors().get("Tutor");
        org.junit.Assert.assertNotEquals(plumber, tutor);
        assertEquals(android.graphics.Color.parseColor(plumber), badgeColour(badges.get("Plumber")));
        assertEquals(android.graphics.Color.parseColor(tutor), badgeColour(badges.get("Tutor")));
    }

    static int badgeColour(TextView badge) {
        return ((android.graphics.drawable.GradientDrawable) badge.getBackground()).getColor().getDefaultColor();
    }

    /** A card is served with its owner's chat id (applozic_id): its "message" opens a chat whose receiver is the owner. */
    @Test
    public void aCardsMessageOpensAChatWithItsOwner() throws Exception {
        ChatManager.instance = null; // a process singleton: it must start this test's chat
        butterknife.internal.Debounce.reset();
        seed(backend.api());
        FakeMap map = new FakeMap();
        RecyclerView cards = showCards(open(map), map, Tab.PEOPLE, "Plumber", "Ravi", "Meena");
        cards.getChildAt(0).findViewById(R.id.text_view_message).performClick();
        until("the chat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u2", ChannelService.findByClientGroupId(chat.getStringExtra("clientGroupId")).metadata.get("receiver"));
    }
}
