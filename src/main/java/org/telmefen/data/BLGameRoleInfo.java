/*
 * Plain holder for the game character's server, identity, progress, guild and profession details,
 * all kept as strings that are neither checked nor parsed. The game fills it through the setters
 * and passes it to BLPay.pay, which reads each getter and copies the values into the payment
 * library's own role object. Every field starts as null and stays null until its setter runs, so
 * an unset value is forwarded as null. No field depends on another, so the setters may be called
 * in any order.
 */
package org.telmefen.data;

public class BLGameRoleInfo {

    private String  m_serverID;                     //服务器ID
    private String  m_serverName;                   //服务器名称
    private String  m_gameRoleName;                 //角色名称
    private String  m_gameRoleID;                   //角色ID
    /**
     * Balance, VIP level, role level, power and diamond count are held as text, so whatever format
     * the game supplies is passed on unchanged.
     */
    private String  m_gameRoleBalance;              //当前角色金额
    private String  m_vipLevel;                     //当前VIP等级
    private String  m_gameRoleLevel;                //当前用户等级
    private String  m_partyName;                    //所在工会
    private String  m_roleCreateTime;               //角色创建时间
    private String  m_partyId;                      //工会id
    private String  m_gameRoleGender;               //角色性别
    private String  m_gameRolePower;                //角色战力
    private String  m_partyRoleId;                  //角色在工会中的id
    private String  m_partyRoleName;                //角色在工会中的名称
    private String  m_professionId;                 //角色职业id
    private String  m_profession;                   //角色职业名称
    /**
     * A single string, so a list of friends has to be serialized by the caller before it is set.
     */
    private String  m_friendlist;                   //好友关系
    /**
     * The only field that BLPay.pay does not copy into the payment library's role object.
     */
    private String  m_diamond;                      //钻石数量

    public void setServerID(String serverID) {
        this.m_serverID = serverID;
    }      //设置服务器ID

    public void setServerName(String serverName) {
        this.m_serverName = serverName;
    }    //设置服务器名称

    public void setGameRoleName(String roleName) {
        this.m_gameRoleName = roleName;
    }  //设置角色名称

    public void setGameRoleID(String roleID) {
        this.m_gameRoleID = roleID;
    }        //设置角色ID

    /**
     * Writes m_gameRoleBalance even though the method name is shorter; getGameBalance reads the
     * same field.
     */
    public void setGameBalance(String gameBalance) {
        this.m_gameRoleBalance = gameBalance;
    }  //设置当前角色余额

    public void setVipLevel(String vipLevel) {
        this.m_vipLevel = vipLevel;
    }          //设置VIP等级

    /**
     * Stores into m_gameRoleLevel; BLPay forwards this value as the library's game role level.
     */
    public void setGameUserLevel(String gameUserLevel) {
        this.m_gameRoleLevel = gameUserLevel;
    }    //设置当前用户等级

    public void setPartyName(String partyName) {
        this.m_partyName = partyName;
    }               //设置当前角色所在公会

    public void setRoleCreateTime(String roleCreateTime) {
        this.m_roleCreateTime = roleCreateTime;
    }          //设置角色创建时间

    /**
     * Guild id, kept apart from m_partyName; the two are set separately and nothing checks that
     * they match.
     */
    public void setPartyId(String partyId) {
        this.m_partyId = partyId;
    }

    public void setGameRoleGender(String gameRoleGender) {
        this.m_gameRoleGender = gameRoleGender;
    }      //设置角色性别

    public void setGameRolePower(String gameRolePower) {
        this.m_gameRolePower = gameRolePower;
    }      //设置角色战力

    public void setPartyRoleId(String partyRoleId) {
        this.m_partyRoleId = partyRoleId;
    }      //设置角色在工会中的id

    public void setPartyRoleName(String partyRoleName) {
        this.m_partyRoleName = partyRoleName;
    }     //设置角色在工会中的名称

    public void setProfessionId(String professionId) {
        this.m_professionId = professionId;
    }         //设置角色职业id

    public void setProfession(String profession) {
        this.m_profession = profession;
    }           //设置角色职业名称

    public void setFriendlist(String friendlist) {
        this.m_friendlist = friendlist;
    }           //设置好友关系

    public void setDiamond(String diamond) {
        this.m_diamond = diamond;
    }               //设置钻石数量




    public String getServerID() {
        return this.m_serverID;
    }      //获取服务器ID

    public String getServerName() {
        return this.m_serverName;
    }    //获取服务器名称

    public String getGameRoleName() {
        return this.m_gameRoleName;
    }  //获取角色名称

    public String getGameRoleID() {
        return this.m_gameRoleID;
    }        //获取角色ID

    public String getGameBalance() {
        return this.m_gameRoleBalance;
    }  //获取当前角色余额

    public String getVipLevel() {
        return this.m_vipLevel;
    }          //获取VIP等级

    public String getGameUserLevel() {
        return this.m_gameRoleLevel;
    }    //获取当前用户等级

    public String getPartyName() {
        return this.m_partyName;
    }               //获取当前角色所在公会

    public String getRoleCreateTime() {
        return this.m_roleCreateTime;
    }          //获取角色创建时间

    public String getPartyId() {
        return this.m_partyId;
    }

    public String getGameRoleGender() {
        return this.m_gameRoleGender;
    }      //获取角色性别

    public String getGameRolePower() {
        return this.m_gameRolePower;
    }     //获取角色战力

    public String getPartyRoleId() {
        return this.m_partyRoleId;
    }      //获取角色在工会中的id

    public String getPartyRoleName() {
        return this.m_partyRoleName;
    }     //获取角色在工会中的名称

    public String getProfessionId() {
        return this.m_professionId;
    }         //获取角色职业id

    public String getProfession() {
        return this.m_profession;
    }           //获取角色职业名称

    public String getFriendlist() {
        return this.m_friendlist;
    }           //获取好友关系

    public String getDiamond() {
        return this.m_diamond;
    }               //获取钻石数量


}
