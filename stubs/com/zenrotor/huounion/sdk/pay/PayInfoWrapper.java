// Stand-in for the union SDK's pay request: the game's order.
package com.zenrotor.huounion.sdk.pay;

public class PayInfoWrapper {
    public OrderInfo orderInfo;

    public PayInfoWrapper(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }
}
