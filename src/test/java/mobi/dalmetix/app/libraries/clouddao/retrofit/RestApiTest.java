/*
 * Calls the app's Retrofit interfaces, built by BackendClient.apiClient, against the backend that
 * BackendRule provides, with a plain Application as the Robolectric app. Each test writes through
 * one call and reads back through another. The two get helpers turn RxJava 1 Singles and
 * Observables into plain values, so each call has finished before the next line runs. avatar(...)
 * creates the business avatars that several tests start from. Steps that depend on order, such as
 * login then lookup or join then leave, stay within one test method.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;



import com.fasterxml.jackson.module.kotlin.ExtensionsKt;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.backend.BackendClient;
import app.backend.BackendRule;
import mobi.dalmetix.app.libraries.clouddao.retrofit.address.api.AddressApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.address.model.AddressRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.appupdate.api.AppUpdateApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.api.AvatarApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.AvatarRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.AvatarSearchResponseBodyV2;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.AvatarSearchRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.LocationRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.category.api.CategoryApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.cause.api.CauseApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.cause.model.CauseRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.api.CommunityApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunityRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.JoinCommunityRequestRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.api.EventApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.EventRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.JoinEventRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.favorite.api.FavoriteApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.favorite.models.FavoriteRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.favorite.models.FavoriteRetrofitRequest;
import mobi.dalmetix.app.libraries.clouddao.retrofit.phone.models.PhoneRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.googlemaps.api.GoogleMapsApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.api.PostApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.review.api.ReviewApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.review.model.ReviewRequestBody;
import mobi.dalmetix.app.libraries.clouddao.retrofit.review.model.ReviewResponseBody;
import mobi.dalmetix.app.libraries.clouddao.retrofit.user.api.UserApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.user.models.UserRetrofit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;
import retrofit2.Retrofit;

/**
 * The app's Retrofit interfaces against the backend stand-in on loopback: what one call writes, the next
 * call reads back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RestApiTest {
    /**
     * The field is not static, so JUnit builds a new rule instance for each test method.
     */
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * Set in setUp for each test, because building it needs the Robolectric application.
     */
    private Retrofit retrofit;

    @Before
    public void setUp() throws Exception {
        // Built after the rule has applied, so the client is made for the backend of this test.
        retrofit = BackendClient.apiClient(RuntimeEnvironment.getApplication());
    }

    /**
     * toBlocking().value() waits for the Single's one value; an error is thrown instead, which is
     * how the 404 test catches HttpException.
     */
    private static <T> T get(rx.Single<T> single) {
        return single.toBlocking().value();
    }

    /**
     * single() needs exactly one emitted item and fails on none or several, which is why the
     * favourites calls are passed through toList() first.
     */
    private static <T> T get(rx.Observable<T> observable) {
        return observable.toBlocking().single();
    }

    /**
     * Takes latitude before longitude but stores the coordinates as [lng, lat]: (48.85, 2.35) is
     * stored as [2.35, 48.85]. The avatar type is always "business", even for a "People" category.
     */
    private AvatarRetrofit avatar(String userId, String name, String category, double lat, double lng) {
        AvatarRetrofit avatar = new AvatarRetrofit();
        avatar.setName(name);
        avatar.setCategory(category);
        avatar.setAvatarType("business");
        LocationRetrofit location = new LocationRetrofit();
        location.setType("Point");
        location.setCoordinates(Arrays.asList(lng, lat));
        avatar.setLocation(location);
        return get(retrofit.create(AvatarApi.class).createAvatar(userId, avatar));
    }

    @Test
    public void loginCreatesTheUserThatLookupsThenFind() {
        UserApi api = retrofit.create(UserApi.class);
        UserRetrofit user = new UserRetrofit();
        user.setName("Ada");
        PhoneRetrofit phone = new PhoneRetrofit();
        // Country code "1" and number 5550002 are the two values the lookup below is made with,
        // and it must find the user just created.
        phone.countryCode = "1";
        phone.number = 5550002L;
        user.setPhone(phone);
        UserRetrofit created = get(api.login(user, "phone", "install-1"));
        assertNotNull(created.getUserId());
        assertEquals(created.getUserId(), get(api.getUser("1", 5550002L)).getUserId());
        assertEquals("Ada", get(api.getUser(created.getUserId())).getName());
        // a second login with the same number is the same user
        assertEquals(created.getUserId(), get(api.login(user, "phone", "install-1")).getUserId());
    }

    @Test
    public void createdAvatarIsReadBackAndFoundByTextNearby() {
        // Three avatars: one that matches the text nearby, one that matches the text far away
        // (40.0, -3.7) and one nearby that does not match. The search must return only the first.
        AvatarRetrofit created = avatar("u1", "Corner Bakery", "Food", 48.85, 2.35);
        avatar("u1", "Far Bakery", "Food", 40.0, -3.7);
        avatar("u1", "Bike Repair", "Services", 48.85, 2.35);
        AvatarApi api = retrofit.create(AvatarApi.class);
        assertEquals("Corner Bakery", get(api.getAvatar("u1", created.getAvatarId())).getName());

        AvatarSearchRetrofit search = new AvatarSearchRetrofit();
        search.setLatitude(48.85);
        search.setLongitude(2.35);
        // The search is centred on the first avatar's point; the far one lies about 8.85 degrees
        // of latitude away, and only the nearby match is expected.
        search.setRadius(10);
        Map<String, String> query = new HashMap<>();
        query.put("q", "bakery");
        AvatarSearchResponseBodyV2 found = get(api.searchAvatarsV2(query, search));
        // Results are grouped by category, so a single "Food" key shows that the "Services" avatar
        // was not returned.
        assertEquals(Collections.singleton("Food"), found.avatars.keySet());
        assertEquals(1, found.avatars.get("Food").size());
        assertEquals(created.getAvatarId(), found.avatars.get("Food").get(0).getAvatarId());
    }

    @Test
    public void unknownAvatarIsA404() {
        // "nope" is an id that no call in this test created.
        try {
            get(retrofit.create(AvatarApi.class).getAvatar("u1", "nope"));
            fail("an unknown avatar must not be found");
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }
    }

    @Test
    public void reviewAddedIsListedForTheAvatar() {
        AvatarRetrofit shop = avatar("u1", "Corner Bakery", "Food", 48.85, 2.35);
        AvatarRetrofit reviewer = avatar("u2", "Bob", "People", 48.85, 2.35);
        ReviewRequestBody body = new ReviewRequestBody();
        body.setReviewerAvatarId(reviewer.getAvatarId());
        body.setRating(4.0);
        body.setReviewText("Good bread");
        ReviewApi api = retrofit.create(ReviewApi.class);
        // The reviewer is an avatar of another user, and the reply's id is compared with the
        // listed review.
        ReviewResponseBody added = get(api.addReview("u1", shop.getAvatarId(), body));
        // Reviews come back as an array of arrays; the avatar's one review must be in the first
        // inner array, named after the reviewer avatar.
        ReviewResponseBody[][] listed = get(api.getReviews("u1", shop.getAvatarId()));
        assertEquals(1, listed[0].length);
        assertEquals(added.getId(), listed[0][0].getId());
        assertEquals("Bob", listed[0][0].getReviewerName());
    }

    @Test
    public void postCreatedForAnEntityIsListedAndLiked() {
        PostApi api = retrofit.create(PostApi.class);
        PostRetrofit post = new PostRetrofit();
        // Entity "avatars" with id "a1": no avatar with that id is created, and the listing below
        // filters only by entity_id.
        post.setEntity("avatars");
        post.setEntityId("a1");
        post.setText("Fresh croissants today");
        PostRetrofit created = get(api.createPost(post));
        Map<String, String> query = new HashMap<>();
        query.put("entity_id", "a1");
        List<PostRetrofit> listed = get(api.getPostsByEntity(query));
        assertEquals(1, listed.size());
        assertEquals("Fresh croissants today", listed.get(0).getText());
        // The like is sent with null and an empty PostUserRetrofit; a successful response must
        // then be followed by a like count of 1 on the post.
        assertTrue(get(api.likePost(created.getId(), null, new mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostUserRetrofit())).isSuccessful());
        assertEquals(1, get(api.getPost(created.getId())).getLikes().intValue());
    }

    @Test
    public void joinedEventIsAmongTheUsersEvents() {
        EventApi api = retrofit.create(EventApi.class);
        EventRetrofit event = new EventRetrofit();
        event.setName("Street fair");
        // The event is created with only a name; its returned id is what the join and leave below
        // use.
        EventRetrofit created = get(api.createEvent(event));
        AvatarRetrofit me = avatar("u3", "Cleo", "People", 48.85, 2.35);
        JoinEventRetrofit join = new JoinEventRetrofit();
        // The join names the event by id with the type "visitor".
        join.addEventIdType(created.getId(), "visitor");
        get(api.joinEvent(me.getAvatarId(), join));
        // The join is made by avatar and the lookup is by user: "u3" owns the avatar, so the event
        // must be listed for that user.
        List<EventRetrofit> joined = get(api.getJoinedEvents("u3"));
        assertEquals(1, joined.size());
        assertEquals("Street fair", joined.get(0).getName());
        get(api.leaveEvent(me.getAvatarId(), created.getId()));
        // Leaving by avatar and event id must empty that user's list again.
        assertTrue(get(api.getJoinedEvents("u3")).isEmpty());
    }

    @Test
    public void favouriteAddedIsListedThenDeleted() {
        FavoriteApi api = retrofit.create(FavoriteApi.class);
        FavoriteRetrofitRequest request = new FavoriteRetrofitRequest();
        request.addFavorite("avatar-9");
        get(api.addEntityToFavorites("u4", "avatars", request).toList());
        List<FavoriteRetrofit> listed = get(api.getEntityFavorites("u4", "avatars"));
        assertEquals(1, listed.size());
        assertEquals("avatar-9", listed.get(0).getEntityId());
        get(api.deleteEntityFavorite("u4", "avatars", listed.get(0).getId()).toList());
        assertTrue(get(api.getEntityFavorites("u4", "avatars")).isEmpty());
    }

    @Test
    public void causeCreatedIsReadBackAsACauseAvatar() throws Exception {
        CauseApi api = retrofit.create(CauseApi.class);
        // The cause is read from JSON with Jackson's Kotlin mapper, so the snake_case keys fill
        // its fields.
        CauseRetrofit cause = ExtensionsKt.jacksonObjectMapper().readValue(
                "{\"user_id\":\"u5\",\"name\":\"Clean the park\",\"legal_name\":\"Park Friends\",\"category\":\"Environment\"}",
                CauseRetrofit.class);
        CauseRetrofit created = get(api.createCause(cause));
        // "c1" and "cause" are passed to getCause as they stand; only the name read back is
        // checked.
        assertEquals("Clean the park", get(api.getCause(created.getId(), "c1", "cause")).getName());
        // Exactly one cause is listed for "u5" with "all".
        assertEquals(1, get(api.getByUserId("u5", "all")).size());
        // The legal name list must be exactly the one from the cause just created.
        assertEquals(Collections.singletonList("Park Friends"), get(api.getLegalNames()));
    }

    @Test
    public void geocodingFindsASavedAddressByItsText() throws Exception {
        AddressRetrofit saved = new AddressRetrofit();
        saved.setAddress1("12 Rue de la Paix, Paris");
        mobi.dalmetix.app.libraries.clouddao.retrofit.address.model.LocationRetrofit point = new mobi.dalmetix.app.libraries.clouddao.retrofit.address.model.LocationRetrofit();
        point.setType("Point");
        // Coordinates go in [lng, lat] order: longitude 2.33, latitude 48.87.
        point.setCoordinates(Arrays.asList(2.33, 48.87));
        saved.setLocation(point);
        get(retrofit.create(AddressApi.class).addAddress("u6", saved));
        Map<String, String> query = new HashMap<>();
        // The query is in lower case and leaves out the city, and it must still find the saved
        // address.
        query.put("address", "rue de la paix");
        mobi.dalmetix.app.libraries.clouddao.retrofit.googlemaps.model.AddressRetrofit found =
                BackendClient.mapsClient().create(GoogleMapsApi.class).getAddress(query).execute().body();
        assertEquals("OK", found.getStatus());
        // The latitude read back must be 48.87, the second stored coordinate, within 1e-9.
        assertEquals(48.87, found.getResults().get(0).getGeometry().getLocation().getLat(), 1e-9);
    }

    @Test
    public void avatarJoiningACommunityMakesItTheUsersJoinedCommunity() {
        // The user id is written to the app's preferences with commit(), which writes before
        // returning, so it is in place before the home-tabs requests below. The avatar belongs to
        // the same user.
        RuntimeEnvironment.getApplication().getSharedPreferences("mobi.dalmetix.app.prefs", android.content.Context.MODE_PRIVATE)
                .edit().putString("applozic_user_id", "u7").commit();
        AvatarRetrofit me = avatar("u7", "Dina", "People", 0.0, 0.0);
        CommunityApi api = retrofit.create(CommunityApi.class);
        // Before any join, the home tabs list no joined community.
        assertTrue(get(api.getHomeTabsResponse()).joinedCommunity.isEmpty());
        JoinCommunityRequestRetrofit join = new JoinCommunityRequestRetrofit();
        join.communityId = "neighbourhood";
        get(api.joinCommunityByAvatarId(me.getAvatarId(), join));
        // The community joined by its key comes back by its display name, and its id is then used
        // to fetch it at 0.0, 0.0, where it must report membership.
        CommunityRetrofit joined = get(api.getHomeTabsResponse()).joinedCommunity.get(0);
        assertEquals("Neighbourhood", joined.getName());
        assertTrue(get(api.getCommunityById(joined.getId(), 0.0, 0.0)).isMember());
    }

    @Test
    public void entityCategoriesIncludeThoseOfStoredAvatars() {
        // "Food" is expected although no avatar in this test has it, so it must already be among
        // the backend's categories; "Sharing" comes only from the avatar just stored.
        avatar("u8", "Tool Library", "Sharing", 48.85, 2.35);
        List<String> categories = get(retrofit.create(CategoryApi.class).getAllEntityCategories("avatars"));
        assertTrue(categories.contains("Food"));
        assertTrue(categories.contains("Sharing"));
    }

    @Test
    public void latestAppVersionIsServed() {
        // getVersionCode returns an Integer, so the expected value is boxed; with a bare int, the
        // call would be ambiguous between assertEquals(long, long) and assertEquals(Object,
        // Object).
        assertEquals(Integer.valueOf(144), get(retrofit.create(AppUpdateApi.class).getLatestAppVersion()).getVersionCode());
        // The backend URL must not contain the host name checked here, so the calls above did not
        // go to that host.
        assertFalse(backend.api().url().contains("api.app.example"));
    }
}
