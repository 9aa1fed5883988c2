// Stand-in for the list-adapter library's IExpandable (2.x API), which is not served: written from this app's
// callers.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** A list row that holds sub rows, shown below it while it is expanded. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
