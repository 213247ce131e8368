/*
 * Lets the user place a location and choose a stall for an event on a Google map. The caller's
 * data travels as a sticky EventBus event and not as intent extras. It reaches the presenter once
 * the activity registers in onStart. The map loads asynchronously. Only when it is ready does the
 * activity ask the presenter to load the event. The presenter then drives the screen through the
 * view callbacks: event overlay and camera, location marker, stall lists and labels. Map taps,
 * spinner choices and choices from the stall dialog all go back to the presenter. The activity's
 * lifecycle callbacks are forwarded to the MapView.
 */
package mobi.dalmetix.app.features.event.presentation;

import app.log.AppLog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.data.kml.KmlLayer;

import java.io.IOException;
import java.net.URL;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import app.analytics.AnalyticsTracker;
import mobi.dalmetix.app.core.base.BaseActivity;
import app.injection.component.AppComponent;
import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory;
import app.mobile.core.main.util.prefs.PreferenceHelper;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Location;
import app.event.stall.StallSpinnerAdapter;
import app.image.MediaImageLoader;
import app.event.ui.BackClickListener;
import app.event.ui.EventLocationPresenterApi;
import app.event.ui.EventLocationView;
import app.client.core.platform.image.di.ProvideImageLoaderFactoryFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xmlpull.v1.XmlPullParserException;

