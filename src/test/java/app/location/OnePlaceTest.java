/*
 * Takes one GPS fix, 18.52 N 73.85 E, mapped through the app's own mapper, and makes five items at
 * that place: a card through the create form, a static cause, a live cause moved there by the
 * location sync, a post, and an event location picked on a map. It then checks that the backend
 * stores each item's coordinates longitude first, as [73.85,18.52]. It also checks that the
 * markers drawn on the event map and on the home map are at that same place. storedAt reads the
 * backend's collections, create goes through the cause repository, and FakeMap stands in for the
 * SDK map on both screens.
 */
package app.location;

import static app.backend.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.backend.BackendRule;
import app.injection.component.AppComponent;
import app.map.FakeMap;
import app.search.avatar.CameraState;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.features.event.presentation.SelectEventLocationActivity;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivityTest;
import mobi.dalmetix.app.features_v2.home.presentation.HomeActivity;
import mobi.dalmetix.app.features_v2.home.presentation.HomePresenterImpl;
import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.CreateAvatarActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import reactive.ResultCallback;

/**
 * One place fixed by the device, 18.52 N 73.85 E: a card, a cause, a post, an event location and a cause's live location
 * made there are stored on the backend longitude first, and show at that place on the maps.
 */
@RunWith(RobolectricTestRunner.class)
public class OnePlaceTest {
    /**
     * Each test gets its own backend, and storedAt reads its collections.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The GeoJSON coordinates the backend holds for the named item of a collection. */
    String storedAt(String collection, String field, String value) {
        // Scans the collection in stored order. The first item whose field, read as text, equals
        // value gives back its location.coordinates as JSON text, such as "[73.85,18.52]".
        for (com.fasterxml.jackson.databind.node.ObjectNode item : backend.api().stored(collection)) {
            if (value.equals(item.path(field).asText())) return item.path("location").path("coordinates").toString();
        }
        // Returns "none" when no item matches, and the waits below treat that as not stored yet.
        return "none";
    }

    static String at(LatLng position) {
        // Puts latitude first, so LatLng(18.52, 73.85) gives "18.52 N, 73.85 E".
        return position.latitude + " N, " + position.longitude + " E";
    }

    /** A cause as the create screen sends it, at a place, live or not. */
    static void create(AppComponent app, String name, Location at, boolean live) throws InterruptedException {
        // Starts from the cause that EditCausePresenterImplTest.served builds, then overrides its
        // location and its mode code.
        Cause cause = mobi.dalmetix.app.features_v2.cause.presentation.edit.EditCausePresenterImplTest.served(null, name);
        cause.location = at;
        cause.locationMode = (live ? Location.LocationMode.LOCATION_MODE_LIVE : Location.LocationMode.LOCATION_MODE_STATIC).code;
        List<Cause> created = new ArrayList<>();
        // A success adds the created cause to created, and the wait below polls that list; an
        // error is rethrown as an AssertionError.
        app.causeRepositoryProvider.get().createCause(cause, null, new rx.SingleSubscriber<Cause>() {
            @Override public void onSuccess(Cause value) { created.add(value); }
            @Override public void onError(Throwable error) { throw new AssertionError(error); }
        });
        until("the cause created", () -> !created.isEmpty());
    }

