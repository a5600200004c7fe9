/*
 * Flat record of seven string fields, each with a getter and a setter, so code can fill it field
 * by field as well as read it.
 */
package com.ixrodex.yxsh.bean;

public class HomeRecommendBean {
    private String info;
    /**
     * lifeUrl and webUrl use camel case while life_id and recommend_id use underscores; any
     * reflective mapping by field name sees these exact spellings.
     */
    private String lifeUrl;
    private String life_id;
    private String pic;
    private String recommend_id;
    private String title;
    private String webUrl;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getLifeUrl() {
        return lifeUrl;
    }

    public void setLifeUrl(String lifeUrl) {
        this.lifeUrl = lifeUrl;
    }

    public String getLife_id() {
        return life_id;
    }

    public void setLife_id(String life_id) {
        this.life_id = life_id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getRecommend_id() {
        return recommend_id;
    }

    public void setRecommend_id(String recommend_id) {
        this.recommend_id = recommend_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
