package com.getkeepsafe.taptargetview;

import android.view.View;

/**
 * Stand-in for com.getkeepsafe.taptargetview.TapTarget (TapTargetView 1.13.0, not served): a target's
 * texts and the options the app sets: outer circle alpha, target radius (dp), colour resources,
 * text sizes (sp) and flags.
 */
public class TapTarget {
    final CharSequence title;
    final CharSequence description;
    float outerCircleAlpha = 0.96f;
    int targetRadius = 44;
    int outerCircleColorRes = -1;
    int targetCircleColorRes = -1;
    int dimColorRes = -1;
    int titleTextColorRes = -1;
    int descriptionTextColorRes = -1;
    int titleTextSize = 20;
    int descriptionTextSize = 18;
    boolean drawShadow;
    boolean cancelable = true;
    boolean tintTarget;
    boolean transparentTarget = true;

    protected TapTarget(CharSequence title, CharSequence description) {
        this.title = title;
        this.description = description;
    }

    public static TapTarget forView(View view, CharSequence title, CharSequence description) {
        return new ViewTapTarget(view, title, description);
    }

    /**
     * This stub keeps any alpha, while the library throws IllegalArgumentException for a value
     * outside 0 to 1.
     */
    public TapTarget outerCircleAlpha(float alpha) {
        outerCircleAlpha = alpha;
        return this;
    }

    public TapTarget targetRadius(int targetRadius) {
        this.targetRadius = targetRadius;
        return this;
    }

    public TapTarget outerCircleColor(int color) {
        outerCircleColorRes = color;
        return this;
    }

    public TapTarget targetCircleColor(int color) {
        targetCircleColorRes = color;
        return this;
    }

    public TapTarget dimColor(int color) {
        dimColorRes = color;
        return this;
    }

    public TapTarget titleTextColor(int color) {
        titleTextColorRes = color;
        return this;
    }

    public TapTarget descriptionTextColor(int color) {
        descriptionTextColorRes = color;
        return this;
    }

    /**
     * A negative size is kept here, while the library rejects it with IllegalArgumentException.
     */
    public TapTarget titleTextSize(int sp) {
        titleTextSize = sp;
        return this;
    }

    public TapTarget descriptionTextSize(int sp) {
        descriptionTextSize = sp;
        return this;
    }

    public TapTarget drawShadow(boolean draw) {
        drawShadow = draw;
        return this;
    }

    public TapTarget cancelable(boolean status) {
        cancelable = status;
        return this;
    }

    public TapTarget tintTarget(boolean tint) {
        tintTarget = tint;
        return this;
    }

    public TapTarget transparentTarget(boolean transparent) {
        transparentTarget = transparent;
        return this;
    }
}
