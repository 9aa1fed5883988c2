// Stand-in for the list-adapter library's MultiItemEntity (2.x API), which is not served: written from this
// app's callers.
package com.chad.library.adapter.base.entity;

/** A list row that tells the adapter which of its row types it is. */
public interface MultiItemEntity {
    int getItemType();
}
