/*
 * When an animation ends, marks the entries AppUtils.getFromEnd yields for -1 and -2 as SMALL and
 * MEDIUM, then inserts a new ACTIVE Dot at position and redraws.
 */
package app.indicator.anim;

import app.util.AppUtils;
import mobi.dalmetix.app.features_v2.instadotlib.InstaDotView;

public class DotReplaceListener implements AnimationEndListener {
    public final InstaDotView view;
    public final int position;

    public DotReplaceListener(InstaDotView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public void onAnimationEnd() {
        ((Dot) AppUtils.getFromEnd(view.p, -1)).state = Dot.DotState.SMALL;
        ((Dot) AppUtils.getFromEnd(view.p, -2)).state = Dot.DotState.MEDIUM;

        // The insert comes after both state changes, so the new Dot is never one of the restyled
        // entries.
        Dot d = new Dot();
        d.state = Dot.DotState.ACTIVE;
        view.p.add(position, d);

        view.invalidate();
    }
}