    @Test
    public void eachKindIsStoredLongitudeFirstAndShownAtThePlace() throws Exception {
        AvatarDetailsActivityTest.Server server = backend.server();
        AppComponent app = (AppComponent) ((IamHereApplication) RuntimeEnvironment.getApplication()).appComponent;
        android.location.Location fix = new android.location.Location("gps");
        fix.setLatitude(18.52);
        fix.setLongitude(73.85);
        // The fix goes through the app's own mapper, so here carries the coordinates exactly as
        // the app builds them from a device fix.
        Location here = app.androidLocationMapperProvider.get().map(fix);

        // a card, through the v2 create form
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The form's community id comes from the backend's neighbourhood community.
        String community = server.call("GET", "/4.0/communities/neighbourhood", null).get("_id").asText();
        // Tab.BUSINESS, the "Food" category and 5 are passed as they stand; the form's intent is
        // recorded on the host's shadow.
        CreateAvatarActivity.Companion.startForResult(host, Tab.BUSINESS, community, new String[]{"Food"}, 5);
        CreateAvatarActivity form = Robolectric.buildActivity(CreateAvatarActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The form is filled only after its phone field has a number.
        until("the profile's number", () -> form.avatarPhone.getNumber() != null);
        form.avatarName.setText("Chai Corner");
        form.avatarCategory.setText("Food");
        // An address named "Here", carrying the fix's coordinates, is put on the form as if it had
        // been picked.
        Address address = new Address("Here");
        address.latitude = here.latitude;
        address.longitude = here.longitude;
        form.showAddress(address);
        // Clears the click debounce state before the finish click; the same happens before the
        // event's finish click below.
        butterknife.internal.Debounce.reset();
        form.findViewById(R.id.button_finish).performClick();
        // The card is on the backend once storedAt finds it by name.
        until("the card", () -> !storedAt("avatars", "name", "Chai Corner").equals("none"));

        // a cause made there, and a live one that the location sync moves there
        create(app, "Soup Kitchen", here, false);
        // The live cause is created at 0,0, so only the sync below can move it to here; its stored
        // coordinates prove that the sync happened.
        create(app, "Soup Truck", new Location(0.0, 0.0), true);
        // Sends here as the live location; success needs nothing, and an error fails with an
        // AssertionError.
        app.causeRepositoryProvider.get().syncCauseLocation(here, new ResultCallback<Void>() {
            @Override public void onSuccess(Void value) { }
            @Override public void onError(Throwable error) { throw new AssertionError(error); }
        });

        // a post made there
        Post post = new Post("text", Post.Section.STORY, Post.Entity.AVATAR);
        post.setMessage("Fresh chai");
        post.setLocation(here);
        // The post's result is not awaited here; the combined wait further down covers it.
        app.postRepositoryProvider.get().createPost(post, new ResultCallback<Post>() {
            @Override public void onSuccess(Post value) { }
            @Override public void onError(Throwable error) { throw new AssertionError(error); }
        });

        // a location picked in an event, on its map
        Event fair = new Event();
        // The event is created on the backend first, so that the location picked below has an
        // event_id to refer to.
        fair.id = server.call("POST", "/v1/events", "{\"name\":\"Book Fair\"}").get("_id").asText();
        fair.type = fair.id; // as EventMapper serves it
        // EventLayout is an inner class, so it is built on the fair instance.
        fair.layout = fair.new EventLayout();
        fair.layout.origin = here;
        Avatar ada = new Avatar();
        // The avatar's id and first name are set as they stand; the picker is started with the
        // avatar and the event.
        ada.avatarId = "a-1";
        ada.firstName = "u-1";
        SelectEventLocationActivity.start(host, ada, fair);
        SelectEventLocationActivity event = Robolectric.buildActivity(SelectEventLocationActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        FakeMap eventMap = new FakeMap();
        // The FakeMap is handed in as the ready map, and the click then adds a marker at the
        // clicked point.
        event.onMapReady(eventMap.map);
        event.onMapClick(new LatLng(18.52, 73.85));
        butterknife.internal.Debounce.reset();
        // Finishing the picker sends the picked location to the backend.
        event.findViewById(R.id.text_view_finish).performClick();

        // These writes finish in the background, so the test waits for all three: some event
        // location stored, the post present, and the live cause already moved to [73.85,18.52].
        until("each kind stored", () -> !backend.api().stored("eventlocations").isEmpty()
                && !storedAt("posts", "text", "Fresh chai").equals("none") && storedAt("causes", "name", "Soup Truck").equals("[73.85,18.52]"));
        // Every item is checked, and item[2] in the message names the one that failed.
        for (String[] item : new String[][]{{"avatars", "name", "Chai Corner"}, {"causes", "name", "Soup Kitchen"},
                {"causes", "name", "Soup Truck"}, {"posts", "text", "Fresh chai"}}) {
            assertEquals(item[2], "[73.85,18.52]", storedAt(item[0], item[1], item[2]));
        }
        assertEquals("[73.85,18.52]", storedAt("eventlocations", "event_id", fair.id));
        // The last marker added to the event map has to be at the clicked point.
        assertEquals("18.52 N, 73.85 E", at(eventMap.markers.get(eventMap.markers.size() - 1).getPosition()));

        // back from the backend: the card's marker on the v2 home's map
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomePresenterImpl presenter = (HomePresenterImpl) home.presenter;
        // The search camera is centred on here with radius 5.0, so the search around the place can
        // return the card.
        CameraState camera = presenter.getSearchLocation();
        camera.setLocation(here);
        camera.setSelectedLocation(here);
        camera.setRadius(5.0);
        FakeMap homeMap = new FakeMap();
        home.onMapReady(homeMap.map);
        // BUSINESS is the tab the card was created under.
        presenter.selectTab(Tab.BUSINESS);
        RecyclerView categories = home.findViewById(R.id.recycler_view_categories);
        until("the trending categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > 0);
        // A holder for the first category is created, bound and clicked by hand, rather than
        // waiting for laid-out rows.
        RecyclerView.ViewHolder category = categories.getAdapter().onCreateViewHolder(new FrameLayout(home), 0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) categories.getAdapter()).onBindViewHolder(category, 0);
        category.itemView.findViewById(R.id.text_view_name).performClick();
        // The wait ends once a marker titled Chai Corner has been added to the home map.
        until("the card's marker", () -> homeMap.titles().contains("Chai Corner"));
        // Any marker with that title must sit at the fix's place.
        for (MarkerOptions marker : homeMap.markers) {
            if ("Chai Corner".equals(marker.getTitle())) assertEquals("18.52 N, 73.85 E", at(marker.getPosition()));
        }
    }
}
