/*
 * Pairs a layout type with a GoodsBean so a multi-type adapter can draw each goods row with its
 * own layout.
 */
package com.ixrodex.yxsh.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 分享商品列表的一行，itemType 选布局（1 或 2）。
 */
public class GoodsItemEntity implements MultiItemEntity {
    private int itemType;
    private GoodsBean goodsBean;

    /**
     * Stores any int and any GoodsBean, null included, without checking.
     */
    public GoodsItemEntity(int itemType, GoodsBean goodsBean) {
        this.itemType = itemType;
        this.goodsBean = goodsBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public GoodsBean getGoodsBean() {
        return goodsBean;
    }
}
