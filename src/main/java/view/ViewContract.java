package view;

/**
 * Marker for views that take part in a screen's view contract (see ui.BindableView).
 */
public interface ViewContract {
}
