/*
 * Feeds a staggered grid of room members' devices from a flat list of Player objects. The list
 * mixes real players with placeholder subclasses for the header, the group titles, empty slots and
 * an add-device tile, and getItemViewType maps each entry to one of five view types. updatePlayers
 * replaces the list and triggers a rebind. onBindViewHolder then sizes and offsets each video card
 * from dimensions computed once in the constructor, sets its type badges and draws its status
 * overlay through bindStatusView. A shared Handler drives the booting percentage animation, and
 * two maps keep each player's progress and runnable so a rebind can cancel it; every click goes to
 * one ItemEventListener.
 */
package com.prinono.cloud.view.room;

import app.log.Logger2;
import app.player.label.RoomUtils;
import app.player.util.BitmapCache;
import app.util.AppContext;
import app.util.DensityUtils2;
import app.util.ResourceUtils;
import app.util.ScreenHelper;
import app.util.ScreenUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ld.playstream.R;
import com.ld.playstream.databinding.ItemRoomAddDeviceBinding;
import com.ld.playstream.databinding.ItemRoomVideoBinding;
import com.prinono.cloud.core.device.LinkInfo;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.core.device.User;
import com.prinono.cloud.core.room.RoomUser;
import com.prinono.cloud.view.home.ItemStyle;
import com.prinono.cloud.view.home.VideoStatusHomeItemView;
import com.prinono.cloud.view.preview.MyVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomGroupAdapter extends RecyclerView.Adapter<RoomGroupAdapter.BaseViewHolder2> {
    public static final String LOG_TAG = "Room--RoomGroupAdapter:";
    /**
     * The values only need to differ from each other. TYPE_FIRST_TITLE and TYPE_TITLE share
     * TitleViewHolder but inflate different layouts.
     */
    public static final int TYPE_HEADER = 0x0A01,TYPE_TITLE =0x0A02,TYPE_FIRST_TITLE =0x0A05,TYPE_VIDEO = 0x0A03,TYPE_ADD_DEVICE = 0x0A04;
    /**
     * Owned by the adapter: updatePlayers copies entries into it, so each adapter position maps to
     * exactly one Player, placeholders included.
     */
    public List<Player> players = new ArrayList<>();
    public DataChangeListener dataChangeListener;
    /**
     * Set once from ScreenHelper.isTablet: true means three columns, false means two.
     */
    public boolean isWideScreen;
    /**
     * itemWidth and itemHeight size the visible card inside a video cell, while videoWidth and
     * videoHeight size the grid cell itself.
     */
    public int itemWidth;
    public int itemHeight;
    public int videoWidth;
    public int videoHeight;
    public int spacingSmall,spacingMedium,spacingLarge,spacingExtraLarge;

    public ItemStyle itemStyle = ItemStyle.ROOM;

    public ItemStyle getItemStyle(){
        return itemStyle;
    }

    public ItemEventListener itemEventListener;

    /**
     * Sizes come from the screen width at construction and are not recomputed here. Example: a
     * phone 1080 px wide where 44 dp is 132 px gets videoWidth 540 and videoHeight 540*9/16 = 303.
     * It gets itemWidth (1080-132)/2 = 474 and itemHeight 474*9/16 = 266, with integer division
     * truncating each step.
     */
    public RoomGroupAdapter(Context context) {
        isWideScreen = ScreenHelper.isTablet(context);
        if (isWideScreen){
            videoWidth = ScreenUtils.getScreenWidth(context)/3;
            videoHeight = videoWidth*9/16;
            // The cast truncates the pixel difference before the integer division by the column
            // count.
            itemWidth = (int) (ScreenUtils.getScreenWidth(context)-DensityUtils2.dp2px(56))/3;
        }else {
            videoWidth = ScreenUtils.getScreenWidth(context)/2;
            videoHeight = videoWidth*9/16;
            itemWidth = (int) (ScreenUtils.getScreenWidth(context)-DensityUtils2.dp2px(44))/2;
        }
        itemHeight = itemWidth*9/16;
        spacingSmall = (int) DensityUtils2.dp2px(6);
        spacingMedium = (int) DensityUtils2.dp2px(12);
        spacingLarge = (int) DensityUtils2.dp2px(16);
        spacingExtraLarge = (int) DensityUtils2.dp2px(24);
    }

    /**
     * The view must already have layout params, as views inflated into a parent do; otherwise
     * getLayoutParams returns null.
     */
    public final void setViewSize(View view,int width,int height){
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    // Counts the shown boot progress up by one percent every 100 ms until it reaches the player's progress
    public final void startBootProgress(VideoViewHolder holder, Player player) {
        // The starting point depends on the target: 94 restarts the count at 50, while 50 or any
        // other value starts at 0. Example: bootProgress 94 shows 50%, then 51% on the first run,
        // and reaches 94% 4.3 s later after 43 more 100 ms steps.
        int startProgress = player.bootProgress == 50 ? 0 : (player.bootProgress == 94 ? 50 : 0);
        bootProgressMap.put(player, startProgress);
        // Removes the runnable still queued for this player before a new one replaces it, so a
        // second start does not leave the earlier counter running.
        handler.removeCallbacks(bootRunnables.get(player));
        int progress = bootProgressMap.get(player);
        // The first frame is drawn at once with the starting value. Unlike the later frames, it
        // uses the adapter's itemStyle and canShowStatus().
        holder.binding.videoStatusView.showMessage(itemStyle, canShowStatus(), AppContext.appContext.getString(R.string.starting_booting_with_progress, progress + "%"), false,0 );
        Runnable bootRunnable = new Runnable() {
            @Override
            public void run() {
                // Stop once the holder has been rebound to another player.
                if (!player.equals(holder.player)) {
                    return;
                }
                int current = bootProgressMap.get(player);
                if (current < 100) {
                    current++;
                }
                bootProgressMap.put(player, current);
                holder.binding.videoStatusView.showMessage(ItemStyle.ROOM, true, AppContext.appContext.getString(R.string.starting_booting_with_progress, current + "%"), false, 0);
                // Reposts only while below the target. A target of 0 or less still shows one step,
                // 1%, and then stops.
                if (current < player.bootProgress) {
                    handler.postDelayed(this, 100);
                }
            }
        };
        // Stored so cancelBootProgress can remove it when the holder is bound again.
        bootRunnables.put(player, bootRunnable);
        // Posted rather than run directly, so the first increment happens on the handler's looper
        // after this call returns.
        handler.post(bootRunnable);
    }

    public int indexOfPlayer(Player player){
        return players.indexOf(player);
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    public void setItemEventListener(ItemEventListener listener){
        this.itemEventListener = listener;
    }

    /**
     * Copies the entries, so later edits to playerList are not seen until the next call.
     * notifyDataSetChanged rebinds every visible row before the listener hears of the change.
     */
    public void updatePlayers(List<Player> playerList) {
        players.clear();
        players.addAll(playerList);
        notifyDataSetChanged();
        if (dataChangeListener != null) {
            dataChangeListener.onDataChanged();
        }
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder2 holder = null;
        switch (viewType){
            case TYPE_HEADER ->{
                // The header is built in code, not inflated, so it receives its layout params
                // here.
                RoomUserHeaderView headerView = new RoomUserHeaderView(parent.getContext());
                holder = new HeaderViewHolder(headerView);
                StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setFullSpan(true);
                holder.itemView.setLayoutParams(params);
            }
            case TYPE_TITLE ->{
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_item_title, parent, false);
                holder = new TitleViewHolder(view);
                StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setFullSpan(true);
                holder.itemView.setLayoutParams(params);
            }
            case TYPE_VIDEO ->{
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_video, parent, false);
                holder = new VideoViewHolder(view);
                StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(videoWidth, videoHeight);
                holder.itemView.setLayoutParams(params);
            }
            case TYPE_ADD_DEVICE -> {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_add_device, parent, false);
                holder = new AddDeviceViewHolder(view);
                StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setFullSpan(true);
                holder.itemView.setLayoutParams(params);
            }
            case TYPE_FIRST_TITLE ->{
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_item_title_first, parent, false);
                holder = new TitleViewHolder(view);
                StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setFullSpan(true);
                holder.itemView.setLayoutParams(params);
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        Player player = players.get(position);
        // Cleared first because holders are recycled. Types that set no click listener below would
        // otherwise keep the previous row's listener.
        holder.itemView.setOnClickListener(null);
        Logger2.formatAndLog(LOG_TAG,"onBindViewHolder position: %s player: %s layoutPosition: %s",position,player,player.layoutPosition);
        switch (getItemViewType(position)){
            case TYPE_HEADER ->{
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                // The lambda passes the header's callback arguments straight to the item event
                // listener.
                headerViewHolder.headerView.setOnItemViewClickListener((b, v, user) -> dispatchHeaderClick(b, v, user));
            }
            case TYPE_TITLE,TYPE_FIRST_TITLE -> {
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                User user = player.user;
                String userName = user.name;
                // Room members show their room display name instead of the plain user name.
                if (user instanceof RoomUser) {
                    RoomUser roomUser = (RoomUser) user;
                    userName = roomUser.displayNameInRoom();
                }
                titleViewHolder.nameView.setText(AppContext.appContext.getString(R.string.who_device, userName));
            }
            case TYPE_VIDEO ->{
                VideoViewHolder videoHolder = (VideoViewHolder) holder;
                // Stored on the holder so a pending boot runnable can tell that this holder now
                // shows a different player.
                videoHolder.player = player;
                videoHolder.itemView.setTag(R.id.item, player);
                videoHolder.itemView.setTag(R.id.holder, holder);
                // The cell keeps videoWidth by videoHeight, and the card inside is itemWidth by
                // itemHeight, offset sideways by updateHorizontalPosition.
                setViewSize(videoHolder.binding.itemLayoutWrapper,itemWidth,itemHeight);
                updateHorizontalPosition(videoHolder,player);
                // Empty slots keep their cell but hide the card. They return before any listener
                // is set, so the reset above leaves them unclickable.
                if (player instanceof Player.EmptyPlaceholderPlayer){
                    videoHolder.binding.itemLayoutWrapper.setVisibility(View.GONE);
                    return;
                }else videoHolder.binding.itemLayoutWrapper.setVisibility(View.VISIBLE);
                videoHolder.binding.name.setText(RoomUtils.getPlayerLabel(player));
                // Each clickable child is tagged with the player so a listener can recover it from
                // the view alone.
                videoHolder.binding.videoStatusView.getStatusButton().setTag(R.id.item, player);
                videoHolder.binding.nameContainer.setTag(R.id.item, player);
                videoHolder.binding.toolContainer.setTag(R.id.item, player);
                videoHolder.binding.shareFlag.setTag(R.id.item, player);
                // All five click targets end in onItemViewClick; the listener tells them apart by
                // the clicked view passed as the second argument.
                videoHolder.itemView.setOnClickListener(v -> dispatchItemClick(videoHolder,player,v));
                videoHolder.binding.videoStatusView.getStatusButton().setOnClickListener(v -> dispatchStatusClick(videoHolder,player,v));
                videoHolder.binding.nameContainer.setOnClickListener(v -> dispatchMoreClick(videoHolder,player,v));
                videoHolder.binding.toolContainer.setOnClickListener(v -> dispatchScreenClick(videoHolder,player,v));
                videoHolder.binding.shareFlag.setOnClickListener(v -> dispatchHelpClick(videoHolder,player,v));
                bindPlayerTypeIcons(videoHolder,player);
                bindStatusView(videoHolder,player);
            }
            case TYPE_ADD_DEVICE ->{
                AddDeviceViewHolder addDeviceViewHolder = (AddDeviceViewHolder) holder;
                setViewSize(addDeviceViewHolder.binding.roomAddDevice,itemWidth,itemHeight);
                Player.AddPlaceholderPlayer addPlaceholderPlayer = (Player.AddPlaceholderPlayer) player;
                // When the placeholder's size is 20 or more, the tile is dimmed to 0.2 alpha,
                // loses its click listener and shows its description with 8 dp top padding. Below
                // 20 it is fully opaque and clickable, the description is gone, and the padding is
                // 14 dp.
                if (addPlaceholderPlayer.size >= 20){
                    addDeviceViewHolder.binding.roomAddDeviceWrapper.setAlpha(0.2f);
                    addDeviceViewHolder.binding.roomAddDevice.setOnClickListener(null);
                    addDeviceViewHolder.binding.roomAddDeviceText.setPadding(0, (int) DensityUtils2.dp2px(8), 0, 0);
                    addDeviceViewHolder.binding.roomAddDeviceTextDesc.setVisibility(View.VISIBLE);
                }else {
                    addDeviceViewHolder.binding.roomAddDeviceWrapper.setAlpha(1f);
                    addDeviceViewHolder.binding.roomAddDevice.setOnClickListener(v -> dispatchAddDeviceClick(addDeviceViewHolder,player,v));
                    addDeviceViewHolder.binding.roomAddDeviceText.setPadding(0, (int) DensityUtils2.dp2px(14), 0, 0);
                    addDeviceViewHolder.binding.roomAddDeviceTextDesc.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Offsets the card inside its cell by column, taken as player.layoutPosition modulo the column
     * count. With three columns, remainders 0, 1 and 2 give spacingLarge, spacingMedium and
     * spacingSmall; with two, they give spacingLarge and spacingSmall. Example: on a phone,
     * layoutPosition 5 gives 5 % 2 = 1 and an x of spacingSmall.
     */
    public final void updateHorizontalPosition(VideoViewHolder holder, Player player){
        if (isWideScreen){
            if (player.layoutPosition % 3 == 0){
                holder.binding.itemLayoutWrapper.setX(spacingLarge);
            }else if (player.layoutPosition % 3 == 1){
                holder.binding.itemLayoutWrapper.setX(spacingMedium);
            }else {
                holder.binding.itemLayoutWrapper.setX(spacingSmall);
            }
        }else {
            if (player.layoutPosition % 2 == 0){
                holder.binding.itemLayoutWrapper.setX(spacingLarge);
            }else {
                holder.binding.itemLayoutWrapper.setX(spacingSmall);
            }
        }
    }

    /**
     * Windows players get the border and the Windows flag image. Other players choose by
     * getPlayerType(): types 0 and 1 show the two-part text badge with the int32 or int64 string,
     * type 5 shows an image flag, and other types show no badge. Every branch sets each view's
     * visibility because a recycled holder may carry the previous row's state.
     */
    public final void bindPlayerTypeIcons(VideoViewHolder holder, Player player){
        ItemRoomVideoBinding binding = holder.binding;
        View borderViewWin = binding.borderViewWin;
        ImageView infoFlag = binding.infoFlag;
        View infoFlagContainer = binding.infoFlagContainer;
        TextView infoFlag1 = binding.infoFlag1;
        TextView infoFlag2 = binding.infoFlag2;
        if (player.isWindows()){
            borderViewWin.setVisibility(View.VISIBLE);
            infoFlag.setVisibility(View.VISIBLE);
            infoFlagContainer.setVisibility(View.GONE);
            infoFlag.setImageResource(R.drawable.home_flag_win);
        }else {
            borderViewWin.setVisibility(View.GONE);
            if (player.getPlayerType() == 0) {
                infoFlagContainer.setVisibility(View.VISIBLE);
                infoFlag.setVisibility(View.GONE);
                infoFlag1.setText("7");
                infoFlag2.setText(R.string.int32);
            } else if (player.getPlayerType() == 1) {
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
        // The share flag is shown only when RoomUtils.canManagePlayer returns false.
        if (RoomUtils.canManagePlayer(player)){
            holder.binding.shareFlag.setVisibility(View.GONE);
        }else {
            holder.binding.shareFlag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The last percentage shown for each player, which the boot runnables read and write.
     */
    public Map<Player, Integer> bootProgressMap = new HashMap<>();
    /**
     * The most recent boot runnable for each player, kept so it can be removed from the handler.
     */
    public Map<Player, Runnable> bootRunnables = new HashMap<>();
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the adapter. The runnables touch views, so that thread must be the main thread.
     */
    public Handler handler = new Handler();

    /**
     * Resets the overlay on every bind by cancelling the boot counter and hiding the status view
     * first, so a recycled holder does not keep an earlier player's message. Link states take
     * precedence over playerStatus and return early, which also skips the final setTag.
     */
    public final void bindStatusView(VideoViewHolder holder,Player player){
        ItemRoomVideoBinding binding = holder.binding;
        MyVideoView video = binding.video;
        VideoStatusHomeItemView statusView = binding.videoStatusView;
        cancelBootProgress(holder, player);
        statusView.hide();
        if (player.link != null) {
            String windowsLowVersionStr = AppContext.appContext.getString(R.string.windows_version_low);
            LinkInfo info = player.link;
            // Checked in order: the app update requirement first, then remoteUpdateStatus 2, 3 and
            // 4. Any other remoteUpdateStatus falls through to the status switch.
            if (info.isAppNeedUpdate) {
                statusView.showMessage(ItemStyle.ROOM, true, AppContext.appContext.getString(R.string.please_update_app), false,0 );
                return;
            } else if (info.remoteUpdateStatus == 2) {
                // The low-version string is parsed as HTML, so its markup renders as text
                // formatting.
                statusView.showMessage(ItemStyle.ROOM, true, Html.fromHtml(windowsLowVersionStr), false, 0);
                return;
            } else if (info.remoteUpdateStatus == 3) {
                statusView.showMessage(ItemStyle.ROOM, true, AppContext.appContext.getString(R.string.updating_with_ellipsis), false, 0);
                return;
            } else if (info.remoteUpdateStatus == 4) {
                statusView.showMessage(ItemStyle.ROOM, true, AppContext.appContext.getString(R.string.update_fail), false, 0);
                return;
            }
        }
        // Status values other than -4, -1 and 0 to 5 leave the overlay hidden.
        switch (player.playerStatus) {
            case -4:
                statusView.showStatus(ItemStyle.ROOM, true, 0, ResourceUtils.getString(R.string.offline), 0);
                break;
            case -1:
                statusView.showStatus(ItemStyle.ROOM, true, 0, ResourceUtils.getString(R.string.offline), 0);
                break;
            case 0:
                // Only status 0 marks the text view with -1; the other branches in this method
                // leave that tag alone.
                statusView.getStatusText().setTag(-1);
                statusView.showStatus(ItemStyle.ROOM,true,R.drawable.ic_room_reboot, AppContext.appContext.getString(R.string.starting_up), 0);
                break;
            case 1:
                // Status 1 draws the cached screenshot, if one exists, and leaves the overlay
                // hidden.
                loadCachedScreenshot(holder.binding.videoBg, player);
                break;
            case 2:
                startBootProgress(holder, player);
                break;
            case 3:
                String copyTip;
                // A progress of 0 shows the plain copying label; any other value adds the
                // percentage, so 37 formats the string with "37%".
                if (player.bootProgress == 0) {
                    copyTip = ResourceUtils.getString(R.string.copying);
                } else {
                    copyTip = ResourceUtils.getFormattedString(R.string.copying_with_progress, player.bootProgress + "%");
                }
                statusView.showMessage(ItemStyle.ROOM,true,copyTip,false,0);
                break;
            case 4:
                statusView.showMessage(ItemStyle.ROOM, true, ResourceUtils.getFormattedString(R.string.creating_with_progress, player.bootProgress + "%"), false, 0);
                break;
            case 5: {
                if (player.isWindows()) {
                    // Windows players get the load-failure message formatted with a fixed code
                    // string, and others get the generic failure text. Unlike most branches, these
                    // use itemStyle and canShowStatus().
                    String windowsDeadTip = ResourceUtils.getFormattedString(R.string.load_fail_with_code, "10012");
                    statusView.showMessage(itemStyle, canShowStatus(), windowsDeadTip, false, 0);
                    break;
                }
                statusView.showMessage(itemStyle, canShowStatus(), ResourceUtils.getString(R.string.cloud_phone_die), false, 0);
                break;
            }
        }
        // Reached only when no link state returned early, so the tag holds the playerStatus that
        // was actually drawn.
        statusView.setTag(player.playerStatus);
    }

    /**
     * Only removes the queued runnable. The last percentage stays in bootProgressMap until the
     * next startBootProgress overwrites it.
     */
    public final void cancelBootProgress(VideoViewHolder holder, Player player) {
        handler.removeCallbacks(bootRunnables.get(player));
    }

    /**
     * Always true here. Being public and non-final, it can be overridden by a subclass, which
     * changes the visibility argument passed to the status view and the screenshot rotation.
     */
    public boolean canShowStatus(){
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        Player player = players.get(position);
        if (player instanceof Player.HeaderPlaceholderPlayer){
            return TYPE_HEADER;
        }else if (player instanceof Player.GroupPlaceholderPlayer){
            // Only a group title at position 1 gets the first-title layout; the same placeholder
            // anywhere else uses the ordinary title.
            if (position == 1){
                return TYPE_FIRST_TITLE;
            }else {
                return TYPE_TITLE;
            }
        }else if (player instanceof Player.AddPlaceholderPlayer){
            return TYPE_ADD_DEVICE;
        }else {
            return TYPE_VIDEO;
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the player id's String hashCode widened to long, so ids with equal hash codes map
        // to the same item id.
        return players.get(position).getPlayerId().hashCode();
    }

    /**
     * Returns false and leaves the target unchanged when no bitmap is cached for the player id.
     * With canShowStatus() true, portrait shots are rotated by -90 degrees to lie landscape; with
     * it false, landscape shots are rotated by 90 degrees instead.
     */
    public boolean loadCachedScreenshot(ImageView target, Player player) {
        String playerId = player.getPlayerId();
        BitmapCache.CachedBitmap cachedBitmap = BitmapCache.getBitmap(playerId);
        if (cachedBitmap != null) {
            Bitmap bitmap = cachedBitmap.bitmap;
            if (canShowStatus()) {
                if (!cachedBitmap.landscape) {
                    bitmap = BitmapCache.rotate(cachedBitmap.bitmap, -90);
                }
            } else {
                if (cachedBitmap.landscape) {
                    bitmap = BitmapCache.rotate(cachedBitmap.bitmap, 90);
                }
            }
            target.setImageBitmap(bitmap);
            return true;
        }
        return false;
    }

    /**
     * The dispatch methods call itemEventListener without a null check, so a listener must be set
     * before any row can be clicked.
     */
    private void dispatchHeaderClick(View itemView,View view,RoomUser user){
        itemEventListener.onHeaderViewClick(itemView,view,user);
    }

    private void dispatchItemClick(VideoViewHolder holder,Player player,View view){
        itemEventListener.onItemViewClick(holder.itemView,view,player);
    }

    private void dispatchStatusClick(VideoViewHolder holder,Player player,View view){
        itemEventListener.onItemViewClick(holder.itemView,view,player);
    }

    private void dispatchMoreClick(VideoViewHolder holder,Player player,View view){
        itemEventListener.onItemViewClick(holder.itemView,view,player);
    }

    private void dispatchScreenClick(VideoViewHolder holder,Player player,View view){
        itemEventListener.onItemViewClick(holder.itemView,view,player);
    }

    private void dispatchHelpClick(VideoViewHolder holder,Player player,View view){
        itemEventListener.onItemViewClick(holder.itemView,view,player);
    }

    private void dispatchAddDeviceClick(AddDeviceViewHolder holder,Player player,View view){
        itemEventListener.onItemViewClick(holder.itemView,view,player);
    }

    /**
     * Called after updatePlayers has replaced the list and called notifyDataSetChanged.
     */
    public interface DataChangeListener {
        void onDataChanged();
    }

    /**
     * player is the Player last bound to this holder, and the boot runnable compares against it to
     * stop after a rebind.
     */
    public class VideoViewHolder extends BaseViewHolder2 {
        public Player player;
        public ItemRoomVideoBinding binding;

        public VideoViewHolder(View itemView) {
            super(itemView);
            binding = ItemRoomVideoBinding.bind(itemView);
        }
    }

    public class AddDeviceViewHolder extends BaseViewHolder2 {
        public ItemRoomAddDeviceBinding binding;
        public AddDeviceViewHolder(View itemView) {
            super(itemView);
            binding = ItemRoomAddDeviceBinding.bind(itemView);
        }
    }

    /**
     * Shared by both title layouts, so each must contain a TextView with the id player_user_name.
     */
    public class TitleViewHolder extends BaseViewHolder2 {
        public TextView nameView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.player_user_name);
        }
    }

    public class HeaderViewHolder extends BaseViewHolder2{

        public RoomUserHeaderView headerView;
        public HeaderViewHolder(@NonNull RoomUserHeaderView itemView) {
            super(itemView);
            this.headerView = itemView;
        }
    }

    /**
     * A common base lets one adapter type hold all four holder kinds.
     */
    public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder{
        public BaseViewHolder2(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * onHeaderViewClick receives the header's own callback arguments unchanged. onItemViewClick
     * receives the row's root view, the child that was clicked and the bound player.
     */
    public interface ItemEventListener{
        void onItemViewClick(View itemView,View itemViewWrapper,Player player);
        void onHeaderViewClick(View view,View itemView,RoomUser roomUser);
    }
}
