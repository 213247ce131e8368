/*
 * When an animation ends, restyles the first two entries of view.p, inserts a new ACTIVE Dot at
 * the given position and redraws.
 */
package app.indicator.anim;

import mobi.dalmetix.app.features_v2.instadotlib.InstaDotView;

public class DotInsertListener implements AnimationEndListener {
    public final InstaDotView view;
    public final int position;

    public DotInsertListener(InstaDotView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public void onAnimationEnd() {
        // Runs before the insert, so with position 0 these two dots shift to indices 1 and 2.
        view.p.get(0).state = Dot.DotState.SMALL;
        view.p.get(1).state = Dot.DotState.MEDIUM;

        Dot d = new Dot();
        d.state = Dot.DotState.ACTIVE;
        view.p.add(position, d);

        view.invalidate();
    }
}
