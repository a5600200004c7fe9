/*
 * Holds one share payload whose relevant fields depend on type. There are no setters, so only
 * subclasses or code in the same package fill the protected fields. WxApiClient reads them through
 * the getters.
 */
package com.ixrodex.cloudcity.bean;

import android.graphics.Bitmap;

/**
 * 一次微信分享的内容，由 WXShareEntity 的工厂方法按类型填写，WxApiClient 读出后发给微信。
 */
public class ShareEntity {
    /**
     * Values for type. WxApiClient.share switches on these three, and a value outside them matches
     * no case.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_WEB_PAGE = 2;
    public static final int TYPE_MINI_PROGRAM = 3;

    protected int type;
    /** true 分享到朋友圈，false 分享给好友 */
    protected boolean timeline;
    protected String webpageUrl;
    protected String path;
    protected String imageUrl;
    protected String title;
    protected String description;
    protected Bitmap image;
    /**
     * JPEG bytes used as the mini-program cover. Image shares use image instead, and web-page
     * shares use thumbResId, where 0 means no thumbnail.
     */
    protected byte[] thumbData;
    protected int thumbResId;

    public int getType() {
        return type;
    }

    public boolean isTimeline() {
        return timeline;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public String getPath() {
        return path;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Bitmap getImage() {
        return image;
    }

    public byte[] getThumbData() {
        return thumbData;
    }

    public int getThumbResId() {
        return thumbResId;
    }
}
