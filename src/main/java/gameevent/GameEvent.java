package gameevent;

/**
 * A change of one offerwall game's status (0 not installed, 1 installed, 2 launched, 3 claimed,
 * 4 withdrawn), with the award when it was claimed.
 */
public final class GameEvent {
    private final String packageName;
    private final int status;
    private final AwardEventData awardData;

    public GameEvent(String packageName, int status) {
        this(packageName, status, null);
    }

    public GameEvent(String packageName, int status, AwardEventData awardData) {
        this.packageName = packageName;
        this.status = status;
        this.awardData = awardData;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getStatus() {
        return status;
    }

    public AwardEventData getAwardData() {
        return awardData;
    }

    @Override
    public String toString() {
        return "GameEvent{" + packageName + ", status=" + status + ", award=" + awardData + "}";
    }
}
