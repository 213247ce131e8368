/*
 * Contract for loading recommendations around a location and for a clear operation. Results arrive
 * as a map from string keys to lists of CynoDex.
 */
package app.recommendations;

import rx.SingleSubscriber;

import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.CynoDex;

public interface RecommendationsProvider {

    /**
     * Load recommendations by location
     *
     * @param radius     search radius
     */
    void loadRecommendations(String query, Location location, double radius, int size,
                             SingleSubscriber<Map<String, List<CynoDex>>> subscriber);

    void clear();
}
