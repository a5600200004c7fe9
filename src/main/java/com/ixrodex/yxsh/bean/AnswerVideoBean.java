/*
 * Holds a video list plus a str value; list items are Serializable, and is_see_video is the only
 * field with a setter, so it alone can change after loading.
 */
package com.ixrodex.yxsh.bean;

import java.io.Serializable;
import java.util.List;

public class AnswerVideoBean {
    private List<ListBean> list;
    private String str;

    public List<ListBean> getList() {
        return list;
    }

    public String getStr() {
        return str;
    }

    /**
     * Being Serializable lets an item be passed as an Intent or Bundle extra; the outer class is
     * not Serializable.
     */
    public static class ListBean implements Serializable {
        private String is_see_video;
        private String pic;
        private String title;
        private String video;
        private String video_id;

        public String getIs_see_video() {
            return is_see_video;
        }

        public void setIs_see_video(String is_see_video) {
            this.is_see_video = is_see_video;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getVideo() {
            return video;
        }

        public String getVideo_id() {
            return video_id;
        }
    }
}
