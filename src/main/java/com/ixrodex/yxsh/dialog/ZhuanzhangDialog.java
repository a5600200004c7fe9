package com.ixrodex.yxsh.dialog;

/**
 * 代金券转赠对话框。CouponAdapter / MyCouponAdapter 只声明了这个类型的字段，转赠确认用的是 UserInfoDialog。
 */
public class ZhuanzhangDialog {
}
