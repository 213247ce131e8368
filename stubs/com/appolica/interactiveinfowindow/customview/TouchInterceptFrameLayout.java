package com.appolica.interactiveinfowindow.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for com.appolica.interactiveinfowindow.customview.TouchInterceptFrameLayout
 * (interactive-info-window 1.0.6, not served): the layout over the map in which info windows are shown.
 */
public class TouchInterceptFrameLayout extends FrameLayout {
    public TouchInterceptFrameLayout(Context context) {
        super(context);
    }

    public TouchInterceptFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchInterceptFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
