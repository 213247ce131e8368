package com.bignerdranch.expandablerecyclerview.model;

import java.util.List;

/**
 * Stand-in for com.bignerdranch.expandablerecyclerview.model.Parent (expandablerecyclerview 3.0.0-RC1,
 * whose served AAR is built on the old support library): a group row with its children.
 */
public interface Parent<C> {
    List<C> getChildList();

    boolean isInitiallyExpanded();
}
