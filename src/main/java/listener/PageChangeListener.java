package listener;

/**
 * A tab title cell told about its page: (index, total count) on select/unselect, and the scroll
 * progress (index, total count, fraction, left-to-right) while pages move.
 */
public interface PageChangeListener {
    void onSelected(int index, int totalCount);

    void onUnselected(int index, int totalCount);

    void onPageScrolled(int index, int totalCount, float fraction, boolean leftToRight);

    void onPageScrollStateChanged(int index, int totalCount, float fraction, boolean leftToRight);
}
