// Stand-in for the channel SDK (com.datasdk), which is not served by any registry. It keeps the
// order's values by name, so that the SDK's log shows them.
package com.datasdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderInfo {
    private final Map<String, Object> mValues = new LinkedHashMap<>();

    public void setCpOrderID(String v) { mValues.put("cpOrderID", v); }
    public void setGoodsName(String v) { mValues.put("goodsName", v); }
    public void setGoodsDesc(String v) { mValues.put("goodsDesc", v); }
    public void setCount(int v) { mValues.put("count", v); }
    public void setAmount(double v) { mValues.put("amount", v); }
    public void setGoodsID(String v) { mValues.put("goodsID", v); }
    public void setExtrasParams(String v) { mValues.put("extrasParams", v); }

    public String getCpOrderID() {
        return (String) mValues.get("cpOrderID");
    }

    public String getExtrasParams() {
        return (String) mValues.get("extrasParams");
    }

    @Override
    public String toString() {
        return mValues.toString();
    }
}
