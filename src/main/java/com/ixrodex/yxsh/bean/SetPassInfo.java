/*
 * Plain holder for three strings, each read and written unchanged. A field stays null until its
 * setter is called.
 */
package com.ixrodex.yxsh.bean;

public class SetPassInfo {
    private String asset_address;
    private String wallet_address;
    private String safetycode;

    public String getAsset_address() {
        return asset_address;
    }

    public void setAsset_address(String asset_address) {
        this.asset_address = asset_address;
    }

    public String getWallet_address() {
        return wallet_address;
    }

    public void setWallet_address(String wallet_address) {
        this.wallet_address = wallet_address;
    }

    public String getSafetycode() {
        return safetycode;
    }

    public void setSafetycode(String safetycode) {
        this.safetycode = safetycode;
    }
}
