package app.map.marker.anim;

import android.view.animation.Animation;

/**
 * An animation listener whose subclasses handle start and end; a repeat needs nothing.
 */
public abstract class AnimationCallbacks implements Animation.AnimationListener {

    @Override
    public abstract void onAnimationStart(Animation animation);

    @Override
    public abstract void onAnimationEnd(Animation animation);

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
