package com.alvobex.handset.utils.expandablerecyclerview.model;

import java.util.List;

/**
 * A parent row of an expandable list and its children.
 */
public interface Parent<C> {

    List<C> getChildList();

    /** Whether the parent starts expanded. */
    boolean isInitiallyExpanded();
}
