/*
 * Converts the game's own order and role objects into the payment library's OrderInfo and
 * GameRoleInfo and starts a purchase. It keeps no state beyond its lazily created singleton.
 */
package org.telmefen.sdk;

import android.app.Activity;

import com.datasdk.Payment;
import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.OrderInfo;

import org.telmefen.data.BLGameRoleInfo;
import org.telmefen.data.BLOrderInfo;

public class BLPay {
    private static BLPay sBLPay = null;

    private BLPay() {

    }

    static public BLPay getInstance() {
        if (sBLPay == null) {
            sBLPay = new BLPay();
        }
        return sBLPay;
    }

    /**
     * Both orderInfo and roleInfo are dereferenced straight away, so neither may be null; every
     * role field except the diamond count is copied.
     */
    public void pay(Activity activity, BLOrderInfo orderInfo, BLGameRoleInfo roleInfo) {
        GameRoleInfo gameRole = new GameRoleInfo();
        gameRole.setServerID(roleInfo.getServerID());
        gameRole.setServerName(roleInfo.getServerName());
        gameRole.setGameRoleName(roleInfo.getGameRoleName());
        gameRole.setGameRoleID(roleInfo.getGameRoleID());
        gameRole.setGameRoleLevel(roleInfo.getGameUserLevel());
        gameRole.setVipLevel(roleInfo.getVipLevel());
        gameRole.setGameBalance(roleInfo.getGameBalance());

        gameRole.setPartyName(roleInfo.getPartyName());
        gameRole.setRoleCreateTime(roleInfo.getRoleCreateTime());
        gameRole.setPartyId(roleInfo.getPartyId());
        gameRole.setGameRoleGender(roleInfo.getGameRoleGender());
        gameRole.setGameRolePower(roleInfo.getGameRolePower());
        gameRole.setPartyRoleId(roleInfo.getPartyRoleId());
        gameRole.setPartyRoleName(roleInfo.getPartyRoleName());
        gameRole.setProfessionId(roleInfo.getProfessionId());
        gameRole.setProfession(roleInfo.getProfession());
        gameRole.setFriendlist(roleInfo.getFriendlist());

        OrderInfo order = new OrderInfo();
        order.setCpOrderID(orderInfo.getCpOrderID());
        order.setGoodsName(orderInfo.getGoodsName());
        order.setGoodsDesc(orderInfo.getGoodsDesc());
        order.setCount(orderInfo.getCount());
        // Divides by 100.0 to leave the game's smallest-unit amount, so 600 becomes 6.0 and 99
        // becomes 0.99.
        order.setAmount(orderInfo.getAmount() / 100.0);
        order.setGoodsID(orderInfo.getGoodsID());
        order.setExtrasParams(orderInfo.getExtrasParams());
        // Results arrive through the PayNotifier that BLSDK registers in initDataSdkNotifiers.
        Payment.getInstance().pay(activity, order, gameRole);
    }

    static public String callExFunc(Activity activity, String jsonString) {
        return "";
    }
}
