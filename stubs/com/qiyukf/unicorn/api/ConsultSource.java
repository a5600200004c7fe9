// Stand-in for Qiyu customer service SDK (com.qiyukf.unicorn, not served by any registry): only the members this app calls.
package com.qiyukf.unicorn.api;

/** 咨询来源：从哪个页面（地址、标题）发起的咨询，custom 为自定义信息 */
public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
