/*
 * Lets a tree adapter ask any node for its children and depth, and open or close it.
 */
package com.garritec.bean;

import java.util.List;

/**
 * A node of an expandable tree: its children, its depth and whether it is open.
 */
public interface Parent<T> {

    List<T> getChildList();

    int getNodeDepth();

    boolean isInitiallyExpanded();

    void setExpanded(boolean expanded);
}
