package com.getkeepsafe.taptargetview;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for com.getkeepsafe.taptargetview.TapTargetView (1.13.0, not served). showFor lays a dimmed
 * overlay with the target's title and description over the activity; a tap on the text is a target
 * click, a tap elsewhere (when cancelable) a cancel.
 */
public class TapTargetView extends FrameLayout {
    final TapTarget target;
    final Listener listener;
    boolean dismissed;

    public TapTargetView(Activity activity, TapTarget target, Listener listener) {
        super(activity);
        this.target = target;
        this.listener = listener != null ? listener : new Listener();
        // The whole overlay is filled with the outer circle colour, or black, at outerCircleAlpha,
        // while the library draws circles around the target view; target radius, target circle and
        // dim colours, shadow, tint and transparency are ignored here.
        setBackgroundColor(Color.argb((int) (target.outerCircleAlpha * 255), 0, 0, 0));
        if (target.outerCircleColorRes != -1) {
            int color = ContextCompat.getColor(activity, target.outerCircleColorRes);
            setBackgroundColor(Color.argb((int) (target.outerCircleAlpha * 255), Color.red(color), Color.green(color), Color.blue(color)));
        }
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.addView(text(activity, target.title, target.titleTextSize, target.titleTextColorRes));
        texts.addView(text(activity, target.description, target.descriptionTextSize, target.descriptionTextColorRes));
        texts.setOnClickListener(v -> this.listener.onTargetClick(this));
        addView(texts, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        setOnClickListener(v -> {
            if (target.cancelable) {
                this.listener.onTargetCancel(this);
            }
        });
    }

    private static TextView text(Activity activity, CharSequence value, int sizeSp, int colorRes) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextSize(sizeSp);
        view.setTextColor(colorRes != -1 ? ContextCompat.getColor(activity, colorRes) : Color.WHITE);
        return view;
    }

    public static TapTargetView showFor(Activity activity, TapTarget target, Listener listener) {
        TapTargetView view = new TapTargetView(activity, target, listener);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * The overlay is removed at once, while the library first plays a dismiss animation when the
     * view is shown.
     */
    public void dismiss(boolean tappedTarget) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        listener.onTargetDismissed(this, tappedTarget);
    }

    public static class Listener {
        public void onTargetClick(TapTargetView view) {
            view.dismiss(true);
        }

        public void onTargetCancel(TapTargetView view) {
            view.dismiss(false);
        }

        public void onTargetDismissed(TapTargetView view, boolean userInitiated) {
        }
    }
}
