package channel;

/**
 * Record/execute state of one player window: 0 idle, 1 recording stopped, 2 recording, 3 paused,
 * 4 resumed; 11 execution stopped, 12 executing, 13 paused, 14 resumed, 15 finished. duration counts
 * recorded seconds; code names the running execution (its file).
 */
public class RecordStatus {
    public int state;
    public String fileId = "";
    public String code = "";
    public int duration;
    public int executeTimes;
}
