/*
 * Reacts to slide progress from a SlideListener by revealing parts of a my-circles item view. The
 * divider is shown on every slide callback, and the circles list only at a full slide.
 */
package app.square.communities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.core.main.ui.feedback.SlideListener;

import mobi.dalmetix.app.features_v3.home.presentation.adapter.CommunitiesParentAdapter;

/**
 * Shows the my circles divider on every offset change, and the my circles list
 * once the offset reaches 1
 */
public final
class SlideOffsetListener implements SlideListener {
    public final CommunitiesParentAdapter.MyCirclesViewHolder holder;

    public SlideOffsetListener(CommunitiesParentAdapter.MyCirclesViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSlide(float v) {
        // Views are looked up on each call instead of being cached, and this listener only ever
        // sets them VISIBLE, so it never hides them when the slide moves back.
        RelativeLayout relativeLayout = holder.itemView.findViewById(ViewIds.my_circles_divider);
        relativeLayout.setVisibility(View.VISIBLE);
        // Exact float equality: 0.99f leaves the list hidden, and only exactly 1.0f shows it.
        if (v == 1.0f) {
            RecyclerView recyclerView = holder.itemView.findViewById(ViewIds.my_circles_recycler_view);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
