package app.input;

/** Receives the left menu's gesture actions (4 release, 5 mid menu, 6 up menu, 7 down menu). */
public interface MenuActionListener {
    void onMenuAction(int action);
}
