// Stand-in for the union SDK's member: the channel's user id and token after a login.
package com.zenrotor.huounion.sdk.domain.pojo;

public class Mem {
    private String sdkMemId;
    private String sdkToken;

    public String getSdkMemId() {
        return sdkMemId;
    }

    public void setSdkMemId(String sdkMemId) {
        this.sdkMemId = sdkMemId;
    }

    public String getSdkToken() {
        return sdkToken;
    }

    public void setSdkToken(String sdkToken) {
        this.sdkToken = sdkToken;
    }
}
