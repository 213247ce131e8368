package mobi.dalmetix.app.features_v2.bookmark.presentation;

import static org.junit.Assert.assertEquals;

import app.backend.BackendRule;
import app.backend.SignedIn;
import app.injection.component.AppComponent;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Favorite;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The bookmarks screen lists the stored favourites under the section of their tab. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void listsAFavouriteCauseUnderCauses() throws Exception {
        SignedIn.user(backend.api(), "Asha");
        Favorite cause = new Favorite();
        cause.id = "cause-1";
        cause.name = "Clean the lake";
        boolean[] saved = new boolean[1];
        ((AppComponent) ((IamHereApplication) RuntimeEnvironment.getApplication()).appComponent).favoriteEventSource.get()
                .saveFavorite(Entity.CAUSE, cause, new g0.a0_2<Favorite>() {
                    @Override public void a(Favorite value) { saved[0] = true; }

                    @Override public void a(Throwable error) { throw new AssertionError(error); }
                });
        for (int i = 0; i < 100 && !saved[0]; i++) idle();

        BookmarkActivity activity = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        app.favorites.view.FavoritesPresenter list = (app.favorites.view.FavoritesPresenter)
                ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(mobi.dalmetix.app.R.id.recycler_view_bookmarks)).getAdapter();
        String causes = activity.getString(mobi.dalmetix.app.R.string.tab_causes);
        for (int i = 0; i < 100 && section(list, causes) == null; i++) idle();
        assertEquals("Clean the lake", section(list, causes).favorites.get(0).name);
    }

    static app.favorites.view.FavoriteSection section(app.favorites.view.FavoritesPresenter list, String name) {
        for (app.favorites.view.FavoriteSection section : list.b) {
            if (name.equals(section.name) && !section.favorites.isEmpty()) return section;
        }
        return null;
    }

    static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        Thread.sleep(10);
    }


}
