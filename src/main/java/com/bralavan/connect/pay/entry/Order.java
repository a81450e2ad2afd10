package com.bralavan.connect.pay.entry;

/**
 * A VIP order created by the server (userVip/createVipOrder).
 */
public class Order {
    public long id;
    public String orderno;
    public int productid;
    public int actualprice;

    @Override
    public String toString() {
        return "Order{id=" + id + ", orderno='" + orderno + "', productid=" + productid + ", actualprice=" + actualprice + '}';
    }
}
