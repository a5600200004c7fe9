/*
 * Holds asset_num as text together with a list of image templates, each pairing a numeric
 * template_id with an img_url. All values are stored and returned as given, with no defaults. Both
 * the list and its fields are null until set, so callers must check them before iterating or
 * unboxing.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class ImgTemplateBean {

    /**
     * Stored as a string rather than a number; no parsing or validation is done here.
     */
    private String asset_num;
    private List<ImgTemplateDTO> img_template;

    public String getAsset_num() {
        return asset_num;
    }

    public void setAsset_num(String asset_num) {
        this.asset_num = asset_num;
    }

    public List<ImgTemplateDTO> getImg_template() {
        return img_template;
    }

    public void setImg_template(List<ImgTemplateDTO> img_template) {
        this.img_template = img_template;
    }

    public static class ImgTemplateDTO {

        /**
         * A boxed Integer, so it can be null. Unboxing a null into an int, for example with int id
         * = dto.getTemplate_id(), throws NullPointerException.
         */
        private Integer template_id;
        private String img_url;

        public Integer getTemplate_id() {
            return template_id;
        }

        public void setTemplate_id(Integer template_id) {
            this.template_id = template_id;
        }

        /**
         * Returns the URL exactly as stored, possibly null, with no fallback to "".
         */
        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
