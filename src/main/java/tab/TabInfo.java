package tab;

/** One bottom tab: its title and its normal and selected icons. */
public interface TabInfo {
    String getTitle();

    int getIcon();

    int getSelectedIcon();
}
