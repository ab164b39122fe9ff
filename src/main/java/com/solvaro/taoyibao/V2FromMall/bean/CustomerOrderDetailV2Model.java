/*
 * Multi-type list item for the BaseRecyclerViewAdapterHelper library: getItemType reports one of
 * the three constants below, and spanSize holds a grid span that callers read and can change.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CustomerOrderDetailV2Model implements MultiItemEntity {

    /**
     * These are the values getItemType returns; adapters key layouts on them, so the three values
     * must stay distinct.
     */
    public static final int TITLE_NICKNAME_AND_MONEY = 1;
    public static final int TITLE_BUSSINESS = 2;
    public static final int CONTENT = 3;

    private int itemType;
    private int spanSize;

    public int getSpanSize() {
        return spanSize;
    }


    public CustomerOrderDetailV2Model(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    /**
     * Only spanSize can change after construction; itemType is fixed by the constructor.
     */
    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
