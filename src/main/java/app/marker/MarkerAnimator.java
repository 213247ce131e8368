package app.marker;

import android.graphics.Point;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the views shown over map markers: places each at its marker's point on the map view (by the
 * marker's anchor offset), tracks their visibility state and the one shown last.
 */
public class MarkerAnimator {

    public final GoogleMap map;
    public final View mapView;
    public MarkerInfo currentMarker;
    public final Map<MarkerInfo, MarkerInfo.VisibilityState> visibilityStates = new HashMap<>();

    public MarkerAnimator(GoogleMap map, View mapView) {
        this.map = map;
        this.mapView = mapView;
    }

    public static void setVisibilityState(MarkerAnimator owner, MarkerInfo marker, MarkerInfo.VisibilityState state) {
        owner.visibilityStates.put(marker, state);
    }

    /** The view's bottom centre goes to the marker's screen point, moved by the anchor offset. */
    public void placeMarker(MarkerInfo marker, View view) {
        Point point = map.getProjection().toScreenLocation(marker.position);
        view.setX(point.x - view.getWidth() / 2f + marker.anchor.offsetX);
        view.setY(point.y - view.getHeight() + marker.anchor.offsetY);
    }
}
