package com.ld.growing

/**
 * Only applyStatus is always present; the other fields may be null.
 */
data class LDAwardResult(
    // -1: signed 用户已签到 0:unsigned 用户可签到
    val applyStatus: Int,
    // 签到提示
    val prompt: String?,
    // 用户活动后的余额
    val balance: String?,
    // 用户签到流水:
    val serialNumber: String?
)
