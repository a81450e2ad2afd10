package com.bralavan.connect.pay.entry;

import java.util.List;

/**
 * A pay method offered in one area (userVip/getWjHwPayChannelInfo); MYCARD entries list their
 * sub-channels, whose payNo is sent back when paying.
 */
public class PayAreaSelect {
    public String payName;
    public String payNo;
    public String payIcon;
    public String districtCode;
    public List<PayAreaSelect> subPayChannelList;

    @Override
    public String toString() {
        return "PayAreaSelect{payName='" + payName + "', payNo='" + payNo + "', districtCode='" + districtCode + "', subPayChannelList=" + subPayChannelList + '}';
    }
}
