package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Stand-in for com.github.aakira.expandablelayout.ExpandableRelativeLayout (expandable-layout 1.6.0,
 * not served): a layout that shows (expanded) or hides (collapsed) its content.
 */
public class ExpandableRelativeLayout extends RelativeLayout {
    private boolean expanded = true;

    public ExpandableRelativeLayout(Context context) {
        super(context);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    /**
     * This and collapse and toggle switch visibility at once, while the library animates the size
     * change.
     */
    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    public void toggle() {
        setExpanded(!expanded);
    }
}
