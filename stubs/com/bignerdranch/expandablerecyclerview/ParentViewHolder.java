/*
 * A row holder whose click, when toggling is allowed and the row has an adapter position, asks the
 * attached adapter to expand or collapse its parent, then passes the earlier state to
 * onExpansionToggled.
 */
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


/**
 * Stand-in for com.bignerdranch.expandablerecyclerview.ParentViewHolder (expandablerecyclerview
 * 3.0.0-RC1, whose served AAR is built on the old support library), on androidx RecyclerView:
 * a click on the row expands or collapses its children.
 */
public class ParentViewHolder<P, C> extends RecyclerView.ViewHolder implements View.OnClickListener {
    P mParent;
    boolean mExpanded;
    ExpandableRecyclerAdapter<?, ?, ?, ?> mAdapter;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public P getParent() {
        return mParent;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    public boolean shouldItemViewClickToggleExpansion() {
        return true;
    }

    public void onExpansionToggled(boolean expanded) {
    }

    protected void expandView() {
        if (mAdapter != null) {
            mAdapter.expandParent(mAdapter.parentPositionOf(getAdapterPosition()));
        }
    }

    protected void collapseView() {
        if (mAdapter != null) {
            mAdapter.collapseParent(mAdapter.parentPositionOf(getAdapterPosition()));
        }
    }

    @Override
    public void onClick(View v) {
        if (!shouldItemViewClickToggleExpansion() || getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        boolean wasExpanded = mExpanded;
        if (wasExpanded) {
            collapseView();
        } else {
            expandView();
        }
        onExpansionToggled(wasExpanded);
    }
}
