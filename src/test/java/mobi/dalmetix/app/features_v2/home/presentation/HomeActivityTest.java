package mobi.dalmetix.app.features_v2.home.presentation;

import static app.backend.Wait.until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.iah.model.Filter;

import app.backend.BackendRule;
import app.injection.component.AppComponent;
import app.map.FakeMap;
import mobi.dalmetix.app.IamHereApplication;
import app.search.avatar.CameraState;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.features.search.presentation.filter.presentation.FilterActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The v2 home: the trending categories of a tab around the user come from the backend; the filters screen opens from it and its result is applied. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    String post(String path, String json) throws Exception {
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(backend.api().url() + path)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build()).execute()) {
            return backend.api().json.readTree(response.body().string()).path("_id").asText();
        }
    }

    @Test
    public void theBusinessTabShowsTheTrendingCategoriesAroundTheUser() throws Exception {
        User user = new User();
        user.userId = post("v1/users", "{\"first_name\":\"Asha\"}");
        ((AppComponent) ((IamHereApplication) RuntimeEnvironment.getApplication()).appComponent).getUserDiskDao().insert(user);
        post("v1/users/" + user.userId + "/avatar", "{\"name\":\"Crumbs\",\"category\":\"Bakery\",\"avatar_type\":\"business\","
                + "\"location\":{\"type\":\"Point\",\"coordinates\":[77.64,12.97]}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomePresenterImpl presenter = (HomePresenterImpl) home.presenter;
        CameraState here = presenter.getSearchLocation();
        here.setLocation(new Location(77.64, 12.97));
        here.setSelectedLocation(new Location(77.64, 12.97));
        here.setRadius(5.0);
        home.onMapReady(new FakeMap().map);

        presenter.selectTab(Tab.BUSINESS);
        RecyclerView categories = home.findViewById(R.id.recycler_view_categories);
        until("the trending categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder row = categories.getAdapter().onCreateViewHolder(new FrameLayout(home), 0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) categories.getAdapter()).onBindViewHolder(row, 0);
        assertEquals("Bakery", ((TextView) row.itemView.findViewById(R.id.text_view_name)).getText().toString());
    }

    @Test
    public void theFiltersOpenFromTheHomeAndTheirResultIsApplied() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        butterknife.internal.Debounce.reset();
        home.findViewById(R.id.text_view_filters).performClick();
        Intent filters = shadowOf(home).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), filters.getComponent().getClassName());

        Filter chosen = new Filter();
        chosen.setDistance(3);
        shadowOf(home).receiveResult(filters, Activity.RESULT_OK, new Intent().putExtra("FILTER", chosen));
        assertTrue(home.findViewById(R.id.text_view_filters).isSelected());
    }
}
