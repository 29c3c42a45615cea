// Stand-in for the union SDK's role info that the game submits.
package com.zenrotor.huounion.sdk.user;

public class HuoUnionUserInfo {
    private final String roleName;
    private final String roleId;
    private final int roleLevel;
    private final String serverId;
    private final String serverName;

    public HuoUnionUserInfo(String roleName, String roleId, int roleLevel, String serverId, String serverName) {
        this.roleName = roleName;
        this.roleId = roleId;
        this.roleLevel = roleLevel;
        this.serverId = serverId;
        this.serverName = serverName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }
}
