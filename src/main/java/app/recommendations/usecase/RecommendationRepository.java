/*
 * Contract for fetching one list of CynoDex recommendations for a tab, around a location within a
 * radius and limited by size.
 */
package app.recommendations.usecase;

import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.domain.models.CynoDex;

public interface RecommendationRepository {

    Single<List<CynoDex>> getRecommendations(Tab tab, String query, Location location,
                                               double radius, int size);
}
