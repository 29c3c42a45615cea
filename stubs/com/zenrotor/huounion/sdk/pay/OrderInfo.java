// Stand-in for the union SDK's order info: the game's order fields travel as JSON in ext.
package com.zenrotor.huounion.sdk.pay;

public class OrderInfo {
    private final String ext;

    public OrderInfo(String ext) {
        this.ext = ext;
    }

    public String getExt() {
        return ext;
    }
}
