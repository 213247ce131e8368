/*
 * Declares what a map screen must offer: markers, card and category lists, camera moves, the
 * user's location, an address and a title, loading state, errors and messages. Nearly all of these
 * calls push data in and return nothing. Error dialogs pair an ErrorCode with an ErrorAction, so
 * each dialog carries either ERROR_ACTION_OK or ERROR_ACTION_RETRY. Loading can be set from a
 * boolean through setLoading or ended through hideLoading.
 */
package app.mapLayout.presentation;

import com.android.iah.model.Filter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.status.codes.ErrorCode;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.CynoDex;

/**
 * Screen contract that the map layout presenter drives. isMapReady and getLannoBex let the
 * presenter read the screen's state back before acting on it.
 */
public interface MapLayoutView {
    void applyFilter(Filter filter);

    void hideLoading();

    void hideMarkers();

    boolean isMapReady();

    void moveCamera(Location location, double radius, double zoomLevel);

    void selectEventId(long eventId);

    void setLoading(boolean loading);

    void showCategories(List<? extends Category> list, HashMap<String, String> hashMap);

    void showErrorDialog(ErrorCode errorCode, ErrorAction errorAction);

    void showEventLayout(Event.EventLayout eventLayout);

    void showMapError();

    void showMarkers(List<CynoDex> list);

    void showMessage(String message);

    void showMyLocation(Location location);

    void showTitle(String title);

    void showCynoDexList(List<CynoDex> list);

    void showLannoBex(Map<String, ? extends List<CynoDex>> map, HashMap<String, String> hashMap, boolean animate);

    void clearMap();

    void showAddress(String address);

    List<CynoDex> getLannoBex();

    void zoomToFit();
}
