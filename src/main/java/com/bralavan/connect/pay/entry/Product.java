/*
 * A serializable record describing one purchasable product: its id, name and image, prices held
 * both as ints and as floats, display titles and flags, and a Google Pay product id. Equality and
 * hashing use productid alone, so a product can be found in sets and maps by its id whatever its
 * other fields hold.
 */
package com.bralavan.connect.pay.entry;

import java.io.Serializable;
import java.util.Objects;

public class Product implements Serializable {
    /**
     * Fixed, so that serialized data keeps matching this class while its fields stay compatible.
     */
    private final static long serialVersionUID = 1L;

    // 商品id
    public int productid;

    // 商品名称
    public String productname;

    // 商品图片
    public String imageurl;

    /**
     * price and priceyuan are stored separately, and nothing here derives one from the other.
     */
    public int price;

    public int period;

    public String periodunit;

    // 商品优惠金额
    public float discount;

    // 商品支付金额
    public int actualprice;

    // 商品支付金额
    public float actualpriceyuan;

    public float priceyuan;

    // 商品备注
    public String remark;

    // 卡片名称
    public String cardtitle;

    /**
     * cardtitle2, downtitle and subtitle are plain text fields with no logic attached to them
     * here.
     */
    public String cardtitle2;

    public String downtitle;

    // 金额备注
    public String pricetitle;

    public String subtitle;

    // googlePay
    public String googlepid = "";

    public int viptype;

    /**
     * viptype, pType, showtitle and showprice are plain ints that default to 0.
     */
    public int pType;

    public int showtitle;

    public int showprice;


    /**
     * Two products with the same productid are equal even if their price or names differ. For
     * example, id 3 at price 10 equals id 3 at price 20.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Product product = (Product) o;
        return productid == product.productid;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, to keep the two consistent.
        return Objects.hash(productid);
    }

    @Override
    public String toString() {
        // Prints every field, including nulls, which appear as null inside the quotes.
        return "Product{" +
                "productid=" + productid +
                ", productname='" + productname + '\'' +
                ", imageurl='" + imageurl + '\'' +
                ", price=" + price +
                ", period=" + period +
                ", periodunit='" + periodunit + '\'' +
                ", discount=" + discount +
                ", actualprice=" + actualprice +
                ", actualpriceyuan=" + actualpriceyuan +
                ", priceyuan=" + priceyuan +
                ", remark='" + remark + '\'' +
                ", cardtitle='" + cardtitle + '\'' +
                ", cardtitle2='" + cardtitle2 + '\'' +
                ", downtitle='" + downtitle + '\'' +
                ", pricetitle='" + pricetitle + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", googlepid='" + googlepid + '\'' +
                ", viptype=" + viptype +
                ", pType=" + pType +
                ", showtitle=" + showtitle +
                ", showprice=" + showprice +
                '}';
    }
}
