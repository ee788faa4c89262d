/*
 * Plain holder for one purchase request that the game fills and hands to BLPay.pay, which copies
 * each value into the payment library's order. Fields are package-private with public accessors,
 * and nothing is checked when a value is set.
 */
package org.telmefen.data;

public class BLOrderInfo {

    String  m_cpOrderID;        //CP订单号
    String  m_goodsName;        //商品名称
    String  m_goodsDesc;        //商品描述
    /**
     * BLPay divides this by 100.0 before sending, so a value of 648 reaches the library as 6.48;
     * being a double, it also accepts fractional inputs.
     */
    double m_amount;                //商品金额(单位：分)
    String m_goodsID;               //商品ID
    /**
     * Stays 0 when never set and is copied through unchanged.
     */
    int    m_count;                 //商品个数
    /**
     * Free-form text passed straight to the library order without parsing.
     */
    String m_extrasParams;          //扩展信息

    public void setCpOrderID(String cpOrderID) {
        this.m_cpOrderID = cpOrderID;
    }

    public void setGoodsName(String goodsName) {
        this.m_goodsName = goodsName;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.m_goodsDesc = goodsDesc;
    }

    public void setCount(int count) {
        this.m_count = count;
    }

    public void setAmount(double amount) {
        this.m_amount = amount;
    }


    public void setGoodsID(String goodsID) {
        this.m_goodsID = goodsID;
    }

    public void setExtrasParams(String extrasParams) {
        this.m_extrasParams = extrasParams;
    }

    /**
     * 获取CP订单号
     *
     * @return String类型
     */
    public String getCpOrderID() {
        return this.m_cpOrderID;
    }

    /**
     * 获取商品名称
     *
     * @return String类型
     */
    public String getGoodsName() {
        return this.m_goodsName;
    }

    /**
     * 获取商品描述
     *
     * @return String类型
     */
    public String getGoodsDesc() {
        return this.m_goodsDesc;
    }

    /**
     * 获取商品个数
     *
     * @return int类型
     */
    public int getCount() {
        return this.m_count;
    }

    /**
     * 获取商品金额（单位，分）
     *
     * @return double类型
     */
    public double getAmount() {
        return this.m_amount;
    }

    /**
     * 获取商品ID
     *
     * @return String类型
     */
    public String getGoodsID() {
        return this.m_goodsID;
    }

    /**
     * 获取扩展信息
     *
     * @return String类型
     */
    public String getExtrasParams() {
        return this.m_extrasParams;
    }
}
