package permission;

/**
 * Given to a rationale: execute() goes on with the system request, cancel() gives it up (the
 * request then reports its permissions as denied).
 */
public interface PermissionExecutor {
    void execute();

    void cancel();
}
