package app.chat;

/** The room chat service. */
public interface ChatManager {
    boolean isLoggedIn();

    void logout();
}
