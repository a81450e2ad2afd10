package share;

import android.content.Context;
import android.os.Bundle;

import com.ld.playstream.R;
import com.ld.projectcore.base.LDActivity;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.share.ShareDeviceFragment;

/** Opens the share screen for one player. */
public final class ShareHelper {
    private ShareHelper() {
    }

    /** context must be an LDActivity. */
    public static void share(Context context, Player player) {
        Bundle bundle = new Bundle();
        bundle.putInt("Indexemu", player.playerIndex);
        bundle.putString("deviceId", player.deviceId);
        bundle.putString("title", context.getString(R.string.share_to_friend_args, player.disPlayName()));
        ((LDActivity) context).start(ShareDeviceFragment.class, bundle);
    }
}
