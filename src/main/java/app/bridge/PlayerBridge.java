/*
 * Player backend contract: init, a stop that defaults to doing nothing, integer properties, item
 * and status counts, and ActivityCallbacks.
 */
package app.bridge;

import java.util.List;

public interface PlayerBridge {
    void init();

    default void stop() {
    }

    int getIntProperty(String key);

    void putInt(String key, int value);

    void setProperty(String key, int value);

    void reset();

    int getItemCount(String itemType);

    int getStatusCode(String statusType);

    List getItems();

    int countItems(String itemType);

    ActivityCallbacks getCallbacks();
}
