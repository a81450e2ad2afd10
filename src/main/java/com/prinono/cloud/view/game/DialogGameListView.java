/*
 * Shows a bottom sheet that lists the games of each online device, grouped under a header entry
 * per device and ending with a blank entry. Long-pressing a regular game opens a delete menu,
 * which asks the device controller to delete it. Tapping launch records an analytics event and
 * opens PreviewActivity for that device and game. The join button tries to open an external app by
 * URI and otherwise copies a group value to the clipboard. dismiss also hides the view and
 * notifies the listener.
 */
package com.prinono.cloud.view.game;

import app.util.AppContext;
import app.util.ToastUtils3;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.playstream.R;
import com.prinono.cloud.core.AppConfig;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.core.device.GamePlayer;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.prinono.cloud.view.game.tab.TabGameAdapter;
import com.prinono.cloud.view.preview.PreviewActivity;
import com.lxj.xpopup.core.BottomPopupView;
import com.safedk.android.utils.Logger;

import app.cloud.holder.LinkCoreManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.Analytics;

public class DialogGameListView extends BottomPopupView {
    public static final String TAG = "DialogGameListView--";
    public TabGameAdapter adapter;
    public OnGameListListener listener;
    /**
     * Fetched from LinkCoreManager once in the constructor; loadGameList re-reads its
     * online-device list on every access.
     */
    public DeviceController deviceRegistry;

    public List<String> names = new ArrayList<>();

    public DialogGameListView(@NonNull Context context, OnGameListListener listener) {
        super(context);
        this.listener = listener;
        deviceRegistry = LinkCoreManager.getInstance().getDeviceController();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        this.loadGameList();
        setItemListeners();

    }
    /**
     * Builds one flat list. For each device whose isOnline flag is set, it adds a HeaderPlayer
     * with the device's name, game count and id, followed by that device's games. The header uses
     * game id 1711276032 and is added only when the controller holds a GamePlayer with that id and
     * a non-null link for the device. Device games with that id are skipped. For example, an
     * online device with games 5 and 1711276032 and a linked player yields the header, then game
     * 5.
     */
    public final void loadGameList() {
        int deviceCount = deviceRegistry.getOnlineDevices().size();
        List<GamePlayer> players = new ArrayList<>();
        for (int i = 0; i < deviceCount; i++) {
            if (deviceRegistry.getOnlineDevices().get(i).isOnline) {
                List<GamePlayer> players1 = new ArrayList<>();
                GamePlayer.HeaderPlayer header = new GamePlayer.HeaderPlayer();
                header.playerName = deviceRegistry.getOnlineDevices().get(i).deviceName;
                // size counts every game of the device, including any with the header's id that
                // the loop below skips.
                header.size = deviceRegistry.getOnlineDevices().get(i).getGamePlayers().size();
                header.expand = true;
                header.deviceId = deviceRegistry.getOnlineDevices().get(i).deviceId;
                header.gameId = 1711276032;
                GamePlayer player = (GamePlayer) DeviceController.getPlayer(header.deviceId,1711276032);
                if(player!=null && player.link!=null){
                    players1.add(header);
                }
                for (GamePlayer player1 : deviceRegistry.getOnlineDevices().get(i).getGamePlayers()) {
                    if(player1.gameId == 1711276032){
                        continue;
                    }
                    players1.add(player1);
                }
                players.addAll(players1);
            }
        }
        // A trailing entry with an empty name and the same id is always appended, even when no
        // device is online.
        GamePlayer player = new GamePlayer();
        player.playerName = "";
        player.gameId = 1711276032;
        players.add(player);

        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.gameListRecyclerView);

        // A new adapter is created on each call, so setItemListeners must run after this to attach
        // to the current adapter.
        adapter = new TabGameAdapter(getContext());
        adapter.setNewData(players);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    public void setItemListeners() {
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The Player comes from the long-pressed view's tag. A tag that is not a
                // GamePlayer gets no menu.
                Player player = (Player) view.getTag();
                if (player instanceof GamePlayer) {
                    GamePlayer gamePlayer = (GamePlayer) player;
                    // No delete menu for entries with this special game id
                    if(gamePlayer.gameId == 1711276032){
                        return false;
                    }
                    DialogFactory.showDeleteGameMenu((Activity) getContext(),
                            view,gamePlayer.gameId, new DialogDeleteGameMenu.OnDeleteListener() {
                                @Override
                                public void onDelete() {
                                        // Only sends the delete query. The list is not rebuilt
                                        // here, so the item stays until loadGameList runs again.
                                        LinkCoreManager.getInstance().getDeviceController().queryDeleteGame(gamePlayer.deviceId,gamePlayer.gameId);
                                }
                            });
                }
                // Returning false leaves the long press unconsumed on every path.
                return false;
            }
        });
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.launch) {
            if (view.getId() == R.id.launch) {
                Object tag = view.getTag(R.id.item);
                if (tag instanceof GamePlayer) {
                    GamePlayer gamePlayer = (GamePlayer) tag;
                    int gameId = gamePlayer.gameId;
                }
            }

            // The GamePlayer comes from the R.id.item tag. The launch passes its device id, player
            // index and game id, with 3 and false as fixed arguments.
            GamePlayer player = (GamePlayer) view.getTag(R.id.item);

            Analytics.getInstance().track("enter_game_from_gamelist", new HashMap<String, String>() {
                {
                    put("gameid",""+player.gameId);
                }
            });

           PreviewActivity.start2((Activity) this.getContext(),player.deviceId, player.playerIndex, 3, player.gameId,false);
            // The overridden dismiss also calls listener.onDismiss.
            dismiss();
        }
        if (view.getId() == R.id.join_game_qq) {
            Analytics.getInstance().track("join_game_qq", null);
            DialogGameListView.copyQqGroup((Activity) this.getContext());
        }
    }

    public interface OnGameListListener {
        void onItemAction(String sn, int position);

        void onDismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.game_list_pop_view;
    }


    /**
     * When the app URI cannot be started, the configured group value is copied to the clipboard as
     * plain text and a toast confirms it.
     */
    public static void copyQqGroup(Activity activity) {
        boolean isOpenQQ = DialogGameListView.openGameApp(activity, AppConfig.settings.gameQQTokenKey);
        if (isOpenQQ) {
        } else {
            ClipboardManager clipboardManager;
            clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText(null, AppConfig.settings.gameQQ);
            clipboardManager.setPrimaryClip(mClipData);
            ToastUtils3.show(AppContext.appContext.getString(R.string.qq_copied));
        }
    }


    /**
     * Builds an intent whose data is gameOpenUri followed by the token. Any exception from
     * starting it, such as no activity handling the URI, makes the result false.
     */
    public static boolean openGameApp(Activity activity, String token) {
        boolean isOpenApp = false;
        Intent intent = new Intent();
        intent.setData(Uri.parse(AppConfig.settings.gameOpenUri + token));
        try {
            safeStartActivity(activity,intent);
            isOpenApp = true;
        } catch (Exception e) {
            isOpenApp = false;
        }

        return isOpenApp;
    }


    /**
     * Logs the call before starting the activity; a null intent is skipped.
     */
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        activity.startActivity(intent);
    }

    /**
     * Besides the normal close, hides the view at once and notifies the listener. The listener is
     * called without a null check, so it must be supplied to the constructor.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        this.setVisibility(View.GONE);
        listener.onDismiss();

    }
}
