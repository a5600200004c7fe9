/*
 * Extends the onMessage callback with delivery of a ThirdInfoEntity result.
 */
package com.ixrodex.yxsh.callback;

import com.ixrodex.cloudcity.bean.ThirdInfoEntity;

public interface ThirdInfoCallback extends StringCallback {
    public void onThirdInfo(ThirdInfoEntity thirdInfoEntity);
}
