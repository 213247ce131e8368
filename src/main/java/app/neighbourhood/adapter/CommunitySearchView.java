/*
 * Callbacks a community search screen implements: it supplies the query text and location, and
 * receives results for a section along with loading and clearing signals.
 */
package app.neighbourhood.adapter;

import mobi.dalmetix.app.domain.models.CommunitySearchResponse;
import mobi.dalmetix.app.domain.models.CommunitySection;
import mobi.dalmetix.app.domain.models.Location;

public
interface CommunitySearchView {
  String getQuery();
  Location getLocation();
  void showSearchResults(CommunitySearchResponse response, CommunitySection section);
  void showLoading();
  void hideLoading();
  void clearResults();
}
