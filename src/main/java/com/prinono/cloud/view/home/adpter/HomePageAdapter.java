/*
 * Shows a grid of cloud player tiles in a RecyclerView, one ItemViewHolder per Player, plus a
 * placeholder tile for adding a new one. updatePlayers replaces the list and requests a full
 * rebind. onBindViewHolder then sets tags and click handlers and, for real players, runs the name,
 * background, room, icon and status binders in turn. Every click goes to one OnItemClickListener
 * with an action string such as "item", "menu", "info", "button", "share" or "add". The status
 * binder may start a Handler loop that raises a boot percentage every 100 ms, keeping per-player
 * counters in bootProgresses and the pending Runnable in progressRunnables.
 */
package com.prinono.cloud.view.home.adpter;

import app.util.AppContext;
import app.util.ResourceUtils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.player.util.BitmapCache;
import app.player.util.PlayerGroupUtils;

import com.ld.playstream.R;
import com.ld.playstream.databinding.ItemHomeVideo2Binding;
import com.prinono.cloud.core.device.LinkInfo;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.home.ItemStyle;
import com.prinono.cloud.view.home.VideoStatusHomeItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.log.Logger2;

public class HomePageAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    public static final String TAG = "Home--HomePageAdapter::";

    /**
     * Receives every tile click: the tile's root view, the view that was tapped, an action string
     * and the Player bound to that tile.
     */
    public interface OnItemClickListener {
        void onItemAction(View holder, View view, String item, Player player);
    }

    public OnItemClickListener itemClickListener;

    public interface OnDataSetChangedListener {
        void onDataSetChanged();
    }

    public OnDataSetChangedListener dataSetListener;

    public Activity activity;
    /**
     * Compared against fixed values in the binders. With 3 or 5, Windows players get monitor
     * labels. With 6, the small settings button and share flag are hidden and the border shows
     * only for the selected player.
     */
    public int mode;
    public int columnCount;

    /**
     * Compared by reference in bindStatusIcons when mode is 6. Setting it does not rebind, so
     * tiles change only on their next bind.
     */
    public Player selectedPlayer;
    public ItemStyle itemStyle;
    /**
     * Read once per holder in onCreateViewHolder to fix the tile shape, and on every bind through
     * isLandscape.
     */
    public String aspectRatio = "16:9";
    public List<Player> players = new ArrayList<>();
    /**
     * The boot percentage currently shown for each player, advanced by the Runnable built in
     * startBootProgress.
     */
    public Map<Player, Integer> bootProgresses = new HashMap<>();
    /**
     * The last boot Runnable posted for each player, kept so cancelBootProgress can remove it from
     * the handler.
     */
    public Map<Player, Runnable> progressRunnables = new HashMap<>();

    /**
     * Created in the constructor, so boot progress callbacks run on the looper of the thread that
     * built the adapter.
     */
    public Handler handler;

    public HomePageAdapter(Activity screenActivity, int mode, ItemStyle itemStyle, int columnCount, String aspectRatio) {
        this.activity = screenActivity;
        this.mode = mode;
        this.itemStyle = itemStyle;
        this.columnCount = columnCount;
        this.aspectRatio = aspectRatio;
        handler = new Handler();
        // Stable ids come from getItemId, so after notifyDataSetChanged RecyclerView can keep the
        // views of players whose id hash is unchanged.
        setHasStableIds(true);
    }

    private void dispatchItemClick(ItemViewHolder holder, Player item, View view) {
        if (itemClickListener != null) itemClickListener.onItemAction(holder.itemView, view, "item", item);
    }

    private void dispatchMenuClick(ItemViewHolder holder, Player item, View view) {
        if (itemClickListener != null) itemClickListener.onItemAction(holder.itemView, view, "menu", item);
    }

    private void dispatchMenuAltClick(ItemViewHolder holder, Player item, View view) {
        if (itemClickListener != null) itemClickListener.onItemAction(holder.itemView, view, "menu", item);
    }

    private void dispatchInfoClick(ItemViewHolder holder, Player item, View view) {
        if (itemClickListener != null) itemClickListener.onItemAction(holder.itemView, view, "info", item);
    }

    private void dispatchInfoAltClick(ItemViewHolder holder, Player item, View view) {
        if (itemClickListener != null) itemClickListener.onItemAction(holder.itemView, view, "info", item);
    }

    private void dispatchButtonClick(ItemViewHolder holder, Player item, View view) {
        if (itemClickListener != null) itemClickListener.onItemAction(holder.itemView, view, "button", item);
    }

    /**
     * Reports the placeholder layout as the tapped view, whatever view is passed in.
     */
    private void dispatchAddClick(ItemViewHolder holder, Player item, View view) {
        if (itemClickListener != null) itemClickListener.onItemAction(holder.itemView, holder.binding.newlyAddedLayout, "add", item);
    }

    private void dispatchShareClick(ItemViewHolder holder, Player item, View view) {
        if (itemClickListener != null) itemClickListener.onItemAction(holder.itemView, view, "share", item);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so one constant type is returned.
        return 1000;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Player player = players.get(position);
        Logger2.formatAndLog(TAG, "onBindViewHolder holder: %s viewId: %s player ===> %s", holder.hashCode(), holder.binding.video.hashCode(), player);

        // 保存引用并绑定事件
        holder.player = player;
        // These tags let code that holds only the item view recover its Player and holder.
        // onViewRecycled clears them.
        holder.itemView.setTag(R.id.item, player);
        holder.itemView.setTag(R.id.holder, holder);
        bindClickListeners(holder, player);

        // A placeholder shows only the add layout. The normal tile content is hidden so a recycled
        // holder does not keep the previous player's content.
        if (player instanceof Player.AddPlaceholderPlayer) {
            holder.binding.mainContainer.setVisibility(View.GONE);
            holder.binding.newlyAddedLayout.setVisibility(View.VISIBLE);

            bindPlaceholder(holder, player);
        } else {
            holder.binding.mainContainer.setVisibility(View.VISIBLE);
            holder.binding.newlyAddedLayout.setVisibility(View.GONE);
            // The placeholder path hides the bottom title, so it has to be shown again when the
            // holder is rebound to a real player.
            holder.binding.bottomTitle.setVisibility(View.VISIBLE);

            bindNames(holder, player);
            bindBackground(holder);
            bindRoomIndicator(holder, player);
            bindStatusIcons(holder, player);
            bindStatus(holder, player);
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent. The wrapper's ConstraintLayout ratio is then set from
        // aspectRatio. Holders that already exist keep the ratio they were built with if
        // aspectRatio changes later.
        ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_home_video2, null, false));

        ConstraintLayout.LayoutParams l = (ConstraintLayout.LayoutParams) (holder.binding.wrapper.getLayoutParams());
        l.dimensionRatio = aspectRatio;
        return holder;
    }

    @Override
    public void onViewRecycled(@NonNull ItemViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder != null) {
            holder.itemView.setTag(R.id.item, null);
            holder.itemView.setTag(R.id.holder, null);
        }
        Logger2.formatAndLog(TAG, "onViewRecycled holder: %s", holder.hashCode());
    }

    /**
     * Looks up the cached frame for the player and rotates it to match the tile. A portrait frame
     * is turned -90 degrees for a 16:9 tile, and a landscape frame 90 degrees for any other ratio.
     * When nothing is cached it returns false and leaves the ImageView untouched.
     */
    public boolean bindDeviceImage(ImageView imageView, Player player) {
        BitmapCache.CachedBitmap cachedBitmap = BitmapCache.getBitmap(player.getPlayerId());
        if (cachedBitmap != null) {
            Bitmap b = cachedBitmap.bitmap;
            if (isLandscape()) {
                if (!cachedBitmap.landscape) {
                    b = BitmapCache.rotate(b, -90);
                }
            } else {
                if (cachedBitmap.landscape) {
                    b = BitmapCache.rotate(b, 90);
                }
            }
            imageView.setImageBitmap(b);
            return true;
        }

        return false;
    }

    public final void cancelBootProgress(ItemViewHolder holder, Player player) {
        // Removes the player's pending boot Runnable, if there is one, so that only one counting
        // loop runs per player.
        handler.removeCallbacks(progressRunnables.get(player));
    }

    /**
     * Shows a boot percentage that rises by 1 every 100 ms from a start value toward
     * player.bootProgress. With a target of 94 it starts at 50, the first run shows 51, and it
     * reaches 94 after 44 ticks, about 4.4 s. Any other target starts at 0, so a target of 50
     * takes 50 ticks.
     */
    public final void startBootProgress(ItemViewHolder holder, Player player) {
        int startProgress = 0;
        if (player.bootProgress == 50) {
            startProgress = 0;
        } else {
            if (player.bootProgress == 94) {
                startProgress = 50;
            } else {
                startProgress = 0;
            }
        }
        bootProgresses.put(player, startProgress);

        // Any earlier loop for this player is stopped before the new one is registered and posted.
        handler.removeCallbacks(progressRunnables.get(player));
        int p = bootProgresses.get(player);

        holder.binding.videoStatusView.showMessage(itemStyle, isLandscape(), AppContext.context.getString(R.string.starting_booting_with_progress, p + "%"), false, 0);

        Runnable r = new Runnable() {
            @Override
            public void run() {
                // Stops the loop once the holder has been rebound to another player, so stale
                // progress is not drawn on it.
                if (holder.player != player) return;
                int progess = bootProgresses.get(player);
                if (progess < 100) {
                    progess++;
                }

                bootProgresses.put(player, progess);
                holder.binding.videoStatusView.showMessage(itemStyle, isLandscape(), AppContext.context.getString(R.string.starting_booting_with_progress, progess + "%"), false, 0);

                // The target is read from the player on every tick, so raising bootProgress on the
                // same object extends the count. Once the count reaches the target, nothing more
                // is posted.
                if (progess < player.bootProgress) {
                    handler.postDelayed(this, 100);
                }
            }
        };

        progressRunnables.put(player, r);
        handler.post(progressRunnables.get(player));
    }

    /**
     * Copies the given list into the adapter's own list, requests a full rebind, and only then
     * notifies dataSetListener.
     */
    public void updatePlayers(List<Player> players) {
        this.players.clear();
        this.players.addAll(players);
        notifyDataSetChanged();

        Logger2.formatAndLog(TAG, "onDataSetChangedComplete ==> hasOnePlayerOnline:%s", hasOnlinePlayer(players));
        if (dataSetListener != null) dataSetListener.onDataSetChanged();
    }

    /**
     * Listeners are reset on every bind so each lambda captures the player shown now. The small
     * settings and title views report the same actions as their large counterparts.
     */
    public final void bindClickListeners(@NonNull ItemViewHolder holder, Player player) {
        holder.itemView.setOnClickListener((v) -> {
            dispatchItemClick(holder, player, v);
        });

        holder.binding.itemSettingBig.setOnClickListener((v) -> {
            dispatchMenuClick(holder, player, v);
        });

        holder.binding.itemSettingSmall.setOnClickListener((v) -> {
            dispatchMenuAltClick(holder, player, v);
        });

        holder.binding.itemTitleBig.setOnClickListener((v) -> {
            dispatchInfoClick(holder, player, v);
        });

        holder.binding.itemTitleSmall.setOnClickListener((v) -> {
            dispatchInfoAltClick(holder, player, v);
        });

        holder.binding.videoStatusView.getStatusButton().setOnClickListener((v) -> {
            dispatchButtonClick(holder, player, v);
        });

        holder.binding.shareFlag.setOnClickListener((v) -> {
            dispatchShareClick(holder, player, v);
        });

        holder.binding.newlyAddedLayout.setOnClickListener((v) -> {
            dispatchAddClick(holder, player, v);
        });
    }

    public void setDataSetListener(OnDataSetChangedListener listener) {
        this.dataSetListener = listener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSelectedPlayer(Player selectedPlayer) {
        this.selectedPlayer = selectedPlayer;
    }

    /**
     * Chooses the landscape or portrait tile background drawable based on isLandscape.
     */
    public final void bindBackground(@NonNull ItemViewHolder holder) {
        if (isLandscape()) {
            holder.binding.videoBg.setBackgroundResource(R.drawable.bg_home_item_land);
        } else {
            holder.binding.videoBg.setBackgroundResource(R.drawable.bg_home_item_port);
        }
    }

    /**
     * Windows players get a label from PlayerGroupUtils: the monitor label when mode is 3 or 5,
     * the player label otherwise. Other players use disPlayName. Both titles are filled, so only
     * their visibility depends on itemStyle.
     */
    public final void bindNames(@NonNull ItemViewHolder holder, Player player) {
        // 设备名称
        if (player.isWindows()) {
            boolean isPlayerGroupMode = mode == 5 ? true : false;
            boolean isOperationGroupMode = mode == 3 ? true : false;

            if (isPlayerGroupMode || isOperationGroupMode) {
                holder.binding.itemTitleBig.setText(PlayerGroupUtils.buildMonitorLabel(player));
                holder.binding.itemTitleSmall.setText(PlayerGroupUtils.buildMonitorLabel(player));
            } else {
                holder.binding.itemTitleBig.setText(PlayerGroupUtils.buildPlayerLabel(player, false));
                holder.binding.itemTitleSmall.setText(PlayerGroupUtils.buildPlayerLabel(player, false));
            }
        } else {
            holder.binding.itemTitleBig.setText(player.disPlayName());
            holder.binding.itemTitleSmall.setText(player.disPlayName());
        }

        if (itemStyle == ItemStyle.HOME_LARGE) {
            holder.binding.titleBig.setVisibility(View.VISIBLE);
            holder.binding.titleSmall.setVisibility(View.GONE);
        } else {
            holder.binding.titleBig.setVisibility(View.GONE);
            holder.binding.titleSmall.setVisibility(View.VISIBLE);
        }

        if (mode == 6) {
            holder.binding.itemSettingSmall.setVisibility(View.GONE);
        } else {
            holder.binding.itemSettingSmall.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public long getItemId(int position) {
        Player item = players.get(position);
        // The id is the hash of the player id, so a new Player object with the same id keeps the
        // same view.
        return item.getPlayerId().hashCode();
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public ItemStyle getItemStyle() {
        return itemStyle;
    }

    public List<Player> getPlayers() {
        return players;
    }

    /**
     * Hides the share flag and title, and sizes the add text by style: 13 sp for HOME_LARGE, 11 sp
     * otherwise.
     */
    public final void bindPlaceholder(@NonNull ItemViewHolder holder, Player player) {
        holder.binding.shareFlag.setVisibility(View.GONE);
        holder.binding.bottomTitle.setVisibility(View.GONE);
        holder.binding.newlyAddedLayout.setVisibility(View.VISIBLE);
        holder.binding.newlyAddedLayout.setTag(R.id.item, player);

        if (itemStyle == ItemStyle.HOME_LARGE) {
            holder.binding.newlyAddedTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        } else {
            holder.binding.newlyAddedTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
        }
    }

    /**
     * Windows players show the border and the Windows flag image. Other players show a text pair
     * for types 0 and 1, a flag image for type 5, and no flag for any other type.
     */
    public final void bindStatusIcons(@NonNull ItemViewHolder holder, Player player) {
        View borderView = holder.binding.borderViewWin;
        ImageView infoFlag = holder.binding.infoFlag;
        View infoFlagContainer = holder.binding.infoFlagContainer;
        TextView infoFlag1 = holder.binding.infoFlag1;
        TextView infoFlag2 = holder.binding.infoFlag2;
        // 窗口边框
        if (player.isWindows()) {
            borderView.setVisibility(View.VISIBLE);
            infoFlag.setVisibility(View.VISIBLE);
            infoFlagContainer.setVisibility(View.GONE);
            infoFlag.setImageResource(R.drawable.home_flag_win);
        } else {
            borderView.setVisibility(View.GONE);
            if (player.getPlayerType() == 0) { // 7.0 32bit
                infoFlagContainer.setVisibility(View.VISIBLE);
                infoFlag.setVisibility(View.GONE);
                infoFlag1.setText("7");
                infoFlag2.setText(R.string.int32);
            } else if (player.getPlayerType() == 1) { // 7.0 64bit
                infoFlagContainer.setVisibility(View.VISIBLE);
                infoFlag.setVisibility(View.GONE);
                infoFlag1.setText("7");
                infoFlag2.setText(R.string.int64);
            } else if (player.getPlayerType() == 5) {
                infoFlag.setImageResource(R.drawable.home_flag_9);
                infoFlagContainer.setVisibility(View.GONE);
                infoFlag.setVisibility(View.VISIBLE);
            } else {
                infoFlag.setVisibility(View.GONE);
                infoFlagContainer.setVisibility(View.GONE);
            }
        }

        // In mode 6 the border marks only the selected player, overriding the Windows rule above.
        if (mode == 6) {
            if (player == selectedPlayer) {
                borderView.setVisibility(View.VISIBLE);
            } else {
                borderView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears the previous status first: cancels any boot loop, hides the status view and removes
     * the frame image. Link update states take precedence and return early, which skips the tag
     * update at the end. Otherwise playerStatus decides what is shown.
     */
    public final void bindStatus(@NonNull ItemViewHolder holder, Player item) {
        VideoStatusHomeItemView view = holder.binding.videoStatusView;
        cancelBootProgress(holder, item);

        view.hide();
        holder.binding.videoBg.setImageDrawable(null);

        // 文本显示--升级异常
        if (item.link != null) {
            // 多开器版本过低
            String lowVersionText = AppContext.context.getString(R.string.windows_version_low);
            LinkInfo link = item.link;
            if (link.isAppNeedUpdate) {
                view.showMessage(itemStyle, isLandscape(), AppContext.context.getString(R.string.please_update_app), false, 0);
                return;
            }
            // 多开器版本过低
            else if (link.remoteUpdateStatus == 2) {
                view.showMessage(itemStyle, isLandscape(), Html.fromHtml(lowVersionText), false, 0);
                return;
            }
            // 正在升级中
            else if (link.remoteUpdateStatus == 3) {
                view.showMessage(itemStyle, isLandscape(), AppContext.context.getString(R.string.updating_with_ellipsis), false, 0);
                return;
            }
            // 升级失败
            else if (link.remoteUpdateStatus == 4) {
                view.showMessage(itemStyle, isLandscape(), ResourceUtils.getString(R.string.update_fail), false, 0);
                return;
            }
        }

        // 根据状态更新界面
        switch (item.playerStatus) {
            // Both -1 and -4 show the offline status without an icon.
            case -1:
                view.showStatus(itemStyle, isLandscape(), 0, ResourceUtils.getString(R.string.offline), 0);
                break;
            // 正在启动
            case 0:
                view.showStatus(itemStyle, isLandscape(), R.drawable.ic_room_reboot, ResourceUtils.getString(R.string.starting_up), 0);
                break;
            // A running player shows its cached frame. If none is cached, the background stays
            // empty because it was cleared above.
            case 1: {
                bindDeviceImage(holder.binding.videoBg, item);
                break;
            }
            // 启动中
            case 2: {
                startBootProgress(holder, item);
                break;
            }
            // A bootProgress of 0 shows the plain copying text. A value of 37 shows the copying
            // text with "37%".
            case 3: {
                String progressText = "";
                if (item.bootProgress == 0) {
                    progressText = ResourceUtils.getString(R.string.copying);
                } else {
                    progressText = ResourceUtils.getFormatString(R.string.copying_with_progress, item.bootProgress + "%");
                }
                view.showMessage(itemStyle, isLandscape(), progressText, false, 0);
                break;
            }
            case 4:
                view.showMessage(itemStyle, isLandscape(), ResourceUtils.getFormatString(R.string.creating_with_progress, item.bootProgress + "%"), false, 0);
                break;
            // 加载失败
            case 5: {
                if (item.isWindows()) {
                    view.showMessage(itemStyle, isLandscape(), ResourceUtils.getFormatString(R.string.load_fail_with_code, "10012"), false, 0);
                } else {
                    view.showMessage(itemStyle, isLandscape(), ResourceUtils.getString(R.string.cloud_phone_die), false, 0);
                }
                break;
            }
            case -4:
                view.showStatus(itemStyle, isLandscape(), 0, ResourceUtils.getString(R.string.offline), 0);
                break;
        }

        // Statuses not matched above leave the status view hidden. The tag records the status that
        // was handled.
        view.setTag(item.playerStatus);
    }

    public final void bindRoomIndicator(@NonNull ItemViewHolder holder, Player item) {
        if (item.isInRoom()) {
            holder.binding.shareFlag.setVisibility(View.VISIBLE);
        } else {
            holder.binding.shareFlag.setVisibility(View.GONE);
        }
        // Mode 6 always hides the share flag, whatever the room state.
        if (mode == 6) {
            holder.binding.shareFlag.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true as soon as one player is not offline. An empty list gives false.
     */
    public final boolean hasOnlinePlayer(List<Player> players) {
        for (Player player : players) {
            if (!player.offline()) return true;
        }
        return false;
    }

    /**
     * Only the exact string "16:9" counts as landscape. "16:10" or "9:16" both get portrait
     * handling.
     */
    public boolean isLandscape() {
        return "16:9".equals(aspectRatio);
    }

}
