/*
 * Flat record of ten string fields, read through getters only: aid, cid and pid, each paired with
 * aname, cname and pname, plus phone, shop_name, status and uname.
 */
package com.ixrodex.yxsh.bean;

public class OpenApplyBean {
    private String aid;
    private String aname;
    private String cid;
    private String cname;
    private String phone;
    private String pid;
    private String pname;
    private String shop_name;
    /**
     * status is text; comparing it with == instead of equals would test identity, not content.
     */
    private String status;
    private String uname;

    public String getAid() {
        return aid;
    }

    public String getAname() {
        return aname;
    }

    public String getCid() {
        return cid;
    }

    public String getCname() {
        return cname;
    }

    public String getPhone() {
        return phone;
    }

    public String getPid() {
        return pid;
    }

    public String getPname() {
        return pname;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getStatus() {
        return status;
    }

    public String getUname() {
        return uname;
    }
}
