package t.d.a;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.appolica.interactiveinfowindow.customview.TouchInterceptFrameLayout;
import com.google.android.gms.maps.GoogleMap;

/**
 * Stands for com.appolica.interactiveinfowindow.InfoWindowManager (interactive-info-window 1.0.6,
 * not served): shows one InfoWindow's fragment in a box over the map, above its marker.
 * a(container, state)=onParentViewCreated, a(map)=onMapReady, b(window, animated)=toggle,
 * a(window)=hide, a(view, window, animated)=hide; j=the box's ContainerSpecification (c), i=the box.
 */
public class b {
    final FragmentManager fragmentManager;
    TouchInterceptFrameLayout parent;
    GoogleMap map;
    a current;
    public c j;
    public View i;

    public b(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** ContainerSpecification */
    public static class c {
        public final Drawable background;

        public c(Drawable background) {
            this.background = background;
        }
    }

    public void a(TouchInterceptFrameLayout parent, Bundle savedInstanceState) {
        this.parent = parent;
    }

    public void a(GoogleMap map) {
        this.map = map;
    }

    public void b(a window, boolean animated) {
        if (current == window) {
            a(window);
        } else {
            show(window);
        }
    }

    public void a(a window) {
        a(i, window, false);
    }

    public void a(View box, a window, boolean animated) {
        if (window == null || window != current) {
            return;
        }
        if (window.fragment.isAdded()) {
            fragmentManager.beginTransaction().remove(window.fragment).commitAllowingStateLoss();
        }
        if (box != null && parent != null) {
            parent.removeView(box);
        }
        i = null;
        current = null;
    }

    void show(a window) {
        if (current != null) {
            a(current);
        }
        if (parent == null) {
            return;
        }
        FrameLayout box = new FrameLayout(parent.getContext());
        box.setId(View.generateViewId());
        if (j != null && j.background != null) {
            box.setBackground(j.background);
        }
        parent.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (map != null) {
            Point point = map.getProjection().toScreenLocation(window.marker.getPosition());
            box.setX(point.x + window.markerSpec.offsetX);
            box.setY(point.y - window.markerSpec.offsetY);
        }
        fragmentManager.beginTransaction().replace(box.getId(), window.fragment).commitAllowingStateLoss();
        i = box;
        current = window;
    }
}
