/*
 * Fills a CommunitiesParentAdapter's section, story and fallback-story lists directly, then checks
 * its row count and each row's view type under its switches. With two sections, seven stories and
 * four fallback stories the rows are: two section rows, the filter row, ceil(7/3) = 3 story rows,
 * the fallback header, ceil(4/3) = 2 fallback rows and the footer, ten in all. The collaborators
 * are proxies answering null, and only counts and types are checked.
 */
package mobi.dalmetix.app.features_v3.home.presentation.adapter;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory;
import mobi.dalmetix.app.domain.models.CommunitySection;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.features_v3.home.presentation.CommunityListener;

/**
 * The rows of the communities screen: its sections, the stories filter row, the stories three to a
 * row, the fallback stories after their header, and the footer.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunitiesParentAdapterTest {

    @SuppressWarnings("unchecked")
    static <T> T fake(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null);
    }

    /**
     * The first section gets layoutType 2 and later ones get 1; a section row's view type is its
     * layoutType, as rows 0 and 1 show.
     */
    static CommunitiesParentAdapter adapter(boolean showToggle, int sections, int stories, int fallbackStories) {
        CommunitiesParentAdapter adapter = new CommunitiesParentAdapter(RuntimeEnvironment.getApplication(),
                fake(MediaPlayerFactory.class), fake(CommunityListener.class), showToggle);
        for (int i = 0; i < sections; i++) {
            CommunitySection section = new CommunitySection(1);
            section.layoutType = i == 0 ? 2 : 1;
            adapter.getSections().add(section);
        }
        for (int i = 0; i < stories; i++) adapter.getStories().add(new Post("text", Post.Section.STORY, Post.Entity.AVATAR));
        for (int i = 0; i < fallbackStories; i++) adapter.getFallbackStories().add(new Post("text", Post.Section.STORY, Post.Entity.AVATAR));
        return adapter;
    }

    @Test
    public void rowsAreSectionsFilterStoriesFallbackAndFooter() {
        CommunitiesParentAdapter adapter = adapter(true, 2, 7, 4);
        adapter.setFallbackPosition(6); // where the fallback header was bound
        assertEquals(10, adapter.getItemCount());
        // Type codes: 11 is the filter row, 13 a story row of up to three stories, 16 the fallback
        // header, and -1 the footer.
        int[] types = {2, 1, 11, 13, 13, 13, 16, 13, 13, -1};
        for (int position = 0; position < types.length; position++) {
            assertEquals("row " + position, types[position], adapter.getItemViewType(position));
        }
        // outside Nearby and City the fallback header row is a story row
        adapter.setStoriesMode("all");
        assertEquals(13, adapter.getItemViewType(6));
    }

    @Test
    public void theFallbackHeaderShowsAloneOnlyInNearbyOrCity() {
        // One section and three stories fill exactly one story row.
        CommunitiesParentAdapter adapter = adapter(true, 1, 3, 0);
        assertEquals(1 + 1 + 1 + 1, adapter.getItemCount()); // section, filter row, one story row, footer
        // Turning fallback stories on adds their header row even with no fallback stories, taking
        // the count from 4 to 5.
        adapter.setShowFallbackStories(true);
        assertEquals(5, adapter.getItemCount());
        adapter.setStoriesMode("City");
        assertEquals(5, adapter.getItemCount());
        // In "all" mode the lone header row is dropped again, back to 4.
        adapter.setStoriesMode("all");
        assertEquals(4, adapter.getItemCount());
    }

    @Test
    public void withoutTheToggleOnlySectionsShowAndWithoutLocationAccessOnlyItsRequest() {
        // Without the toggle only the three section rows remain, whatever stories were added.
        CommunitiesParentAdapter neighbourhood = adapter(false, 3, 7, 4);
        assertEquals(3, neighbourhood.getItemCount());
        assertEquals(1, neighbourhood.getItemViewType(2));

        CommunitiesParentAdapter home = adapter(true, 3, 7, 4);
        // Needing location access replaces every row with one request row of type 15.
        home.setShowNeedLocationAccess(true);
        assertEquals(1, home.getItemCount());
        assertEquals(15, home.getItemViewType(0));
    }
}
