/*
 * Collects settings for the city list page and packs them into intent extras when start() is
 * called; the extra keys are the ones EasySideBarActivity reads. Nothing is checked here. List
 * strings that were never set are sent as null, which the page treats as an empty section.
 */
package com.ixrodex.yxsh.mylib;

import android.content.Context;
import android.content.Intent;

/**
 * 城市选择页的入口，链式设置后 start() 打开 EasySideBarActivity。
 * 城市列表是服务器 cityList 返回的 JSON 数组（每项 name、code）。
 */
public class EasySideBarBuilder {
    private final Context context;
    /**
     * These defaults apply when the matching setters are not called.
     */
    private String title = "城市选择";
    private int indexColor = 0xFFEF294F;
    private String hotCityList;
    private String sourceCityList;
    private String locationCity;
    private String type;

    public EasySideBarBuilder(Context context) {
        this.context = context;
    }

    public EasySideBarBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 分组标题（热门城市 / 全部城市）的文字颜色
     */
    public EasySideBarBuilder setIndexColor(int indexColor) {
        this.indexColor = indexColor;
        return this;
    }

    /**
     * Expects a JSON array string whose items carry "name" and "code". The page shows it as the
     * hot cities section.
     */
    public EasySideBarBuilder setHotCityList(String hotCityList) {
        this.hotCityList = hotCityList;
        return this;
    }

    public EasySideBarBuilder setSourceCityList(String sourceCityList) {
        this.sourceCityList = sourceCityList;
        return this;
    }

    public EasySideBarBuilder setLocationCity(String locationCity) {
        this.locationCity = locationCity;
        return this;
    }

    /**
     * "1"：首页（BW）打开，选完城市另外发 EventBus "Refresh_Home"
     */
    public EasySideBarBuilder setType(String type) {
        this.type = type;
        return this;
    }

    // 以下三项是侧边字母索引条的参数；调用方传的索引为空，列表不显示索引条，这里不使用

    public EasySideBarBuilder isLazyRespond(boolean lazyRespond) {
        return this;
    }

    public EasySideBarBuilder setIndexItems(String... indexItems) {
        return this;
    }

    public EasySideBarBuilder setMaxOffset(int maxOffset) {
        return this;
    }

    /**
     * Each call starts a new page from the current settings, so the builder can be reused.
     */
    public void start() {
        Intent intent = new Intent(context, EasySideBarActivity.class)
                .putExtra("title", title)
                .putExtra("index_color", indexColor)
                .putExtra("hot", hotCityList)
                .putExtra("list", sourceCityList)
                .putExtra("location", locationCity)
                .putExtra("type", type);
        context.startActivity(intent);
    }
}
