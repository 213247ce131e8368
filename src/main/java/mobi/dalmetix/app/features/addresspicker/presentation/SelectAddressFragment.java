/*
 * Address picker screen combining a map, a search box and a list of address items, acting as the
 * view for SelectAddressPresenterImpl. onCreate takes the presenter from the app component and
 * attaches itself; onCreateView binds views, starts loading the map asynchronously and installs an
 * empty list adapter. Map taps, and search taps through the binding, start an address search whose
 * results come back through showAddress and showAddresses. Once the map is ready it asks for fine
 * location permission, and the presenter's handling of the answer loads saved or current
 * locations; onDestroyView cancels the presenter's tasks and detaches it.
 */
package mobi.dalmetix.app.features.addresspicker.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import app.injection.component.AppComponent;
import app.ui.permission.PresenterFragment;
import mobi.dalmetix.app.features.addresspicker.picker.AddressItem;
import mobi.dalmetix.app.features.addresspicker.picker.AddressPickerView;
import mobi.dalmetix.app.features.addresspicker.picker.adapter.AddressListAdapter;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.core.base.BasePresenter;
import mobi.dalmetix.app.domain.models.Location;

import com.google.android.gms.maps.GoogleMap;

public class SelectAddressFragment extends PresenterFragment
    implements AddressPickerView, OnMapReadyCallback, GoogleMap.OnMapClickListener, AddressListAdapter.SelectionListener {

  @BindView(R.id.recycler_view_addresses)
  public RecyclerView addressRecyclerView;

  @BindView(R.id.edit_text_search) public EditText searchEditText;

  @BindView(R.id.map_view) public MapView mapView;

  /**
   * Typed as the abstract presenter but cast to SelectAddressPresenterImpl in several methods and
   * in the binding, so another implementation from the component would fail those casts.
   */
  public SelectAddressPresenter presenter;

  /**
   * The close button checks this for null, so it may stay unset.
   */
  public SelectAddressListener listener;

  public GoogleMap googleMap;

  public AddressListAdapter addressAdapter;

  @Override
  public boolean isSearchEnabled() {
    // Reads the "enable_saved_locations" argument, default true; when true the presenter loads
    // saved locations before asking for the current location.
    return getArguments().getBoolean("enable_saved_locations", true);
  }

  @Override
  public boolean isEmpty() {
    // Returns the "enable_live_location" argument, default true; the presenter's onCreated adds a
    // Live Location entry when it is true.
    return getArguments().getBoolean("enable_live_location", true);
  }

  @Override
  public void onMapClick(LatLng marker) {
    Location location = new Location(marker.longitude, marker.latitude);
    SelectAddressPresenterImpl presenterImpl = (SelectAddressPresenterImpl) presenter;
    // Cancels any search still running so only the newest tap's results reach the list.
    presenterImpl.addressSearcher.unsubscribe();
    presenterImpl.addressSearcher.loadForLocation(location, presenterImpl.new SearchSubscriber());
  }

  @Override
  public void setLoading(boolean isLoading) {
    // Map gestures are locked while loading; before the map is ready the call is skipped.
    if (googleMap != null) {
      googleMap.getUiSettings().setAllGesturesEnabled(!isLoading);
    }
  }

  @Override
  public void showAddresses(List<AddressItem> addresses) {
    // The adapter receives the presenter's own list, so it sees the same entries the presenter
    // edits before each notify.
    addressAdapter.items = addresses;
    addressAdapter.notifyDataSetChanged();
  }

  @Override
  public void onCreate(@Nullable Bundle b) {
    super.onCreate(b);
    AppComponent appComp =
        (AppComponent) ((IamHereApplication) getActivity().getApplication()).appComponent;
    presenter = (SelectAddressPresenter) appComp.selectAddressPresenterProvider.get();
    presenter.attachView(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle b) {
    View v = inflater.inflate(R.layout.layout_location_picker_fragment, parent, false);
    ButterKnife.bind(this, v);
    // MapView needs its lifecycle calls forwarded by hand; a null bundle restores no saved map
    // state.
    mapView.onCreate((Bundle) null);
    mapView.getMapAsync(this);
    addressAdapter = new AddressListAdapter(getContext(), new ArrayList<>(), this);
    addressRecyclerView.setAdapter(addressAdapter);
    return v;
  }

  @Override
  public void onDestroyView() {
    SelectAddressPresenterImpl presenterImpl = (SelectAddressPresenterImpl) presenter;
    presenterImpl.addressSearcher.unsubscribe();
    // All three presenter tasks are cancelled, its list emptied and its view cleared before the
    // MapView is destroyed.
    presenterImpl.locationService.unsubscribe();
    presenterImpl.savedLocationsService.unsubscribe();
    presenterImpl.items.clear();
    presenterImpl.view = null;
    mapView.onDestroy();
    super.onDestroyView();
  }

  @Override
  public void onMapReady(GoogleMap _googleMap) {
    googleMap = _googleMap;
    _googleMap.setOnMapClickListener(this);
    SelectAddressPresenterImpl presenterImpl = (SelectAddressPresenterImpl) presenter;
    // The permission answer is forwarded to the presenter, which loads locations only when it is
    // granted.
    presenterImpl.requestPermission("android.permission.ACCESS_FINE_LOCATION",
        (permission, granted) -> presenterImpl.onLocationPermissionResult(permission, granted));
  }

  @Override
  public void onPause() {
    // The map is paused and stopped before the fragment, and started and resumed after it.
    mapView.onPause();
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    mapView.onResume();
  }

  @Override
  public void onStart() {
    super.onStart();
    mapView.onStart();
  }

  @Override
  public void onStop() {
    mapView.onStop();
    super.onStop();
  }

  @Override
  public BasePresenter getPresenter() {
    return presenter;
  }

  @Override
  public void showAddress(AddressItem addressItem) {
    LatLng location =
        new LatLng(addressItem.address.latitude, addressItem.address.longitude);
    // Removes earlier markers so only the chosen address is marked.
    googleMap.clear();
    MarkerOptions markerOptions = new MarkerOptions();
    markerOptions.position(location);
    markerOptions.title(addressItem.address.formattedAddress);
    googleMap.addMarker(markerOptions);
    googleMap.moveCamera(CameraUpdateFactory.newLatLng(location));
    // The camera jumps to the point first, then animates to zoom level 13.
    CameraUpdate zoom = CameraUpdateFactory.zoomTo(13.0F);
    googleMap.animateCamera(zoom);
  }

  /**
   * Host callback; the binding calls onClose when the bottom sheet's cross is tapped.
   */
  public interface SelectAddressListener {
    void onAddressSelected(AddressItem addressItem);

    void onClose();
  }
}
