package com.getkeepsafe.taptargetview;

import android.view.View;

/** Stand-in for com.getkeepsafe.taptargetview.ViewTapTarget (TapTargetView 1.13.0, not served): a target on a view. */
class ViewTapTarget extends TapTarget {
    final View view;

    ViewTapTarget(View view, CharSequence title, CharSequence description) {
        super(title, description);
        this.view = view;
    }
}
