/*
 * Wraps one UserAddressInfo in a public field named list.
 */
package com.ixrodex.yxsh.bean;

public class AddressBean {
    public UserAddressInfo list;
}
