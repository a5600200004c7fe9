/*
 * Flat holder of team-summary strings: counts, money figures, nickname, phone, picture, address
 * and sign. It has no setters or constructor logic, so all values come from outside by reflection
 * and read as null until then.
 */
package com.ixrodex.yxsh.bean.bwbean;

public class BWMyTeamResponse {
    private String address;
    private String count;
    private String earning;
    private String money;
    private String money_count;
    private String nickname;
    private String phone;
    private String pic;
    private String sign;

    public String getAddress() {
        return address;
    }

    public String getCount() {
        return count;
    }

    public String getEarning() {
        return earning;
    }

    public String getMoney() {
        return money;
    }

    public String getMoney_count() {
        return money_count;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getPic() {
        return pic;
    }

    public String getSign() {
        return sign;
    }
}
