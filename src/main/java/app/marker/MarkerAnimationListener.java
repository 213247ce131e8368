/*
 * Reacts to a marker view's show animation: at start it makes the view visible and marks the
 * marker SHOWING through the animator, and at end it marks it SHOWN and makes it the animator's
 * current marker.
 */
package app.marker;

import android.view.View;
import android.view.animation.Animation;

import app.map.marker.anim.AnimationCallbacks;

public class MarkerAnimationListener extends AnimationCallbacks {

    public final MarkerAnimator owner;
    public final View view;
    public final MarkerInfo marker;

    public MarkerAnimationListener(MarkerAnimator owner, View view, MarkerInfo marker)
    {
        this.owner = owner;
        this.view = view;
        this.marker = marker;
    }


    @Override
    public void onAnimationEnd(Animation animation) {
        // The marker only becomes the current one once the animation has finished.
        MarkerAnimator.setVisibilityState(owner, marker, MarkerInfo.VisibilityState.SHOWN);
        owner.currentMarker = this.marker;
    }

    @Override
    public void onAnimationStart(Animation animation) {

        this.view.setVisibility(View.VISIBLE);
        MarkerAnimator.setVisibilityState(owner, marker, MarkerInfo.VisibilityState.SHOWING);
    }
}
