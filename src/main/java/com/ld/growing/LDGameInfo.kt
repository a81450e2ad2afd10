/*
 * Describes one advertised game offer and fills placeholder tokens in its link templates. The
 * caller passes a URL template and a placement to replaceUrlArgs, which returns the filled link.
 * Each call reads the device, advertising and user identifiers again.
 */
package com.ld.growing

import com.ld.smile.internal.LDIdentifiers
import com.ld.smile.util.LDDeviceUtils

data class LDGameInfo(
    // 点击跳转地址
    val clickUrl: String?,
    // 可直接下载的链接
    val directLink: String?,
    // 广告 iconUrl
    val iconUrl: String,
    // 安卓跳链
    val isAndroidUrl: String,
    // 广告id
    val offerId: Int,
    // 广告 packageName
    val packageName: String,
    // Partner 国内为 partner 海外为 MD5(id)
    val partner: String,
    // 区域编码
    val regionCode: String,
    // 标题名称
    val titleName: String,

    // 高亮标签文字
    val highlightText: String?,
    // 奖励金额文字
    val awardAmount: String,
    var status: Int = 0
) {
    /**
     * Tokens are swapped in a fixed order. The braced ones are escaped so that the braces match
     * literally. position fills both ldp_position and {placement_id}, and {click_id} gets the
     * current time in milliseconds.
     */
    fun replaceUrlArgs(url: String, position: String): String {
        var result = ""
        try {
            result = url
                .replace("\\{android_id\\}".toRegex(), LDDeviceUtils.getAndroidID())
                .replace("\\{advertising_id\\}".toRegex(), LDIdentifiers.getAdvertId())
                .replace("ldp_adid".toRegex(), offerId.toString())
                .replace("ldp_openid".toRegex(), LDGrowing.getOpenId())
                .replace("ldp_position".toRegex(), position)
                .replace("\\{placement_id\\}".toRegex(), position)
                .replace("\\{click_id\\}".toRegex(), System.currentTimeMillis().toString())
                .replace("ldp_version".toRegex(), LDDeviceUtils.getAppVersionName())
        } catch (e: Exception) {
        }
        // If any lookup or replacement throws, this stays the empty string rather than url.
        return result
    }
}
