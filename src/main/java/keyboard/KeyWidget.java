package keyboard;

/** A key view of the game layer: which key it sends and whether it is being edited. */
public interface KeyWidget {
    boolean isEditing();

    void setEditing(boolean editing);

    int getKeyCode();

    String getKeyName();
}
