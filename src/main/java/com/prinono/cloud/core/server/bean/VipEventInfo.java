/*
 * Serializable holder with the same limited-time VIP offer fields as ActVipTimeLimitInfo plus
 * countinfo; toString prints every field, with countinfo last.
 */
package com.prinono.cloud.core.server.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure and any field
 * change makes earlier serialized copies unreadable.
 */
public class VipEventInfo implements Serializable {

    public int act_vip_off;   //0 关闭限时购功能 1 开启限时购功能
    public long countdown;
    public long nowtime;

    public String imgurl;
    public int aid; //活动唯一识别号,奖励领取时需要回传
    public int jumptype; //0 点击跳转 1 无跳转
    public String jumppath; //jumptype==0时,app跳转path
    public int activitytype;
    public int counttype; //0 表示隐藏倒计时 1表示显示倒计时 2表示不显示数字仅显示image
    public String countcolor;
    public String counttext;

    public int productid;
    public String countinfo;
    /**
     * Starts empty rather than null for newly constructed instances.
     */
    public List<Integer> productids = new ArrayList<>();


    @Override
    public String toString() {
        return "VipEventInfo{" +
                "act_vip_off=" + act_vip_off +
                ", countdown=" + countdown +
                ", nowtime=" + nowtime +
                ", imgurl='" + imgurl + '\'' +
                ", aid=" + aid +
                ", jumptype=" + jumptype +
                ", jumppath='" + jumppath + '\'' +
                ", activitytype=" + activitytype +
                ", counttype=" + counttype +
                ", countcolor='" + countcolor + '\'' +
                ", counttext='" + counttext + '\'' +
                ", productid=" + productid +
                ", productids=" + productids +
                ", countinfo='" + countinfo + '\'' +
                '}';
    }
}
