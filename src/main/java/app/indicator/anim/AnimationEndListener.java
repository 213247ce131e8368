/*
 * No-argument callback; the listeners here restyle view.p, insert a dot, then redraw.
 */
package app.indicator.anim;

public interface AnimationEndListener {
    void onAnimationEnd();
}