public class SelectEventLocationActivity extends BaseActivity implements EventLocationView, OnMapReadyCallback, GoogleMap.OnMapClickListener, AdapterView.OnItemSelectedListener, SelectEventStallDialogFragment.StallSelectionListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.mapView)
    public MapView mapView;

    @BindView(R.id.spinner_select_stall)
    public Spinner stallSpinner;
    @BindView(R.id.layout_avatar_stall)
    public RelativeLayout avatarStallLayout;
    @BindView(R.id.text_view_avatar_stall_name)
    public TextView avatarStallNameTextView;
    @BindView(R.id.text_view_area)
    public TextView areaTextView;
    @BindView(R.id.text_view_price)
    public TextView priceTextView;

    /**
     * Null until onMapReady. Every method that draws on the map dereferences it.
     */
    public GoogleMap googleMap;
    public MediaPlayerFactory mediaPlayerFactory;
    /**
     * Runs the KML download and parse off the main thread in showEvent.
     */
    public ThreadPoolExecutor executor;
    /**
     * Used here only to record a failure while saving the map's state.
     */
    public AnalyticsTracker errorHandler;
    /**
     * The single position marker. showLocation replaces it on each call, so at most one is on the
     * map.
     */
    public Marker locationMarker;
    /**
     * Built lazily on the first showLocation and reused after that, so the bitmap is decoded and
     * scaled only once.
     */
    public BitmapDescriptor markerIcon;

    public EventLocationPresenterApi presenter;
    /**
     * Written on the executor's thread and read in the Runnable posted back to the main thread.
     */
    public KmlLayer kmlLayer = null;

    /**
     * The Intent carries no extras. The launch data is posted as a sticky event before the
     * activity starts, so it is waiting when the activity registers.
     */
    public static void start(Context context, String firstName, String avatarId, String nickname, Event event) {
        Intent intent = new Intent(context, SelectEventLocationActivity.class);
        EventBus.getDefault().postSticky(new LaunchEventData(
                nickname, firstName, avatarId, event
        ));
        context.startActivity(intent);
    }

    /**
     * Same launch path as the other overload, with the names and id read from the Avatar.
     */
    public static void start(Context context, Avatar avatar, Event event) {
        Intent intent = new Intent(context, SelectEventLocationActivity.class);
        EventBus.getDefault().postSticky(new LaunchEventData(
                avatar.firstName,
                avatar.avatarId,
                avatar.nickname,
                event
        ));
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_event_location_select);
        ButterKnife.bind(this);

        AppComponent appComponent = (AppComponent) ((IamHereApplication) this.getApplication()).appComponent;
        appComponent.getAvatarConfig();
        PreferenceHelper preferenceHelper = appComponent.chatGroupListProvider.get();

        // Dependencies come straight from the application component instead of by injection, so
        // they exist only after this point in onCreate.
        mediaPlayerFactory = ProvideImageLoaderFactoryFactory.provideImageLoaderFactory(appComponent.imageLoaderModule);
        executor = appComponent.executor.get();
        errorHandler = appComponent.favoritesStoreProvider.get();

        presenter = appComponent.searchRepository.get();

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));

        // MapView must receive onCreate before getMapAsync. It is given null, so it starts with no
        // saved map state.
        mapView.onCreate(null);
        // onMapReady is called back later. Until then googleMap stays null.
        mapView.getMapAsync(this);

        // The listener is registered before the spinner has an adapter. The adapter arrives later
        // from showStallList.
        this.stallSpinner.setOnItemSelectedListener(this);

        // The same zero labels showStall uses when no stall is chosen.
        areaTextView.setText(getString(R.string.label_area, 0));
        priceTextView.setText(getString(R.string.label_price, "0"));

        // Attached last, once the views, toolbar and dependencies are ready for the presenter to
        // call.
        presenter.attachView(this);
    }

    @Override
    public void showError(ErrorCode errorResId) {
        Toast.makeText(this, errorResId.messageResId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        AppLog.log("EventLatLng " + latLng.latitude + " " + latLng.longitude, Log.ERROR);
        // The Location is built with longitude before latitude.
        presenter.onLocationChanged(new Location(latLng.longitude, latLng.latitude));
    }

    @Override
    public void onStallSelected(Event.Stall stall) {
        StallSpinnerAdapter spinnerAdapter = (StallSpinnerAdapter) stallSpinner.getAdapter();
        // The +1 skips position 0, which this code reserves for the placeholder row. For stalls
        // [A, B, C], picking B gives indexOf 1 and position 2. A stall not in the list gives -1,
        // which becomes 0. When the position changes, the spinner reports it through
        // onItemSelected, which passes it on to the presenter.
        int position = spinnerAdapter.stalls.indexOf(stall) + 1;
        this.stallSpinner.setSelection(position);
    }

    @Override
    public void showLocation(Location location) {
        // Drops the old marker first, so moving the location never leaves a second pin behind.
        if (locationMarker != null)
            locationMarker.remove();

        LatLng position = new LatLng(
                location.latitude,
                location.longitude
        );

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(position);
        markerOptions.title("IamHere");
        if (this.markerIcon == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pin_here);
            // The pin is drawn at half size. For example, an 80×120 bitmap becomes 40×60, with
            // each side rounded to the nearest pixel.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * 0.5f), Math.round(bitmap.getHeight() * 0.5f), false);
            this.markerIcon = BitmapDescriptorFactory.fromBitmap(scaledBitmap);
        }
        markerOptions.icon(this.markerIcon);

        locationMarker = googleMap.addMarker(markerOptions);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showAvatar(String avatarId) {
        toolbar.setTitle(avatarId);
    }

    @Override
    public void showEvent(Event event) {
        Event.EventLayout layout = event.layout;
        Location origin = layout.origin;

        // A non-null layoutType is opened as a URL and parsed as KML. Otherwise a non-null
        // layoutName is loaded as an image for a ground overlay. With both null, only the camera
        // is moved.
        if (layout.layoutType != null) {
            // The Handler is created on the calling main thread, so the Runnable posted from the
            // worker runs back on the main thread, where map objects may be touched.
            Handler handler = new Handler();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        kmlLayer = new KmlLayer(googleMap, new URL(event.layout.layoutType).openStream(), getApplicationContext());
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // If the download or parse threw, kmlLayer was not assigned by this
                            // run, and no layer is added here.
                            if (kmlLayer == null) {
                                return;
                            }

                            kmlLayer.addLayerToMap();

                        }
                    });
                }
            });
        } else if (layout.layoutName != null) {
            MediaImageLoader imageLoader =
                    (MediaImageLoader) mediaPlayerFactory.create("image/*");
            String url = event.layout.layoutName;
            imageLoader.loadBitmap(this, url, bitmap -> {
                // A failed image load delivers null and leaves the map without an overlay.
                if (bitmap == null)
                    return;

                GroundOverlayOptions layoutOverlay = new GroundOverlayOptions();
                layoutOverlay.image(BitmapDescriptorFactory.fromBitmap(bitmap));
                // The overlay is anchored at the layout origin, and columns gives its width in
                // metres.
                layoutOverlay.position(new LatLng(origin.latitude, origin.longitude), event.layout.columns);
                layoutOverlay.bearing((float) event.layout.height);
                googleMap.addGroundOverlay(layoutOverlay);
            });
        }

        final Double lon = origin.longitude;
        final Double lat = origin.latitude;
        // Integer division: a columns value of 101 gives a radius of 50 metres.
        final int radius = event.layout.columns / 2;
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(new LatLng(lat, lon));
        circleOptions.radius(radius);
        Circle circle = googleMap.addCircle(circleOptions);
        circle.setClickable(false);

        // A temporary circle of the layout's size is used only to derive the zoom level
        double dLat = circle.getRadius() / 500.0d;
        circle.remove();

        // The zoom drops by one level each time the radius doubles. A radius of 500 gives dLat 1
        // and zoom 16. A radius of 125 gives dLat 0.25 and zoom 18. A radius of 2000 gives dLat 4
        // and zoom 14. The cast truncates, so a radius of 1500 gives 14.4, which becomes 14. A
        // radius of 0 gives log(0) = -infinity, and the cast yields Integer.MAX_VALUE.
        int zoom = (int) (16d - Math.log(dLat) / Math.log(2d));

        final CameraPosition.Builder cp = CameraPosition.builder()
                .target(new LatLng(origin.latitude, origin.longitude))
                .bearing((float) event.layout.width)
                .zoom(zoom);

        // moveCamera jumps at once, with no animation.
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp.build()));


    }

    @Override
    public void showStall(Event.Stall stall) {
        // A null stall puts the labels back to zero, as they were at creation.
        if (stall != null) {
            areaTextView.setText(getString(R.string.label_area, stall.number));

            Currency currency = Currency.getInstance("INR");
            NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
            format.setMaximumFractionDigits(0);
            format.setCurrency(currency);
            // The price is number × capacity, formatted in Indian rupees with no fractional
            // digits. For example, number 12 with capacity 500 shows as 6000 rupees.
            priceTextView.setText(getString(R.string.label_price, format.format(stall.number * stall.capacity)));
        } else {
            areaTextView.setText(getString(R.string.label_area, 0));
            priceTextView.setText(getString(R.string.label_price, "0"));
        }
    }

    @Override
    public void showStallOptions(List<Event.Stall> stalls) {
        // An empty list changes nothing. Otherwise the spinner is hidden and only the first
        // stall's description and category are shown.
        if (stalls.size() > 0) {
            this.avatarStallLayout.setVisibility(View.VISIBLE);
            this.stallSpinner.setVisibility(View.INVISIBLE);
            // Html.fromHtml lets the message string carry markup around the two inserted values.
            this.avatarStallNameTextView.setText(Html.fromHtml(getString(R.string.msg_stall_status, stalls.get(0).description, stalls.get(0).category)));
        }
    }

    @Override
    public void showStallList(List<Event.Stall> stalls) {
        this.stallSpinner.setVisibility(View.VISIBLE);
        this.avatarStallLayout.setVisibility(View.INVISIBLE);
        // A new adapter is built on every call, with the placeholder text for the row the spinner
        // shows first.
        StallSpinnerAdapter spinnerAdapter = new StallSpinnerAdapter(this, stalls);
        spinnerAdapter.placeholderText = getString(R.string.msg_select_stall);
        this.stallSpinner.setAdapter(spinnerAdapter);

        // Returning true consumes every touch, so the spinner's own dropdown never opens. Each
        // finger lift opens the searchable stall dialog on the same list instead, and its result
        // comes back through onStallSelected.
        stallSpinner.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                FragmentManager fm = getSupportFragmentManager();
                SelectEventStallDialogFragment selectEventStallDialogFragment = new SelectEventStallDialogFragment();
                selectEventStallDialogFragment.stalls = stalls;
                selectEventStallDialogFragment.show(fm, "select_event_stall_dialog");
            }
            return true;
        });
    }

    @Override
    public void showSuccess(SuccessCode messageResId) {
        Toast.makeText(this, messageResId.messageResId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Tells the presenter that no stall is chosen.
        presenter.chooseStall(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();

        // Registering here delivers any waiting sticky launch data to onLaunchEvent. Unregistering
        // in onStop stops delivery while the screen is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.setOnMapClickListener(this);

        // The event is loaded only once the map exists, because showEvent and showLocation draw on
        // it.
        presenter.loadEvent();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Passes whatever the adapter holds at that position to the presenter, cast to a stall.
        Event.Stall stall = (Event.Stall) parent.getAdapter().getItem(position);
        presenter.chooseStall(stall);
    }

    @Override
    public void onPause() {

        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // A failure while the map saves its state is recorded and swallowed, so the activity's own
        // state is still saved by the call below.
        try {
            mapView.onSaveInstanceState(outState);
        } catch (Exception ex) {
            errorHandler.recordException(ex);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * The sticky event is not removed here, so each onStart registration delivers it again, and
     * presenter.start runs every time the screen comes back to the foreground.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLaunchEvent(LaunchEventData launchEventData) {
        presenter.start(launchEventData.avatarId, launchEventData.firstName, launchEventData.nickname, launchEventData.event);
    }

    /**
     * Carries the launch arguments through EventBus between start and onLaunchEvent.
     */
    public static class LaunchEventData {
        public String avatarId;
        public String firstName;
        public String nickname;
        public Event event;

        public LaunchEventData(String avatarId, String firstName, String nickname, Event event) {
            this.avatarId = avatarId;
            this.firstName = firstName;
            this.nickname = nickname;
            this.event = event;
        }
    }
}
