package app.recommendations.usecase;

import app.core.usecase.AsyncUseCase;

import rx.SingleSubscriber;
import rx.Single;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.CynoDex;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Tab;

/**
 * Loads the recommendations of the four avatar tabs at once, the cards of each under its tab's type.
 */
public final class GetAllRecommendationsUseCase extends AsyncUseCase<Map<String, List<CynoDex>>> {
    private static final Tab[] TABS = {Tab.PEOPLE, Tab.BUSINESS, Tab.EVENT, Tab.CAUSE};

    public final RecommendationRepository repository;
    private String filter;
    private Location location;
    private double radius;
    private int size;

    public GetAllRecommendationsUseCase(ThreadPoolExecutor threadPoolExecutor, RecommendationRepository repository) {
        super(threadPoolExecutor);
        this.repository = repository;
    }

    /** filter is the community id (null for none); the other values go to every tab's request. */
    public void loadAllRecommendations(String filter, Location location, double radius, int size,
                                       SingleSubscriber<Map<String, List<CynoDex>>> subscriber) {
        this.filter = filter;
        this.location = location;
        this.radius = radius;
        this.size = size;
        execute(subscriber);
    }

    @Override
    public Single<Map<String, List<CynoDex>>> buildObservable() {
        List<rx.Single<List<CynoDex>>> requests = new ArrayList<>();
        for (Tab tab : TABS) {
            requests.add(repository.getRecommendations(tab, filter, location, radius, size));
        }
        // keyed by the tab's type, as the wall's suggestion rows read them; a tab with no cards gets no row
        return rx.Single.zip(requests, results -> {
            Map<String, List<CynoDex>> byTab = new LinkedHashMap<>();
            for (int i = 0; i < TABS.length; i++) {
                List<CynoDex> cards = (List<CynoDex>) results[i];
                if (!cards.isEmpty()) {
                    byTab.put(TABS[i].type, cards);
                }
            }
            return byTab;
        });
    }
}
