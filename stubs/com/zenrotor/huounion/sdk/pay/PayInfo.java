// Stand-in for the union SDK's pay info; the plug-in reads nothing from it.
package com.zenrotor.huounion.sdk.pay;

public class PayInfo {
}
