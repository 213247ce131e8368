/*
 * Contract a home screen implements. It reports login state, the current tab and the user token,
 * and takes commands to show tabs, feeds, communities, location updates, errors, empty state and
 * loading states, and to close.
 */
package app.ui.home.presentation;

import java.util.HashMap;
import java.util.List;

import mobi.dalmetix.app.domain.models.HomeTabsResponse;
import mobi.dalmetix.app.domain.models.Location;

public
interface NewHomeView {

  boolean isLoggedIn();

  String getCurrentTab();

  String getUserToken();

  void showTabs(HomeTabsResponse response);

  void showFeed(boolean refresh, String tab, HashMap<String, List<String>> filter);

  void updateFeed(boolean allTabs, String isRainbowBoard, HashMap<String, List<String>> filter);

  void refreshFeed();

  void loadCommunities(String location_ref_id, Location location, int radius);

  void updateLocation(Location location);

  void setLoading(boolean loading);

  void showError(String message);

  void showEmptyState();

  void showCommunities();

  void setSwipeEnabled(boolean enable);

  void showLoading();

  void dismissDialog();

  void hideLoadingDialog();

  void close();
}
