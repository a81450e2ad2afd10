package app.bridge;

/**
 * PlayerBridge 持有者类
 */
public class BridgeHolder {
    /**
     * Null until setBridge runs; each setBridge replaces the instance for every caller.
     */
    public static PlayerBridge bridge;

    /**
     * 获取 PlayerBridge 实例
     * @return PlayerBridge 实例
     */
    public static PlayerBridge getBridge() {
        return bridge;
    }

    /**
     * 设置 PlayerBridge 实例
     * @param newBridge PlayerBridge 新实例
     */
    public static void setBridge(PlayerBridge newBridge) {
        bridge = newBridge;
    }
}
