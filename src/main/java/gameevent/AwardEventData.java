package gameevent;

/** What a claimed offerwall award carries to the list: the award text and whether to show the success dialog. */
public final class AwardEventData {
    private final String message;
    private final boolean showDialog;

    public AwardEventData(String message, boolean showDialog) {
        this.message = message;
        this.showDialog = showDialog;
    }

    public String getMessage() {
        return message;
    }

    public boolean getShowDialog() {
        return showDialog;
    }

    @Override
    public String toString() {
        return "AwardEventData{message=" + message + ", showDialog=" + showDialog + "}";
    }
}
