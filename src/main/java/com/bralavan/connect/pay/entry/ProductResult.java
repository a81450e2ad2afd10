package com.bralavan.connect.pay.entry;

import java.util.List;

/**
 * One VIP tier with its products (userVip/getVipProductInfoV12), ordered by sort.
 */
public class ProductResult {
    public int sort;
    public int viptype;
    public List<Product> products;

    @Override
    public String toString() {
        return "ProductResult{sort=" + sort + ", viptype=" + viptype + ", products=" + products + '}';
    }
}
