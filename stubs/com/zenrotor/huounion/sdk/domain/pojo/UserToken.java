// Stand-in for the union SDK's user token; the plug-in only passes it on.
package com.zenrotor.huounion.sdk.domain.pojo;

public class UserToken {
}
