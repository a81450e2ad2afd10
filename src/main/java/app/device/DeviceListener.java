/*
 * Listener for device updates and player-load results, with result codes for failure, success and
 * pending, plus negative not-found and timeout errors.
 */
package app.device;

import java.util.List;

public interface DeviceListener {
    /**
     * 有设备出现变化
     */
    void onDeviceUpdate(String deviceId, int groupMode, String result, int reason, int status);

    void onPlayersLoaded(int reason, int status, List<Integer> indexList);

    int RESULT_FAILURE = 0;

    int RESULT_SUCCESS = 1;

    int RESULT_PENDING = 2;

    // 未找到
    int ERROR_NOT_FOUND = -3000;

    // 超时
    int ERROR_TIMEOUT = -3001;
}
