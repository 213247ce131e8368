/*
 * A RelativeLayout that can pass touches to a pinch-scale detector. Until setScaleDetector is
 * called, touches take the normal RelativeLayout path. After that call, every event reaching this
 * layout's own onTouchEvent goes to the ScaleGestureDetector, whose result is returned. The nested
 * abstract listener type is what callers subclass to receive the scale callbacks.
 */
package mobi.dalmetix.app.features_v3.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

public class CustomMapInteractionLayout extends RelativeLayout {
    public ScaleGestureDetector scaleDetector;

    public abstract static class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    }

    public CustomMapInteractionLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.scaleDetector != null) {
            // Once a detector is set, super.onTouchEvent is skipped entirely. Only events that no
            // child consumed get here.
            return this.scaleDetector.onTouchEvent(motionEvent);
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setScaleDetector(ScaleGestureListener onScaleGestureListener) {
        // Each call builds a fresh detector, replacing the previous one and discarding any gesture
        // it was tracking.
        this.scaleDetector = new ScaleGestureDetector(getContext(), onScaleGestureListener);
    }

    public CustomMapInteractionLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomMapInteractionLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
