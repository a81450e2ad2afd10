/*
 * Serializable record of one award entry made only of public fields with no logic, so every value
 * is whatever the deserializer or caller sets.
 */
package com.ld.projectcore.entity;

import java.io.Serializable;

public class MedalAwardListItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public int id;
    public int couponId;
    public String couponShow;
    //    奖励物品的描述
    public String couponDesc;
    public long minDate;
    public String couponRight;
    public int couponType;
    //    领取条件
    public String activity;
    //    领取状态
    public int status;
    public int viptype;
    //    领取时间
    public String createtime;
    public String rightUnit;
}
