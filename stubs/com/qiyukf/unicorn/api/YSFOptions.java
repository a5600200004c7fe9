// Stand-in for Qiyu customer service SDK (com.qiyukf.unicorn, not served by any registry): only the members this app calls.
package com.qiyukf.unicorn.api;

/** SDK 配置；应用传 null，用默认配置 */
public class YSFOptions {
}
