package com.appolica.interactiveinfowindow;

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
 * Stand-in for com.appolica.interactiveinfowindow.InfoWindowManager (interactive-info-window 1.0.6,
 * not served): shows one InfoWindow's fragment in a box over the map, above its marker; the box
 * takes the background of the ContainerSpecification.
 */
public class InfoWindowManager {
    final FragmentManager fragmentManager;
    TouchInterceptFrameLayout parent;
    GoogleMap map;
    InfoWindow current;
    ContainerSpecification containerSpec;
    View currentContainer;

    public InfoWindowManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static class ContainerSpecification {
        final Drawable background;

        public ContainerSpecification(Drawable background) {
            this.background = background;
        }
    }

    public void onParentViewCreated(TouchInterceptFrameLayout parent, Bundle savedInstanceState) {
        this.parent = parent;
    }

    public void onMapReady(GoogleMap map) {
        this.map = map;
    }

    public void setContainerSpec(ContainerSpecification containerSpec) {
        this.containerSpec = containerSpec;
    }

    /**
     * The animated flag is ignored here, as it is in hide(window, animated): the window's box is
     * added and removed at once, whereas the library animates the show and hide when the flag is
     * true.
     */
    public void toggle(InfoWindow window, boolean animated) {
        if (current == window) {
            hide(window);
        } else {
            show(window);
        }
    }

    public void hide(InfoWindow window) {
        internalHide(currentContainer, window, false);
    }

    public void hide(InfoWindow window, boolean animated) {
        internalHide(currentContainer, window, animated);
    }

    private void internalHide(View box, InfoWindow window, boolean animated) {
        if (window == null || window != current) {
            return;
        }
        if (window.windowFragment.isAdded()) {
            fragmentManager.beginTransaction().remove(window.windowFragment).commitAllowingStateLoss();
        }
        if (box != null && parent != null) {
            parent.removeView(box);
        }
        currentContainer = null;
        current = null;
    }

    void show(InfoWindow window) {
        if (current != null) {
            hide(current);
        }
        if (parent == null) {
            return;
        }
        FrameLayout box = new FrameLayout(parent.getContext());
        box.setId(View.generateViewId());
        if (containerSpec != null && containerSpec.background != null) {
            box.setBackground(containerSpec.background);
        }
        parent.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (map != null) {
            Point point = map.getProjection().toScreenLocation(window.marker.getPosition());
            box.setX(point.x + window.markerSpec.offsetX);
            box.setY(point.y - window.markerSpec.offsetY);
        }
        fragmentManager.beginTransaction().replace(box.getId(), window.windowFragment).commitAllowingStateLoss();
        currentContainer = box;
        current = window;
    }
}
