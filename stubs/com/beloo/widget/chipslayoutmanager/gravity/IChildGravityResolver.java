package com.beloo.widget.chipslayoutmanager.gravity;

/** Stand-in for com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver (ChipsLayoutManager 0.3.7, not served). */
public interface IChildGravityResolver {
    int getItemGravity(int position);
}
