package app.push;

/**
 * Events of the push service: its device token and the alias (user id) it is bound to.
 */
public class PushEvents {
    public interface PushListener {
        void onToken(String token);

        void onAddAlias(String alias, String oldAlias);

        void onDelAlias(String token, String newUid);
    }
}
