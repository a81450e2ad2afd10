package com.ld.projectcore.entity;

/**
 * VIP time granted by a redeem code or a watched ad: the VIP type and the minutes added.
 */
public class VipRewardInfo {
    public int viptype;
    public long minutes;

    @Override
    public String toString() {
        return "VipRewardInfo{viptype=" + viptype + ", minutes=" + minutes + '}';
    }
}
