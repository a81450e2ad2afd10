/*
 * Shows the current room's users in a five-column grid with mic and invite buttons, and keeps it
 * current through room controller callbacks and an event-bus observer. Every constructor runs
 * init(), which fetches the room controller, starts decoding the voice animation, builds the
 * adapter, binds clicks, fills the grid and sets the mic icon. Attaching to a window refetches the
 * controller, refills the grid and registers a RoomEventListener and a user-op observer, and
 * detaching removes both. populateUserGrid sorts users by join time and pads the list with invite
 * placeholders. Volume callbacks start or stop the animation of each visible cell.
 */
package com.prinono.cloud.view.room;

import app.cloud.holder.LinkCoreManager;
import app.log.Logger2;
import app.room.Room;
import app.room.RoomController;
import app.room.RoomEventListener;
import app.util.ResourceUtils;
import app.util.ScreenHelper;
import app.util.ToastUtils3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.playstream.R;
import com.ld.playstream.databinding.RoomUserHeaderViewBinding;
import com.ld.projectcore.base.BindingFrameLayout;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.core.room.RoomUser;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.quarevo.modular.eventbus.generated.events.EventDefineOfRoomEvent;

import java.util.Collections;
import java.util.List;

/**
 * 房间观察者控件
 */
public class RoomUserHeaderView extends BindingFrameLayout<RoomUserHeaderViewBinding> {

    public static final String LOG_TAG = "Room--RoomUserHeaderView:";
    public boolean enabled = true;

    /**
     * onItemClicked calls this without a null check, so it has to be set before any cell is
     * tapped.
     */
    public OnItemViewClickListener itemViewClickListener;
    public SVGAParser svgaParser;
    /**
     * Stays null until the asynchronous decode in initSvga completes, and onStreamVolumeChanged
     * passes it to setVideoItem either way.
     */
    public SVGAVideoEntity videoEntity;
    public RoomEventListener roomListener;
    public RoomController roomManager;
    public RoomUserAdapter adapter;
    /**
     * Kept so the same instance can be removed on detach or before it is registered again.
     */
    public Observer<String> roomUserOpObserver;

    /**
     * init() reads the current room in setupRecycler, bindClickListeners and updateVoiceState, so
     * a current room must already exist when the view is constructed.
     */
    public RoomUserHeaderView(@NonNull Context context) {
        super(context);
        init();
    }

    public RoomUserHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoomUserHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The op string is ignored, and every change triggers a full rebind of the existing data.
     */
    private void onRoomUserOpChanged(String op) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void updateVoiceState() {
        // The icon reflects whether the local user name is publishing in the current room.
        if (roomManager.getCurrentRoom().isPublishing(roomManager.getLocalUserName())) {
            setVoiceIcon(true);
        } else {
            setVoiceIcon(false);
        }
    }

    public final void setVoiceIcon(boolean open) {
        if (open) {
            binding.micIcon.setImageResource(R.drawable.room_voice_open);
        } else {
            binding.micIcon.setImageResource(R.drawable.room_voice_close);
        }
    }

    private void onInviteClicked(View view) {
        // When isSelf() is false a toast is shown, and otherwise the click has no effect here.
        if (!roomManager.getCurrentRoom().isSelf()) {
            ToastUtils3.show(ResourceUtils.getString(R.string.room_owner_can_invite));
        }
    }

    private void openRoomSettings(View view) {
        // The context is cast to Activity, so the view must be hosted directly in one.
        roomManager.startPublishWithPermission((Activity) getContext());
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // The item can be an InviteRoomUser placeholder. The tapped view is passed as both anchor
        // and view.
        RoomUser item = this.adapter.getItem(position);
        itemViewClickListener.onItemViewClick(view, view, item);
    }


