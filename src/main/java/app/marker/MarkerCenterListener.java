/*
 * Runs once, just before a marker view is first drawn. It asks the animator to place the view,
 * then measures how much of the view is clipped on screen. It then animates the map camera for 500
 * ms to bring the hidden part into sight.
 */
package app.marker;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;

public class MarkerCenterListener implements ViewTreeObserver.OnPreDrawListener {

    public final MarkerAnimator owner;
    public final View view;
    public final MarkerInfo marker;

    public MarkerCenterListener(MarkerAnimator owner, MarkerInfo marker, View view)
    {
        this.owner = owner;
        this.marker = marker;
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        owner.placeMarker(marker, view);

        // Scroll the map by the part of the view that lies outside its visible area
        view.getLocationOnScreen(new int[2]);
        Rect viewRect = new Rect();
        view.getHitRect(viewRect);
        int[] mapLocation = new int[2];
        owner.mapView.getLocationOnScreen(mapLocation);
        Rect mapRect = new Rect();
        owner.mapView.getGlobalVisibleRect(mapRect);
        view.getGlobalVisibleRect(viewRect);
        // The global visible rect covers only the unclipped part, so each offset is zero or minus
        // the clipped size; e.g. a 200 px wide view with 150 px visible gives -50.
        int offsetX = viewRect.width() - view.getWidth();
        int offsetY = viewRect.height() - view.getHeight();
        if (offsetX != 0) {
            // A visible left edge equal to the map's left edge means the view is cut on the left,
            // so the scroll goes left; otherwise it goes right.
            if (viewRect.left == mapRect.left) {
                offsetX = -Math.abs(offsetX);
            } else {
                offsetX = Math.abs(offsetX);
            }
        }
        if (offsetY != 0) {
            if (viewRect.top < mapRect.top) {
                offsetY = Math.abs(offsetY);
            } else {
                offsetY = -Math.abs(offsetY);
            }
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.scrollBy(offsetX, offsetY);
        owner.map.animateCamera(cameraUpdate, 500, null);

        // Unregistering here limits the centering to the first draw, and returning true lets that
        // draw proceed.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
