// Stand-in for the channel SDK's billing (com.datasdk), which is not served by any registry. It
// takes no payment: every order answers unpaid, unless a test has called setPaidForTest(true).
package com.datasdk;

import android.app.Activity;
import android.util.Log;

import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.OrderInfo;

import java.util.UUID;

public class Payment {
    private static final String TAG = "DataSdkPayment";
    private static Payment sInstance;
    private static boolean sPaidForTest = false;

    public static Payment getInstance() {
        if (sInstance == null) {
            sInstance = new Payment();
        }
        return sInstance;
    }

    /** For tests only: makes every later order answer paid, or unpaid again. */
    public static void setPaidForTest(boolean paid) {
        sPaidForTest = paid;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo roleInfo) {
        Log.i(TAG, "pay " + order + " for " + roleInfo);
        if (!sPaidForTest) {
            DataSdk.getInstance().getPayNotifier().onFailed(order.getCpOrderID(), "unpaid", order.getExtrasParams());
            return;
        }
        DataSdk.getInstance().getPayNotifier().onSuccess(UUID.randomUUID().toString(), order.getCpOrderID(), order.getExtrasParams());
    }
}
