/*
 * One withdrawal record of money, order number and ctime; list nests more records.
 */
package com.ixrodex.yxsh.bean;

import java.util.List;

public class Withdraw {

    public List<Withdraw> list;
    public String money;
    public String order_num;
    public String ctime;
}
