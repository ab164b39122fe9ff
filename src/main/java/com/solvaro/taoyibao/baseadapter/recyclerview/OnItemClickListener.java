/*
 * Row callbacks for CommonAdapter; onItemLongClick returns true to consume the long press.
 */
package com.solvaro.taoyibao.baseadapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;

/**
 * CommonAdapter 的条目点击 / 长按回调
 */
public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
