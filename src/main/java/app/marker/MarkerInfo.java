/*
 * Holds what the marker code needs to show a fragment at a map marker: a position taken from the
 * map Marker, a pixel anchor offset, and the fragment itself. It also defines the four visibility
 * states that the animator sets.
 */
package app.marker;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.io.Serializable;

public class MarkerInfo {

    public static enum VisibilityState {
        SHOWING,
        SHOWN,
        HIDING,
        HIDDEN
    }

    public LatLng position;
    public AnchorOffset anchor;
    public Fragment fragment;

    public MarkerInfo(Marker avatarWithLocation, AnchorOffset anchor, Fragment fragment)
    {
        // The position is read once here, so this object does not follow later moves of the
        // Marker.
        this.position = avatarWithLocation.getPosition();
        this.anchor = anchor;
        this.fragment = fragment;
    }

    public static class AnchorOffset implements Serializable {
        public int offsetX;
        public int offsetY;
        public boolean visible = true;
        public boolean dirty = false;

        public AnchorOffset(int offsetX, int offsetY)
        {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }

        @Override
        public boolean equals(Object obj) {
            // Equality looks only at the two offsets; the visible and dirty flags are ignored.
            if(obj instanceof AnchorOffset){
                return ((AnchorOffset) obj).offsetX == this.offsetX && ((AnchorOffset) obj).offsetY == this.offsetY;
            }
            return super.equals(obj);
        }
    }
    @Override
    public boolean equals(Object obj){
        if(obj instanceof MarkerInfo){
            MarkerInfo other = (MarkerInfo) obj;
            // Two infos match when their positions and anchor offsets are equal and they hold the
            // very same fragment instance.
            return other.position.equals(this.position) && other.anchor.equals(this.anchor) && other.fragment == this.fragment;
        }
        return super.equals(obj);
    }
}
