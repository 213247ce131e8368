/*
 * Once a view is laid out and about to draw, starts a 200 ms decelerating scale-in on it that
 * grows it from nothing about its bottom center. The given callbacks are attached to the
 * animation, and the listener then unregisters itself.
 */
package app.marker;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

import app.map.marker.anim.AnimationCallbacks;

public class ScaleInListener implements ViewTreeObserver.OnPreDrawListener {

    public final View view;
    public final AnimationCallbacks listener;

    public ScaleInListener(MarkerAnimator owner, View view, AnimationCallbacks listener)
    {
        this.view = view;
        this.listener = listener;
    }
    @Override
    public boolean onPreDraw() {
        int width = this.view.getWidth();
        int height = this.view.getHeight();
        // The pivot is the horizontal middle and the bottom edge, so the view grows up from its
        // base; integer division makes a width of 101 px give 50.
        float pivotX = width / 2;
        float pivotY = height;

        ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1, pivotX, pivotY);
        animation.setDuration(200);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setAnimationListener(this.listener);
        this.view.startAnimation(animation);
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
