package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for com.bignerdranch.expandablerecyclerview.ChildViewHolder (expandablerecyclerview
 * 3.0.0-RC1, whose served AAR is built on the old support library), on androidx RecyclerView.
 */
public class ChildViewHolder<C> extends RecyclerView.ViewHolder {
    C mChild;

    public ChildViewHolder(View itemView) {
        super(itemView);
    }

    public C getChild() {
        return mChild;
    }
}
