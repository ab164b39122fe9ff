/* Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (com.chad.library; the served 3.x is androidx and
 * Kotlin): only the members the app calls. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
