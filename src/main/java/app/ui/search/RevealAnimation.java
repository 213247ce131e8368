/*
 * Reveals a SearchDialog's content view with a circular animation that grows from a given point.
 */
package app.ui.search;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;

import mobi.dalmetix.app.features_v3.utils.searchdialog.SearchDialog;

public class RevealAnimation implements Runnable {
    public final int[] center;
    public final SearchDialog dialog;
    public int[] revealPoint;

    public RevealAnimation(SearchDialog dialog, int[] center) {
        this.dialog = dialog;
        // center must hold at least two entries, x then y, in the content view's coordinates.
        this.center = center;

        revealPoint = center;
    }

    @Override
    public void run() {    // only animate when a reveal point exists
        if (revealPoint != null) {
            // The end radius is the content view's diagonal, so a 300 by 400 view gives 500, which
            // covers the view from any point inside it. Before layout, the width and height are 0
            // and the radius is 0.
            final int endRadius = (int) Math.hypot(dialog.getContentView().getWidth(),
                    dialog.getContentView().getHeight());
            final Animator revealAnim = ViewAnimationUtils.createCircularReveal(
                    dialog.getContentView(), revealPoint[0], revealPoint[1], 0, endRadius);
            revealAnim.setInterpolator(new AccelerateInterpolator());
            // The view is made visible before the animation starts so that the clipped reveal is
            // drawn. The reveal lasts 200 ms and speeds up as it runs.
            dialog.getContentView().setVisibility(View.VISIBLE);
            revealAnim.setDuration(200);
            revealAnim.start();
        }
    }
}
