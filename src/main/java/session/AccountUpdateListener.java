package session;

/** Account events from AccountManager; listeners override the ones they need. */
public interface AccountUpdateListener {
    default void onInit(int code) {
    }

    default void onLogin(int code) {
    }

    default void onLogout(int code, String userId) {
    }

    default void onConnect(int code) {
    }

    default void onDisconnect(int code) {
    }

    /** User data changed on the server (changeType: 1 name, 3 password, 4 VIP, 6 account cancelled). */
    default void onUserChanged(int changeType) {
        onAccountChanged(changeType);
    }

    default void onAccountChanged(int changeType) {
    }

    default void onAccountEvent(int code, String message) {
    }

    default void onSessionChanged(int state) {
    }

    default void onStatusChanged(int status) {
    }
}
