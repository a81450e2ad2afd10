package app.input;

/** Input of one player, copied by SyncController to the players it syncs. */
public interface PlayerListener {
    void onKeyCode(int keyCode);

    void onText(String text);

    void onRealTimeData(byte[] data);

    void onTouchAction(int action);

    void onScript(String script);

    void onRelease();

    void onTouchMove(int x, int y);
}
