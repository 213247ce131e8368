package app.recommendations;

import g0.a0_2;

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
                             a0_2<Map<String, List<CynoDex>>> subscriber);

    void clear();
}