    /**
     * The long difference is reduced to -1, 0 or 1 instead of being cast to int, so large gaps
     * cannot overflow. For example, jointime 100 against 250 gives -150, so the earlier joiner
     * sorts first.
     */
    private static int compareByJoinTime(RoomUser o1, RoomUser o2) {
        long result = (o1.jointime - o2.jointime);
        if (result > 0) {
            return 1;
        } else if (result < 0) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * 观察者列表
     * 填充例表
     */
    public final void populateUserGrid() {

        // 观察者列表
        List<RoomUser> userList = roomManager.getCurrentRoom().getUserList();
        //比较排序
        Collections.sort(userList, (o1, o2)
                -> RoomUserHeaderView.compareByJoinTime(o1, o2));

        // pad the grid up to 5 or 10 cells with invite placeholders
        int userSize = userList.size();
        // For example, 3 users get 2 placeholders to reach 5, and 7 users get 3 to reach 10. With
        // 10 or more users nothing is added, so the five-column grid only fills whole rows up to
        // two.
        if (userSize < 5) {
            for (int i = userSize; i < 5; i++) {
                userList.add(new RoomUser.InviteRoomUser());
            }
        } else if (userSize < 10) {
            for (int i = userSize; i < 10; i++) {
                userList.add(new RoomUser.InviteRoomUser());
            }
        }

        // The click listener is set again on each refill, replacing the previous one.
        adapter.setNewData(userList);
        //region 处理RecyclerView点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));
        //endregion 处理RecyclerView点击事件
    }

    public final void initSvga() {
        svgaParser = new SVGAParser(getContext());
        // Decoding is asynchronous, and both error callbacks do nothing, so a failed decode leaves
        // videoEntity null.
        svgaParser.decodeFromAssets("svga/voice.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {

            }

            @Override
            public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                videoEntity = svgaVideoEntity;
            }
        }, e -> {

        });
    }

    public final void init() {

        // The controller is fetched first because every later step reads from it.
        roomManager = LinkCoreManager.getInstance().getDeviceController().getRoomController();
        initSvga();
        setupRecycler();
        bindClickListeners();
        populateUserGrid();
        updateVoiceState();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The controller is fetched again on each attach, but the adapter keeps the Room it was
        // created with.
        roomManager = LinkCoreManager.getInstance().getDeviceController().getRoomController();
        populateUserGrid();
        updateVoiceState();
        registerRoomListener();
        registerUserOpObserver();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger2.formatAndLog("Room--RoomUserHeaderView:", "onDetachedFromWindow");
        // Removing the listener on detach matches the add in registerRoomListener, so each attach
        // and detach cycle leaves at most one listener from this view.
        if (roomManager != null) {
            roomManager.removeListener(roomListener);
        }
        unregisterUserOpObserver();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener itemViewClickListener) {
        this.itemViewClickListener = itemViewClickListener;
    }

    public final void registerRoomListener() {
        roomListener = new RoomEventListener() {
            @Override
            public void onRoomChanged(Room currentRoom) {
                Logger2.formatAndLog("Room--RoomUserHeaderView:", "onRoomChange room: %s", currentRoom);
                // The grid is refilled only when the changed room has the same id as the current
                // room.
                if (currentRoom != null && roomManager.getCurrentRoom() != null) {
                    if (currentRoom.roomId == roomManager.getCurrentRoom().roomId) {
                        populateUserGrid();
                    }
                }

            }

            @Override
            public void onOnlineCountChanged(String roomId, int onlineCount) {
                if (roomManager.getCurrentRoom() == null) {
                    return;
                }
                if (roomId.equals(roomManager.getCurrentRoom().getRoomId())) {
                    // Only a count of 0 for the current room refills the grid. Any other count is
                    // just logged.
                    if (onlineCount == 0) {
                        Logger2.formatAndLog("Room--RoomUserHeaderView:", "enterRoom end: %s", roomId);
                        populateUserGrid();
                    } else {
                        Logger2.formatAndLog("Room--RoomUserHeaderView:", "enterRoom fail: %s", roomId);
                    }
                }
            }

            @Override
            public void onPlayerChanged(Player player) {

            }

            @Override
            public void onRoomListUpdated(int total, List<Room> roomList) {
            }

            @Override
            public void onStreamVolumeChanged(String portrait, String streamId, float value) {
                // Stream ids are split at the first dash, and the leading part is compared with
                // each cell's uid. Ids without a dash are ignored. Only children currently laid
                // out are scanned, so off-screen users are not updated. A value below 3 calls stopAnimation();
                // otherwise the entity is set and startAnimation() called when isAnimating() is false.
                if (streamId.contains("-")) {
                    String picUserName = streamId.split("-")[0];
                    int count = binding.recyclerView.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View child = binding.recyclerView.getChildAt(i);
                        SVGAImageView svgaImageView = child.findViewById(R.id.svga);
                        // This cast relies on RoomUserAdapter.convert having tagged every svga
                        // view with its RoomUser.
                        RoomUser item = (RoomUser) svgaImageView.getTag(R.id.item);
                        if (picUserName.equals(item.uid)) {
                            if (value < 3) {
                                svgaImageView.stopAnimation();
                            } else {
                                if (!svgaImageView.isAnimating()) {
                                    svgaImageView.setVideoItem(videoEntity);
                                    svgaImageView.startAnimation();
                                }
                            }
                        }
                    }


                }
            }

            @Override
            public void onUserCameraChanged(String portrait, String streamId, String roomId, boolean hasStream) {
                // A camera change rebuilds the whole list.
                populateUserGrid();
            }

            @Override
            public void onUserMicChanged(String portrait, String streamId, String roomId, boolean hasStream) {
                // A mic change only rebinds the existing data, so each cell's mic indicator is
                // recomputed from hasStreamByUid.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onVolumeChanged(String roomId, String userId, String streamId, float volume) {

            }

            @Override
            public void onPlayerStatusChanged(String streamName, int playerStatus, int privateEvt) {
                // Only statuses 200 and 400 refill the grid and update the mic icon. Other
                // statuses are ignored.
                if (playerStatus == 200 || playerStatus == 400) {
                    populateUserGrid();
                    updateVoiceState();
                }
            }


            @Override
            public void onPlayerSizeChanged(String streamName, String userName, int width, int height) {

            }
        };

        if (roomManager != null) {
            roomManager.addListener(roomListener);
        }
    }

    public final void registerUserOpObserver() {
        // Removing any earlier observer first keeps repeated attaches from registering it twice.
        if (roomUserOpObserver != null) {
            EventDefineOfRoomEvent.onRoomUserOpChange().removeObserver(roomUserOpObserver);
        }
        roomUserOpObserver = s -> onRoomUserOpChanged(s);
        // The context must be a LifecycleOwner, and the observer is bound to that lifecycle as
        // well as removed on detach.
        EventDefineOfRoomEvent.onRoomUserOpChange().observe((LifecycleOwner) getContext(), roomUserOpObserver);
    }

    public final void unregisterUserOpObserver() {
        if (roomUserOpObserver != null) {
            EventDefineOfRoomEvent.onRoomUserOpChange().removeObserver(roomUserOpObserver);
        }
    }

    @Override
    public RoomUserHeaderViewBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        return RoomUserHeaderViewBinding.inflate(layoutInflater, viewGroup, true);
    }


    /**
     * 控件默认事件处理器
     */
    public final void bindClickListeners() {
        Bundle b = new Bundle();
        b.putLong("roomId", roomManager.getCurrentRoom().roomId);
        // Both handlers are method references on this view, so they read roomManager at click
        // time.
        binding.inviteUser.setOnClickListener(this::onInviteClicked);
        binding.openMic.setOnClickListener(this::openRoomSettings);
    }

    public final void setupRecycler() {
        int layoutId = R.layout.recycler_item_room_user;
        // Tablets use a different cell layout, but the grid keeps five columns, which matches the
        // padding in populateUserGrid.
        if (ScreenHelper.isTablet(getContext())) {
            layoutId = R.layout.recycler_item_room_user_tablet;
        }
        adapter = new RoomUserAdapter(getContext(), roomManager.getCurrentRoom(), layoutId);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.recyclerView.setAdapter(adapter);
    }

    public interface OnItemViewClickListener {
        /**
         * The same tapped view arrives as both anchor and view, and the item may be an invite
         * placeholder.
         */
        void onItemViewClick(View anchor, View view, RoomUser item);
    }
}
