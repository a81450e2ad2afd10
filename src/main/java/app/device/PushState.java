package app.device;

import com.prinono.cloud.core.device.Player;

/** Where one file push stands for one player: 1 sending, 2 done, 3 failed, 4 timed out. */
public class PushState {
    public Player player;
    public String fileName;
    public int state;
    public Runnable timeoutTask;

    public boolean isPushing() {
        return state == 1;
    }
}
