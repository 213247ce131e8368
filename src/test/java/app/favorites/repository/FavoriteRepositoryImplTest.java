/*
 * Signs a user in on the test backend and takes the favourite repository from the application's
 * component. Each test observes a LiveData from that repository forever, keeping its latest value
 * in a one-slot array. It then makes a change and polls with Wait.until until the change shows in
 * both the callback and the observed value. Finally the server's side is read back with
 * SignedIn.get on the user's favourites path. Each change is therefore checked both in what the
 * screens observe and on the server.
 */
package app.favorites.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.LiveData;

import app.backend.BackendRule;
import app.backend.SignedIn;
import app.injection.component.AppComponent;
import java.util.List;
import java.util.function.BooleanSupplier;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Favorite;
import mobi.dalmetix.app.domain.models.User;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Favourites are added and removed on the server first, then in the stores the screens observe. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteRepositoryImplTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    User user;
    FavoriteRepository favorites;

    @Before
    public void signIn() throws Exception {
        user = SignedIn.user(backend.api(), "Asha");
        // The repository is the one the application's component provides through
        // favoriteEventSource, not one built by the test.
        favorites = ((AppComponent) ((IamHereApplication) RuntimeEnvironment.getApplication()).appComponent).favoriteEventSource.get();
    }

    /**
     * volatile so that a done flag set on another thread is seen by the polling loop; an error
     * fails the test by throwing from the callback instead of being recorded.
     */
    static class Saved extends rx.SingleSubscriber<Favorite> {
        volatile boolean done;

        @Override public void onSuccess(Favorite value) { done = true; }

        @Override public void onError(Throwable error) { throw new AssertionError(error); }
    }

    /**
     * observeForever needs no lifecycle owner, so the observer stays for the whole test; box[0]
     * always holds the latest emission, null included.
     */
    static void latest(LiveData<?> data, Object[] box) {
        data.observeForever(value -> box[0] = value);
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        app.backend.Wait.until("the server's answer stored and observed", done);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCauseFavouriteIsAddedAndRemovedOnTheServerAndShown() throws Exception {
        Object[] causes = new Object[1];
        latest(favorites.observeFavoritesByEntity(Entity.CAUSE), causes);
        Favorite cause = new Favorite();
        cause.id = "cause-1";
        cause.name = "Clean the lake";
        Saved added = new Saved();
        favorites.saveFavorite(Entity.CAUSE, cause, added);
        // Waits for all three: the save callback, a first emission, and a non-empty list; the null
        // check comes before the cast because nothing may have been emitted yet.
        idleUntil(() -> added.done && causes[0] != null && !((List<?>) causes[0]).isEmpty());
        assertEquals("Clean the lake", ((List<Favorite>) causes[0]).get(0).name);
        // The server's list is read at the path built from the user id and the entity's type; its
        // first entry must carry entity_id cause-1.
        assertEquals("cause-1", SignedIn.get(backend.api(), "/v1/users/" + user.userId + "/" + Entity.CAUSE.type + "/favorites").get(0).path("entity_id").asText());

        Saved removed = new Saved();
        favorites.removeFavorite(cause, removed);
        // Removal must reach both the callback and the observed list before the counts are
        // checked.
        idleUntil(() -> removed.done && ((List<?>) causes[0]).isEmpty());
        assertEquals(0, ((List<?>) causes[0]).size());
        assertEquals(0, SignedIn.get(backend.api(), "/v1/users/" + user.userId + "/" + Entity.CAUSE.type + "/favorites").size());
    }

    @Test
    public void anAvatarFavouriteTogglesOnTheServerAndOnTheDevice() throws Exception {
        Avatar avatar = new Avatar();
        avatar.avatarId = "avatar-1";
        avatar.setName("Bakery");
        avatar.avatarType = AvatarType.AVATAR_TYPE_PEOPLE;
        Object[] mark = new Object[1];
        // Observed by avatar id: a non-null value marks the avatar as a favourite, and null marks
        // it as not one.
        latest(favorites.observeFavoriteByIdentifier("avatar-1"), mark);
        Object[] status = new Object[1];
        FavoriteRepository.FavoriteCallback callback = new FavoriteRepository.FavoriteCallback() {
            // The callback stores whatever it receives in status, which is never asserted; the
            // test relies on the observed mark and the server instead.
            @Override public void onFavoritesLoaded(List<Favorite> result, int code) { status[0] = result; }

            @Override public void onFavoriteLoaded(Favorite result, int code) { status[0] = result; }
        };
        // As the waits show, this call marks the avatar as a favourite, and the
        // fetchAvatarFavorite call below clears the mark again.
        favorites.fetchAvatarFavorites(avatar, callback);
        idleUntil(() -> mark[0] != null);
        assertEquals("Bakery", ((Favorite) mark[0]).name);
        // The server's favourites answer is nested three levels deep; the first entry at the
        // innermost level must carry avatar_id avatar-1.
        assertEquals("avatar-1", SignedIn.get(backend.api(), "/v1/users/" + user.userId + "/favorites").get(0).get(0).get(0).path("avatar_id").asText());

        favorites.fetchAvatarFavorite(avatar, callback);
        idleUntil(() -> mark[0] == null);
        assertNull(mark[0]);
        // After the second call the second level of the same answer holds no entries.
        assertEquals(0, SignedIn.get(backend.api(), "/v1/users/" + user.userId + "/favorites").get(0).get(0).size());
    }
}
