/*
 * Snapshot of one cart item's prepaid_id, number and coupon id, taken when the constructor runs;
 * later setCouponId calls on that item do not change it.
 */
package com.ixrodex.yxsh.bean;

public class CarBuyRequest {
    private String prepaid_id;
    private String number;
    private String coupon_id;

    /**
     * 购物车结算时一件商品的提交项，由 JsonUtils.toJson 序列化后放进 json 参数。
     */
    public CarBuyRequest(CarOrderListBean.ListBeanX.ListBean bean) {
        this.prepaid_id = bean.getPrepaid_id();
        this.number = bean.getNumber();
        this.coupon_id = bean.getCouponId();
    }
}
