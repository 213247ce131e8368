/*
 * Runs GetAllRecommendationsUseCase on a one-thread executor over a repository written as a lambda
 * in each test, and waits for its single result. load passes the same query, location, radius and
 * size for every tab. The lambda records each tab it is asked for, and a subscriber collects
 * either the map of cards by tab or the error, polled while the main looper drains.
 */
package app.recommendations.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.dalmetix.app.domain.models.CynoDex;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Tab;

/** The wall's recommendations load the four avatar tabs, each tab's cards under its type (none for a tab without cards); a failing tab fails the load. */
@RunWith(RobolectricTestRunner.class)
public class GetAllRecommendationsUseCaseTest {
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private final List<Object> results = new ArrayList<>();
    private final List<String> asked = new ArrayList<>();

    private static CynoDex card(String id, String category) {
        CynoDex card = new CynoDex(id);
        card.setCategory(category);
        return card;
    }

    private void load(RecommendationRepository repository) throws InterruptedException {
        // Radius 2.0 and size 20 reach every tab unchanged, as the recorded "/2.0/20" suffixes
        // show.
        new GetAllRecommendationsUseCase(executor, repository).loadAllRecommendations("c1", new Location(77.6, 12.9), 2.0, 20, new rx.SingleSubscriber<Map<String, List<CynoDex>>>() {
            @Override public void onSuccess(Map<String, List<CynoDex>> value) { results.add(value); }
            @Override public void onError(Throwable error) { results.add(error); }
        });
        // Up to a thousand 10 ms waits, about ten seconds; the looper is idled on each pass so
        // that a result posted to the main thread is delivered.
        for (int i = 0; i < 1000 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void keepsTheCardsOfEachAvatarTabUnderItsType() throws InterruptedException {
        load((tab, query, location, radius, size) -> {
            asked.add(tab + "/" + query + "/" + radius + "/" + size);
            // EVENT answers two cards, CAUSE an empty list, and the other tabs one card each.
            return rx.Single.just(tab == Tab.EVENT
                    ? Arrays.asList(card("e1", "Music"), card("e2", "Sports"))
                    : tab == Tab.CAUSE ? new ArrayList<>() : Arrays.asList(card(tab.key, "Music")));
        });
        // The tabs are asked in this fixed order, which is also the key order of the map checked
        // next.
        assertEquals(Arrays.asList("PEOPLE/c1/2.0/20", "BUSINESS/c1/2.0/20", "EVENT/c1/2.0/20", "CAUSE/c1/2.0/20"), asked);
        Map<String, List<CynoDex>> byTab = (Map<String, List<CynoDex>>) results.get(0);
        // CAUSE answered an empty list and so has no key at all; the remaining keys keep the order
        // in which their tabs were asked.
        assertEquals(Arrays.asList("people", "business", "event"), new ArrayList<>(byTab.keySet()));
        assertEquals("e2", byTab.get("event").get(1).getCynoDexId());
    }

    @Test
    public void aFailingTabFailsTheWholeLoad() throws InterruptedException {
        // CAUSE fails while the other three tabs succeed, and the single collected result is the
        // error, not a partial map.
        load((tab, query, location, radius, size) -> tab == Tab.CAUSE
                ? rx.Single.error(new IllegalStateException("causes down"))
                : rx.Single.just(Arrays.asList(card(tab.key, "Music"))));
        assertEquals(1, results.size());
        assertTrue(results.get(0) instanceof IllegalStateException);
    }
}
