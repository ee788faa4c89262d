// Stand-in for the channel SDK (com.datasdk), which is not served by any registry. It keeps the
// role's values by name, so that the SDK's log shows them.
package com.datasdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class GameRoleInfo {
    private final Map<String, String> mValues = new LinkedHashMap<>();

    public void setServerID(String v) { mValues.put("serverID", v); }
    public void setServerName(String v) { mValues.put("serverName", v); }
    public void setGameRoleName(String v) { mValues.put("gameRoleName", v); }
    public void setGameRoleID(String v) { mValues.put("gameRoleID", v); }
    public void setGameRoleLevel(String v) { mValues.put("gameRoleLevel", v); }
    public void setVipLevel(String v) { mValues.put("vipLevel", v); }
    public void setGameBalance(String v) { mValues.put("gameBalance", v); }
    public void setGameRolePower(String v) { mValues.put("gameRolePower", v); }
    public void setPartyName(String v) { mValues.put("partyName", v); }
    public void setRoleCreateTime(String v) { mValues.put("roleCreateTime", v); }
    public void setPartyId(String v) { mValues.put("partyId", v); }
    public void setGameRoleGender(String v) { mValues.put("gameRoleGender", v); }
    public void setPartyRoleId(String v) { mValues.put("partyRoleId", v); }
    public void setPartyRoleName(String v) { mValues.put("partyRoleName", v); }
    public void setProfessionId(String v) { mValues.put("professionId", v); }
    public void setProfession(String v) { mValues.put("profession", v); }
    public void setFriendlist(String v) { mValues.put("friendlist", v); }

    @Override
    public String toString() {
        return mValues.toString();
    }
}
