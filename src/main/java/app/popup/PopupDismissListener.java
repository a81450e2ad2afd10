package app.popup;

/**
 * PopupCallback that does nothing until a subclass overrides the events it wants (usually
 * onShow or onDismiss).
 */
public class PopupDismissListener extends PopupCallbackAdapter {
}
