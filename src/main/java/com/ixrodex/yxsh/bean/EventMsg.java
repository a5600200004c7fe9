/*
 * Mutable message object carrying an action string, four free string slots, an untyped payload and
 * a connection flag; every field but the flag has a getter and a setter.
 */
package com.ixrodex.yxsh.bean;

public class EventMsg {
    private String action;
    private String msg1;
    private String msg2;
    private String msg3;
    private String msg4;
    /**
     * Untyped payload; readers must cast it back to the type the sender stored, or the cast throws
     * ClassCastException.
     */
    private Object object;
    /**
     * Public with no accessors; it is false until set.
     */
    public boolean isConnected;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMsg1() {
        return msg1;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    public String getMsg2() {
        return msg2;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    public String getMsg3() {
        return msg3;
    }

    public void setMsg3(String msg3) {
        this.msg3 = msg3;
    }

    public String getMsg4() {
        return msg4;
    }

    public void setMsg4(String msg4) {
        this.msg4 = msg4;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
