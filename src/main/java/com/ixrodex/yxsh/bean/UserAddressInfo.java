/*
 * Serializable record of one delivery address, holding province, city and county names and codes,
 * the receiver, and a list of further addresses.
 */
package com.ixrodex.yxsh.bean;

import java.io.Serializable;
import java.util.List;

//用户默认收货地址
public class UserAddressInfo  implements Serializable {
    public String address_id;
    public String user_id;
    public String address;
    public String ctime;
    public String is_default;
    public String xian;
    public String shi;
    public String sheng;
    public String receive_people;
    public String phone;
    public List<UserAddressInfo> list;
    public String county_code;
    public String city_code;
    public String province_code;
}
