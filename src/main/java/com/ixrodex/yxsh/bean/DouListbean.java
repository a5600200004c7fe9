/*
 * Wraps a list of MessageInfo records, returned as stored without copying.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class DouListbean {
    private List<MessageInfo> list;

    public List<MessageInfo> getList() {
        return list;
    }
}
