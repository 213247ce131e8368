package mobi.dalmetix.app.features_v2.home.presentation;

import static app.backend.Wait.until;
import static mobi.dalmetix.app.features_v3.HomeScreens.call;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.backend.BackendRule;
import app.map.FakeMap;
import app.search.avatar.CameraState;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.features_v3.HomeScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The v2 home's map: a tapped trending category puts its cards on the map as markers and into the bottom sheet. */
@RunWith(RobolectricTestRunner.class)
public class HomeMarkersTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void aTappedCategoryShowsItsCardsAsMarkersAndInTheBottomSheet() throws Exception {
        HomeScreens.signIn("u1", "Asha");
        for (String name : new String[]{"Crumbs", "Loaf"}) {
            call(backend.api(), "u1", "POST", "/v1/users/u1/avatar", "{\"name\":\"" + name + "\",\"category\":\"Bakery\",\"avatar_type\":\"business\","
                    + "\"location\":{\"type\":\"Point\",\"coordinates\":[77.64,12.97]}}");
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomePresenterImpl presenter = (HomePresenterImpl) home.presenter;
        CameraState here = presenter.getSearchLocation();
        here.setLocation(new Location(77.64, 12.97));
        here.setSelectedLocation(new Location(77.64, 12.97));
        here.setRadius(5.0);
        FakeMap map = new FakeMap();
        home.onMapReady(map.map);
        presenter.selectTab(Tab.BUSINESS);
        RecyclerView categories = home.findViewById(R.id.recycler_view_categories);
        until("the trending categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder category = categories.getAdapter().onCreateViewHolder(new FrameLayout(home), 0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) categories.getAdapter()).onBindViewHolder(category, 0);

        category.itemView.findViewById(R.id.text_view_name).performClick();
        until("the markers of the bakeries", () -> map.titles().contains("Crumbs") && map.titles().contains("Loaf"));
        RecyclerView cards = home.findViewById(R.id.recycler_view_avatars);
        until("the cards in the bottom sheet", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
        RecyclerView.ViewHolder card = cards.getAdapter().onCreateViewHolder(new FrameLayout(home), cards.getAdapter().getItemViewType(0));
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) cards.getAdapter()).onBindViewHolder(card, 0);
        String name = ((TextView) card.itemView.findViewById(R.id.text_view_name)).getText().toString();
        assertTrue(name, name.equals("Crumbs") || name.equals("Loaf"));
    }
}
