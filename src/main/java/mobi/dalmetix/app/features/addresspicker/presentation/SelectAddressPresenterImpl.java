/*
 * Keeps the address picker's list of AddressItem entries and fills it from three tasks: address
 * search, saved locations and the current location. Each item's mode fixes its place: 0 for the
 * search result kept at the top, 1 for current location, 2 for the live location entry, 3 for
 * saved places. The fragment starts searches and the permission flow, and each subscriber edits
 * items and then pushes the whole list to the view.
 */
package mobi.dalmetix.app.features.addresspicker.presentation;

import app.log.AppLog;
import android.util.Log;

import androidx.annotation.NonNull;

import mobi.dalmetix.app.features.addresspicker.domain.AddressSearchTask;
import mobi.dalmetix.app.features.addresspicker.domain.AllAddressesTask;
import mobi.dalmetix.app.features.addresspicker.domain.ReverseGeocodeTask;
import mobi.dalmetix.app.features.addresspicker.picker.AddressItem;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.domain.models.Address;

public class SelectAddressPresenterImpl extends SelectAddressPresenter {

  public final ReverseGeocodeTask locationService;

  public final AllAddressesTask savedLocationsService;

  public final AddressSearchTask addressSearcher;

  /**
   * Passed straight to the view's adapter; the fragment clears it in onDestroyView.
   */
  public List<AddressItem> items = new ArrayList<>();

  /**
   * Kept so a current-location result can copy its coordinates into this entry.
   */
  public AddressItem liveLocationItem;

  public SelectAddressPresenterImpl(@NonNull ReverseGeocodeTask locationService,
      @NonNull AllAddressesTask savedLocationsService,
      @NonNull AddressSearchTask locationSearcher) {
    this.locationService = locationService;
    this.savedLocationsService = savedLocationsService;
    this.addressSearcher = locationSearcher;
  }

  @Override
  public void onCreated() {
    // isEmpty reflects the view's live-location option; only then does the list start with a Live
    // Location entry.
    if (view.isEmpty()) {
      AddressItem liveLocationItem =
          new AddressItem(2, "Live Location", new Address("Live Location"));
      this.liveLocationItem = liveLocationItem;
      items.add(liveLocationItem);
    }
  }

  @Override
  public void onDestroyed() {

  }

  /**
   * A denied permission does nothing. With saved locations enabled, current location is fetched
   * once the saved list has loaded or failed.
   */
  public void onLocationPermissionResult(String permission, boolean granted) {
    AppLog.log("ACCESS_FINE_LOCATION " + granted, Log.ERROR);
    if (granted) {
      view.setLoading(true);
      if (view.isSearchEnabled()) {
        savedLocationsService.execute(new SavedLocationsSubscriber());
      } else {
        // The isRunning check keeps a second current-location request from starting while one is
        // active.
        if (!locationService.isRunning()) {
          locationService.execute(new CurrentLocationSubscriber());
        }
      }
    }
  }

  public class SearchSubscriber extends Subscriber {

    @Override
    public void onNext(Object value) {
      List<Address> addresses = (List<Address>) value;
      // nothing found for the search: the list stays as it is
      if (addresses.isEmpty()) {
        return;
      }
      // Only the first address is used. Example: [current(1), saved(3)] becomes [search, current,
      // saved]; [old search(0), current] becomes [new search, current] after the old one is
      // removed.
      AddressItem addressItem =
          new AddressItem(0, "", addresses.get(0));
      if (items.size() > 0) {
        items.add(0, addressItem);
        // a newer search result replaces the previous one
        if (items.get(1).mode == 0) {
          items.remove(1);
        }
      } else {
        items.add(addressItem);
      }
      // The map marks the result before the list refreshes.
      view.showAddress(addressItem);
      view.showAddresses(items);
    }

    @Override
    public void onError(Throwable throwable) {
      throwable.printStackTrace();
    }

    @Override
    public void onCompleted() {
    }
  }

  public class SavedLocationsSubscriber extends Subscriber {
    @Override
    public void onNext(Object value) {
      List<Address> addresses = (List<Address>) value;
      List<AddressItem> savedLocations = new ArrayList<>();
      for (Address address : addresses) {
        // Each saved address becomes a mode 3 item labelled with its place name and is appended
        // after the entries already listed.
        savedLocations.add(
            new AddressItem(3, address.placeName, address));
      }
      AppLog.log("Saved locations size " + savedLocations.size(), Log.ERROR);
      if (savedLocations.size() > 0) {
        items.addAll(savedLocations);
        view.showAddresses(items);
      }
    }

    @Override
    public void onError(Throwable throwable) {
      throwable.printStackTrace();
      // A failed saved-locations load still goes on to the current location.
      if (!locationService.isRunning()) {
        locationService.execute(new CurrentLocationSubscriber());
      }
    }

    @Override
    public void onCompleted() {
      // Either end of the saved-locations stream leads to a current-location request, guarded the
      // same way.
      if (!locationService.isRunning()) {
        locationService.execute(new CurrentLocationSubscriber());
      }
    }
  }

  public class CurrentLocationSubscriber extends Subscriber {

    @Override
    public void onNext(Object result) {
      Address value = (Address) result;
      AppLog.log("Unsubscribe location services.....", Log.ERROR);
      // Unsubscribes after the first result, so one location is handled per request.
      locationService.unsubscribe();
      AddressItem addressItem =
          new AddressItem(1, "Current Location", value);
      // keep a search result (mode 0) on top, current location right after it
      if (items.size() > 0) {
        // Examples: [search] becomes [search, current]; [search, saved] becomes [search, current,
        // saved]; [live, saved] becomes [current, live, saved].
        if (items.get(0).mode == 0) {
          if (items.size() > 1) {
            items.add(1, addressItem);
          } else {
            items.add(addressItem);
          }
        } else {
          items.add(0, addressItem);
        }
      } else {
        items.add(addressItem);
      }
      // The live entry's address is updated in place, so it follows the newest fix without adding
      // an item.
      if (liveLocationItem != null) {
        liveLocationItem.address.latitude = value.latitude;
        liveLocationItem.address.longitude = value.longitude;
      }
      // The list refreshes first, then the map marks and centres on the current location.
      view.showAddresses(items);
      view.showAddress(addressItem);
    }

    @Override
    public void onError(Throwable throwable) {
      AppLog.log("Unsubscribe location services.....", Log.ERROR);
      // A failure also ends the request, leaving the list unchanged.
      locationService.unsubscribe();
      throwable.printStackTrace();
    }

    @Override
    public void onCompleted() {
    }
  }
}
