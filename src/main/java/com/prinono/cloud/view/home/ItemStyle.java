package com.prinono.cloud.view.home;

/**
 * 列表设备响应操作样式
 */
public enum ItemStyle {
    HOME_SMALL, // 首页小号
    HOME_LARGE, // 首页大号
    ROOM, // 房间
}
