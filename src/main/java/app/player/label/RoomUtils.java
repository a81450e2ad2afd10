/*
 * Static helpers for rooms: reading a shared room code from the clipboard and looking it up,
 * checking and labelling players against the current room, building share text, and joining a room
 * by code. Lookup and join requests go through ApiClient on RxHelper schedulers. A found room goes
 * to JoinRoomObserver, whose confirm dialog calls joinRoom in turn. The current-room checks read
 * the room controller from LinkCoreManager at call time.
 */
package app.player.label;

import app.retry.RxHelper;
import app.util.Callbacks;
import app.util.ResourceUtils;
import app.util.ToastUtils3;
import app.network.ApiClient;
import app.network.ApiObserver;
import app.cloud.holder.LinkCoreManager;
import app.config2.ResponseCodes;
import app.room.Room;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.AppConfig;
import com.prinono.cloud.core.device.Player;
import com.safedk.android.utils.Logger;

import clipboard.ClipboardHelper;

public class RoomUtils {
    public static final String TAG = "Room--RoomUtils:";

    /**
     * Any failure while reading or parsing the clipboard is swallowed, and no request is sent
     * unless a code was extracted.
     */
    public static void joinFromClipboard(Activity activity) {
        String str = "";
        CharSequence clip = null;
        try {
            clip =  ClipboardHelper.getText();
        } catch (Throwable throwable) {
        }
        // A null or empty clip becomes empty text, so the parsing below never sees null.
        if (TextUtils.isEmpty(clip)) {
            clip = "";
        }
        try {
            String content = clip.toString();
            // The room code is the word following ": " in the shared text
            if ((content.contains(activity.getString(R.string.i_shared_a_cloud_phone_with_you_in_my_room))
                    && content.contains(": ")) || content.contains(": fj")) {
                // The code starts after the first ": " in the text and ends at the next space.
                // Example: "...: fj12 join" gives trimmed "fj12 join" and code "fj12"; if no space
                // follows the code, nothing is taken.
                String trimmed = content.substring(content.indexOf(": ") + 2);
                int indexSpace = trimmed.indexOf(" ");
                if (indexSpace != -1) {
                    str = trimmed.substring(0, indexSpace);
                }
            }
        } catch (Throwable e) {
        }
        if (!TextUtils.isEmpty(str)) {
            // The lookup is retried under RxHelper.retryPolicy, which joinRoom does not apply.
            ApiClient.getInstance().getRoomByCode(str).compose(RxHelper.schedulers())
                    .compose(RxHelper.retryPolicy()).subscribe(new JoinRoomObserver(activity, str));
        }
    }

    /**
     * False when there is no current room; otherwise the room decides whether the player is
     * authorized.
     */
    public static boolean canManagePlayer(Player player) {
        boolean authorized = false;
        Room currentRoom = LinkCoreManager.getInstance().getDeviceController().getRoomController().getCurrentRoom();
        if (currentRoom != null) {
            authorized = currentRoom.isPlayerAuthorized(player);
        }
        return authorized;
    }

    /**
     * Returns an empty string when no room is current.
     */
    public static String getPlayerLabel(Player player) {
        Room currentRoom = LinkCoreManager.getInstance().getDeviceController().getRoomController().getCurrentRoom();
        return currentRoom != null
                ? currentRoom.getPlayerName2(player) : "";
    }

    /**
     * memberCount is passed as text. The obrinor template is used when ResponseCodes is enabled;
     * otherwise the template also takes the configured website and the bralavan string.
     */
    public static String buildShareText(String roomName, String code,
                                        int memberCount) {
        return ResponseCodes.isEnabled()
                ? ResourceUtils.formatString(
                R.string.share_room_text_obrinor, roomName, code,
                "" + memberCount, ResourceUtils.getString(R.string.obrinor))
                : ResourceUtils.formatString(
                R.string.share_room_text, roomName, code,
                "" + memberCount,
                AppConfig.configInfo.website,
                ResourceUtils.getString(R.string.bralavan));
    }

    /**
     * No current room gives false. Any room model other than 2 allows joining, and model 2 defers
     * to hasPermission for the target admin uid.
     */
    public static boolean canJoinRoom(String targetRoomAdminUid) {
        Room currentRoom = LinkCoreManager.getInstance().getDeviceController().getRoomController().getCurrentRoom();
        if (currentRoom == null) {
            return false;
        }
        if (currentRoom.model != 2) {
            return true;
        }
        return currentRoom.hasPermission(targetRoomAdminUid);
    }

    /**
     * The callback receives 0 on success and 3 on a failed response or error. A success also shows
     * a toast and opens an activity with a tab extra of 1.
     */
    public static void joinRoom(final Activity activity, String roomCode,
                                final Callbacks.Action1<Integer> callback) {
        ApiClient.getInstance().joinRoomByCode(roomCode)
                .compose(RxHelper.schedulers())
                .subscribe(new ApiObserver<ApiResponse>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils3.show(ResourceUtils.getString(R.string.join_fail));
                        callback.invoke(3);
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            ToastUtils3.show(ResourceUtils.getString(R.string.join_success));
                            callback.invoke(0);
                            Intent intent = new Intent();
                            intent.putExtra("tab", 1);
                            // The target activity is addressed by class name inside the caller's
                            // own package.
                            intent.setComponent(new ComponentName(activity.getPackageName(),
                                    "com.bralavan.connect.main.MainActivity"));
                            safeStartActivity(activity, intent);
                        } else {
                            ToastUtils3.show(response.message);
                            callback.invoke(3);
                        }
                    }

                    public static void safeStartActivity(Activity activity, Intent intent) {
                        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
                        if (intent == null) {
                            return;
                        }

                        activity.startActivity(intent);
                    }
                });
    }
}
