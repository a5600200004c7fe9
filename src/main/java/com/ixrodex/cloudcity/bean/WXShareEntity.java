/*
 * Builds ShareEntity instances through three static factories. Each factory sets the type plus
 * only the fields that type needs, and leaves the rest null, false or 0. The subclass adds no
 * state of its own.
 */
package com.ixrodex.cloudcity.bean;

import android.graphics.Bitmap;

/**
 * 微信分享内容的工厂。
 */
public class WXShareEntity extends ShareEntity {

    /**
     * 图片分享
     *
     * @param timeline true 朋友圈，false 好友
     */
    public static ShareEntity createImageInfo(boolean timeline, Bitmap image) {
        // Title and description stay null, so only the bitmap is sent. WxApiClient also scales the
        // bitmap into a thumbnail, so image must not be null.
        WXShareEntity entity = new WXShareEntity();
        entity.type = TYPE_IMAGE;
        entity.timeline = timeline;
        entity.image = image;
        return entity;
    }

    /**
     * 网页分享
     *
     * @param thumbResId 缩略图资源
     */
    public static ShareEntity createWebPageInfo(boolean timeline, String webpageUrl, int thumbResId, String title, String description) {
        // Pass 0 as thumbResId to share the link without a thumbnail, because WxApiClient skips
        // decoding when the id is 0.
        WXShareEntity entity = new WXShareEntity();
        entity.type = TYPE_WEB_PAGE;
        entity.timeline = timeline;
        entity.webpageUrl = webpageUrl;
        entity.thumbResId = thumbResId;
        entity.title = title;
        entity.description = description;
        return entity;
    }

    /**
     * 小程序分享，只能发给好友
     *
     * @param webpageUrl 低版本微信打开的网页
     * @param path       小程序页面路径
     * @param thumbData  封面图（JPEG 字节）
     */
    public static ShareEntity createMiniProgramInfo(String webpageUrl, String path, String imageUrl, String title, String description, byte[] thumbData) {
        // timeline is never set here and so stays false. WxApiClient therefore sends the card to a
        // chat session and never to Moments.
        WXShareEntity entity = new WXShareEntity();
        entity.type = TYPE_MINI_PROGRAM;
        entity.webpageUrl = webpageUrl;
        entity.path = path;
        entity.imageUrl = imageUrl;
        entity.title = title;
        entity.description = description;
        entity.thumbData = thumbData;
        return entity;
    }
}
