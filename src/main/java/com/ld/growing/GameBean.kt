package com.ld.growing

/**
 * One clicked package; clickTime and startCount are mutable and change after the click.
 */
internal data class GameBean(

    //  apk 包名
    val packageName: String,
    // 游戏状态
    var status: Int = 0,
    // 点击时间
    var clickTime: Long,
    // 记录点击后，打开 app 的快速切换次数
    var startCount: Int = 0
)
