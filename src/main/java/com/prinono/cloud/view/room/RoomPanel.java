/*
 * Runs a floating room overlay on a stream. It shows room members in a five-column grid, chat
 * messages as scrolling danmaku, the current speaker with a volume wave, a chat panel with unread
 * badges, and a detail card for a tapped member. Each constructor fills the name palette and calls
 * initPanel. initPanel wires the views, registers a room event listener and a chat listener on
 * shared managers, and prepares the danmaku engine. onDetachedFromWindow removes both listeners
 * and releases the engine. Visibility lives in three flags, danmakuHidden, chatEnterHidden and
 * panelHidden; each has an update method that must run after the flag changes.
 */
package com.prinono.cloud.view.room;

import session.UserSession;

import analytics.Analytics;

import app.chat.ZegoChatManager;

import master.flame.danmaku.controller.DrawHandler;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

import com.ruffian.library.widget.helper.RBaseHelper;

import app.room.Room;
import app.room.RoomController;
import app.room.RoomEventListener;

import app.log.Logger2;

import app.cloud.holder.LinkCoreManager;

import app.network.ApiClient;
import app.network.ApiObserver;

import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import prefs.PrefsUtils;

import app.retry.RxHelper;

import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

import app.player.util.FloatTouchHelper;

import app.util.Callbacks;
import app.util.DensityUtils2;
import app.util.ImageLoader;
import app.util.InputMethodUtils;
import app.util.ResourceUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils3;

import wave.WaveConfigBuilder;
import wave.WaveGradient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ld.playstream.R;
import com.ld.playstream.databinding.RoomChatViewBinding;
import com.ld.playstream.databinding.RoomSmallPanelBinding;
import com.ld.projectcore.base.BindingFrameLayout;
import com.ld.projectcore.base.LDActivity;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.core.room.RoomUser;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.lxj.xpopup.core.BasePopupView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.quarevo.modular.eventbus.generated.events.EventDefineOfRoomEvent;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMTextMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Frame layout backed by a generated view binding; the binding comes from onCreateViewBinding and
 * is reached through the inherited binding field.
 */
public class RoomPanel extends BindingFrameLayout<RoomSmallPanelBinding> {

    /**
     * Tag prefix passed to every Logger2 call in this class, including those made from the room
     * listener.
     */
    public static final String logTag = "Room--RoomSmallPanel:";

    /**
     * Moves the collapsed toggle button when dragged; updateDanmakuVisibility feeds it the same
     * touch events that it feeds gestureDetector.
     */
    public FloatTouchHelper talkTouchHelper;
    /**
     * Moves the whole roomSpeaker container while the speaker avatar is touched; see
     * initVoiceWave.
     */
    public FloatTouchHelper speakerTouchHelper;
    /**
     * Tap detector for the collapsed toggle button: a single tap flips danmakuHidden, and scroll
     * events are consumed.
     */
    public GestureDetector gestureDetector;
    /**
     * Fetched once in initPanel, and read by nearly every method for the current room, so it must
     * be set before anything else in initPanel runs.
     */
    public RoomController roomManager;
    public RoomUserAdapter userAdapter;
    public DanmakuView danmakuView;
    public DanmakuContext danmakuContext;
    public BaseDanmakuParser danmakuParser;
    /**
     * Voice animation decoded from assets; it stays null until decoding completes, and
     * onStreamVolumeChanged hands it to the member cells.
     */
    public SVGAVideoEntity voiceVideo;
    public SVGAParser svgaParser;
    /**
     * Kept in a field so a later registration or onDetachedFromWindow can remove the same
     * instance.
     */
    public Observer roomUserOpObserver;
    /**
     * True while the header container holding the danmaku is collapsed and only the toggle-down
     * button shows; the panel starts collapsed.
     */
    public boolean danmakuHidden = true;
    /**
     * True while the chat panel wrapper is gone. Incoming messages are appended to the chat panel
     * only while this is false.
     */
    public boolean chatEnterHidden = true;
    /**
     * Unread chat count, taken from the auth manager at init and from onUnreadChanged; both badges
     * show it capped at "99+".
     */
    public int unreadCount = 0;
    public ZegoChatManager.ChatListener chatListener;
    public RoomEventListener roomListener;
    /**
     * The operate-permission confirm dialog currently on screen. It is dismissed before a new one
     * opens and after a successful change.
     */
    public BasePopupView popupView;
    /**
     * Shared palette of ten ARGB colours for sender names; buildDanmakuText reads it with an index
     * taken modulo 10.
     */
    public static List<String> nameColors = new ArrayList<>();

    /**
     * All three constructors do the same work: they add the ten palette colours, then run
     * initPanel.
     */
    public RoomPanel(@NonNull Context context) {
        super(context);
        nameColors.add("#FFFFC1C1");
        nameColors.add("#FFE8A361");
        nameColors.add("#FFE0CB81");
        nameColors.add("#FF89F1A1");
        nameColors.add("#FF7BDDDD");
        nameColors.add("#FF91BFF3");
        nameColors.add("#FFBC8FF4");
        nameColors.add("#FFEF9CEC");
        nameColors.add("#FFC9C9C9");
        nameColors.add("#FFA6D727");
        initPanel();
    }

    public RoomPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        nameColors.add("#FFFFC1C1");
        nameColors.add("#FFE8A361");
        nameColors.add("#FFE0CB81");
        nameColors.add("#FF89F1A1");
        nameColors.add("#FF7BDDDD");
        nameColors.add("#FF91BFF3");
        nameColors.add("#FFBC8FF4");
        nameColors.add("#FFEF9CEC");
        nameColors.add("#FFC9C9C9");
        nameColors.add("#FFA6D727");
        initPanel();
    }

    public RoomPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        nameColors.add("#FFFFC1C1");
        nameColors.add("#FFE8A361");
        nameColors.add("#FFE0CB81");
        nameColors.add("#FF89F1A1");
        nameColors.add("#FF7BDDDD");
        nameColors.add("#FF91BFF3");
        nameColors.add("#FFBC8FF4");
        nameColors.add("#FFEF9CEC");
        nameColors.add("#FFC9C9C9");
        nameColors.add("#FFA6D727");
        initPanel();
    }

    @Override
    public RoomSmallPanelBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Inflates with attachToParent true, so the layout is added straight into this frame
        // layout.
        return RoomSmallPanelBinding.inflate(inflater, parent, true);
    }

    /**
     * Does nothing unless logged in. Empty input shows a toast and sends nothing; otherwise the
     * text goes to the auth manager, whose callback is handled below. It is reached from
     * onInputEditorAction when the keyboard's send action fires.
     */
    public void sendChatMessage() {
        if (LinkCoreManager.getInstance().getUserManager().getAuthMgr().isLoggedIn()) {
            String content = binding.editMsg.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils3.show("\u6587\u5b57\u4e0d\u80fd\u4e3a\u7a7a");
                return;
            }

            LinkCoreManager.getInstance().getUserManager().getAuthMgr().sendTextMessage(content, message -> {
                // A null message means the send failed; the field is then left untouched for a
                // retry. On success the danmaku shows the sent content, and the field is cleared
                // only if it still holds that content.
                if (message == null) {
                    ToastUtils3.show("\u53d1\u9001\u5931\u8d25");
                } else {
                    showDanmaku(message.getSenderUserID(), content);
                    if (content.equals(binding.editMsg.getText().toString())) {
                        binding.editMsg.setText("");
                    }
                }
            });
        }
    }

    /**
     * Order matters. roomManager is set first because most later steps read the current room from
     * it. initUserList must run before updateUserList, which fills userAdapter. Until initDanmaku
     * runs, danmakuView is null, so showDanmaku drops messages. initChatListeners runs last and
     * also applies adjustChatLayout.
     */
    public final void initPanel() {
        roomManager = LinkCoreManager.getInstance().getGameController().getRoomController();
        talkTouchHelper = new FloatTouchHelper(getContext(), 0, 0);
        talkTouchHelper.setUseCallback(true);
        talkTouchHelper.setListener((v, position) -> {
        });
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return super.onDown(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Setting this preference to false hides the small red dot from then on;
                // updateChatEnterViewSmall reads it with a default of true, so the dot shows only
                // until the first tap.
                danmakuHidden = !danmakuHidden;
                PrefsUtils.putBoolean("show_first_red_point_small", false);
                updateDanmakuVisibility();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Consumes scrolls so a drag of the toggle button is never read as a tap.
                return true;
            }
        });

        loadVoiceSvga();

        initClickListeners();

        initVoiceWave();

        // Creates userAdapter, which updateUserList and the room listener's callbacks use later.
        initUserList();

        initActionButtons();

        updateDanmakuVisibility();

        updateUnreadView();

        updateUserList();

        refreshVoiceIcon();

        // Shows the current speaker, if any, before any volume callback arrives.
        updateSpeaker();

        initRoomEventListener();

        // Before this runs, showDanmaku returns early because danmakuView is still null.
        initDanmaku();

        initChatListeners();
    }

    /**
     * Decodes the voice animation asset asynchronously and caches the result in voiceVideo when
     * done. On error the field stays null.
     */
    public final void loadVoiceSvga() {
        svgaParser = new SVGAParser(getContext());
        svgaParser.decodeFromAssets("svga/voice.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {

            }

            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                voiceVideo = videoItem;
            }
        }, frameAnimList -> {
        });
    }

    /**
     * The wrapper views act as tap-outside backdrops. A first tap only closes the keyboard if it
     * is showing; a later tap collapses that wrapper's section. The empty listeners on
     * headerContainer and chatPanel make those views clickable, so taps inside them are consumed
     * and never reach the wrapper behind them.
     */
    public final void initClickListeners() {
        binding.headerContainer.setOnClickListener(v -> {
        });
        binding.chatPanel.setOnClickListener(v -> {
        });
        binding.toggleButtonUp.setOnClickListener(v -> {
            danmakuHidden = !danmakuHidden;
            updateDanmakuVisibility();
        });
        binding.headerContainerWrapper.setOnClickListener(v -> {
            // Casts the context to Activity, so the panel must be inflated with an Activity
            // context.
            if (InputMethodUtils.isShowing((Activity) getContext())) {
                InputMethodUtils.hide((Activity) getContext());
                return;
            }

            if (!danmakuHidden) {
                danmakuHidden = true;
                updateDanmakuVisibility();
            }
        });
        binding.chatPanelWrapper.setOnClickListener(v -> {
            if (InputMethodUtils.isShowing((Activity) getContext())) {
                InputMethodUtils.hide((Activity) getContext());
                return;
            }

            // A tap on an already hidden chat wrapper does nothing. Otherwise the chat closes the
            // same way as with its close button: the wrapper hides and unread is cleared.
            if (chatEnterHidden) {

            } else {
                chatEnterHidden = true;
                updateUnreadView();
                LinkCoreManager.getInstance().getUserManager().getAuthMgr().clearUnread();
                updateChatEnterView();
            }
        });
        binding.userDetailWrapper.setOnClickListener(v -> {
            if (InputMethodUtils.isShowing((Activity) getContext())) {
                InputMethodUtils.hide((Activity) getContext());
                return;
            }

            // Same backdrop pattern for the member detail card: close the keyboard first, then
            // hide the card.
            if (panelHidden) {
            } else {
                panelHidden = true;
                updateBottomVisibility();
            }
        });

        registerRoomUserOpObserver();
    }

    /**
     * Removes any earlier observer before creating a new one, so repeated calls leave a single
     * registration. It observes with the context as LifecycleOwner, so the host must be one. Any
     * posted value, such as a new memberType, just redraws every member cell.
     */
    public final void registerRoomUserOpObserver() {
        if (roomUserOpObserver != null) {
            EventDefineOfRoomEvent.onRoomUserOpChange().removeObserver(roomUserOpObserver);
        }
        roomUserOpObserver = (Observer<String>) onRoomUserOpChanged -> {
            if (userAdapter != null) {
                userAdapter.notifyDataSetChanged();
            }
        };
        EventDefineOfRoomEvent.onRoomUserOpChange().observe((LifecycleOwner) getContext(), roomUserOpObserver);
    }

    /**
     * The grid uses five columns, which matches the padding in updateUserList to five or ten
     * slots.
     */
    public final void initUserList() {
        userAdapter = new RoomUserAdapter(getContext(), roomManager.getCurrentRoom(), R.layout.recycler_item_room_user_panel);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.recyclerView.setAdapter(userAdapter);
    }

    /**
     * Touching the speaker avatar drags the whole roomSpeaker view and consumes the touch. The
     * wave gets two gradients with the same green pair and no border. Its height comes only from
     * explicit setHeightPercent calls: onVolumeChanged and adjustSpeakerHeight.
     */
    public final void initVoiceWave() {
        speakerTouchHelper = new FloatTouchHelper(getContext(), 0, 0);
        speakerTouchHelper.setUseCallback(true);
        speakerTouchHelper.setListener((v, position) -> {

        });
        binding.speakerImage.setOnTouchListener((v, event) -> {
            speakerTouchHelper.onTouchEvent(binding.roomSpeaker, event);
            return true;
        });
        List<Integer> colors = new ArrayList<>();
        int color_start = Color.parseColor("#31E9A7");
        int color_end = Color.parseColor("#06F9A1");
        colors.add(color_start);
        colors.add(color_end);
        List<WaveGradient> gradients = new ArrayList<>();
        WaveGradient grandient1 = new WaveGradient(0f, 5, 1, colors, 3);
        WaveGradient grandient2 = new WaveGradient(.25f, 5, 2, colors, 3);
        gradients.add(grandient1);
        gradients.add(grandient2);
        binding.wave.setConfig(WaveConfigBuilder.create()
                .gradients(gradients)
                .autoRise(false)
                .drawBorder(false)
                .pathProvider((canvas, path, height, width) -> addRoundRectPath(canvas, path, height, width)));
    }

    /**
     * Path provider for the wave. It adds a rounded rectangle at the origin with both corner radii
     * set to height / 2, so a height of 40 gives radius 20 and round ends. The value returned is
     * always 10, whatever the size.
     */
    private static int addRoundRectPath(Canvas canvas, Path path, int height, int width) {
        int radius = 10;
        path.addRoundRect(0, 0, height, width, height / 2, height / 2, Path.Direction.CCW);
        return radius;
    }

    /**
     * The bundle is built once, with the room id current at init, and reused on each invite click.
     * Only the room owner (isSelf) may invite; anyone else gets a warning toast.
     */
    public final void initActionButtons() {
        final Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomManager.getCurrentRoom().roomId);
        binding.inviteUser.setOnClickListener(v -> {
            if (!roomManager.getCurrentRoom().isSelf()) {
                ToastUtils3.showWarning(ResourceUtils.getString(R.string.room_owner_can_invite));
                return;
            }

            ((LDActivity) getContext()).start(RoomInviteFragment.class, bundle, (req1, resp1) -> {
            });
        });

        binding.openMic.setOnClickListener(v -> {
            // Starts publishing the local microphone; the controller requests permission first
            // when needed, using the host Activity.
            roomManager.startPublishWithPermission((Activity) getContext());
        });
    }

    /**
     * Counts how many of the room's players belong to this member. For players owned by A, A and
     * B, tapping A gives 2. It then collapses the danmaku, shows the detail card, and fills it.
     */
    public final void showUserPanel(RoomUser user) {
        Room room = roomManager.getCurrentRoom();
        final List<Player> players = room.getPlayers();
        int playSize = 0;
        for (Player player : players) {
            if (user.uid.equals(player.user.uid)) {
                playSize++;
            }
        }

        danmakuHidden = true;
        updateDanmakuVisibility();
        panelHidden = false;
        updateBottomVisibility();
        bindUserPanel(room, user, playSize);
    }

    /**
     * Fills the detail card. For the owner, remove appears on everyone but the owner. When
     * userPower is 2, the permission button shows the remove label for memberType 2 and the add
     * label for 0, and stays hidden for other types. For others, only their own card shows the
     * button, labelled quit. A user's own card never shows the permission or report buttons.
     */
    public final void bindUserPanel(Room room, RoomUser user, int playNum) {
        RTextView removeUser = binding.removeUser;
        TextView userName = binding.userName;
        RImageView avatarView = binding.userAvatar;
        TextView playerCount = binding.playerCount;
        TextView joinTime = binding.joinTime;
        RTextView addOpPermission = binding.addOpPermission;
        View reportUser = binding.reportUser;
        // The room is read again from the controller; the permission calls below use this instance
        // rather than the room parameter.
        Room currentRoom = LinkCoreManager.getInstance().getGameController().getRoomController().getCurrentRoom();
        addOpPermission.setVisibility(View.INVISIBLE);
        if (currentRoom.isSelf()) {
            if (user.uid.equals(currentRoom.owner.uid)) {
                removeUser.setVisibility(View.INVISIBLE);
            } else {
                removeUser.setVisibility(View.VISIBLE);
                removeUser.setText(R.string.remove_from_room);
            }
            if (currentRoom.userPower == 2) {
                if (user.memberType == 2) {
                    addOpPermission.setText("\u79fb\u9664\u64cd\u4f5c\u6743\u9650");
                    addOpPermission.setVisibility(View.VISIBLE);
                } else if (user.memberType == 0) {
                    addOpPermission.setText(R.string.room_add_operate_auth);
                    addOpPermission.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (user.uid.equals(UserSession.getUid())) {
                removeUser.setVisibility(View.VISIBLE);
                removeUser.setText(R.string.quit_room);
            } else {
                removeUser.setVisibility(View.INVISIBLE);
            }
        }
        if (user.uid.equals(UserSession.getUid())) {
            addOpPermission.setVisibility(View.INVISIBLE);
            reportUser.setVisibility(View.GONE);
        } else {
            reportUser.setVisibility(View.VISIBLE);
        }
        String pattern = "yyyy-MM-dd";
        // jointime is in seconds, so it is multiplied by 1000 for Date. The result is formatted as
        // year-month-day in the device's default locale and time zone.
        String date = new SimpleDateFormat(pattern).format(new Date(user.jointime * 1000L));
        joinTime.setText(getContext().getString(R.string.join_room_time, date));
        playerCount.setText(getContext().getString(R.string.room_device_count, playNum + ""));

        removeUser.setOnClickListener(v -> {
            // The same button serves as remove or quit; the controller's dialog receives the room
            // and this member's uid and name.
            roomManager.showRemoveUserDialog(getContext(), room, user.uid, user.name, null);
        });

        ImageLoader.load(getContext(), avatarView, user.avatar, R.drawable.ic_room_default_header);
        userName.setText(user.name);
        // Opens the feedback screen by class name, passing the report title and the reported
        // member's uid.
        reportUser.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", ResourceUtils.getString(R.string.room_report));
            bundle.putString("uid", user.uid);
            ((LDActivity) getContext()).start("com.ld.mine.fragment.FeedbackFragment", bundle,
                    (Callbacks.Action2<Integer, Intent>) (req, resp) -> {

                    });
        });
        // Reads memberType at click time. A successful change updates it in place, so the next
        // click on the same user offers the opposite action. Any dialog still open is dismissed
        // first.
        addOpPermission.setOnClickListener(v -> {
            if (user.memberType == 0) {
                if (popupView != null) {
                    popupView.dismiss();
                }
                popupView = DialogFactory.showConfirmDialogSized(getContext(), "",
                        ResourceUtils.getString(R.string.room_allows_operate_auth_tips), "", ResourceUtils.getString(R.string.cancel),
                        ResourceUtils.getString(R.string.sure), false, false, false, new DialogFactory.DialogListener() {
                            @Override
                            public void onConfirm() {
                                super.onConfirm();
                                // Sets "m2_userpower" to 2 for this uid. On success it updates
                                // memberType locally, posts the room-user-op event so the grid
                                // redraws through the observer, closes the dialog and hides the
                                // card. A failed response shows the server message; a transport
                                // error shows the network error text.
                                ApiClient.getInstance().setRoomOptionOutUid(currentRoom.getRoomId(), "m2_userpower", 2, user.uid)
                                        .compose(RxHelper.schedulers())
                                        .subscribe(new ApiObserver<ApiResponse>() {
                                            @Override
                                            public void onError(@NonNull Throwable e) {
                                                super.onError(e);
                                                ToastUtils3.show(ResourceUtils.getString(R.string.network_error));
                                            }

                                            @Override
                                            public void onNext(@NonNull ApiResponse response) {
                                                super.onNext(response);
                                                if (response.isSuccess()) {
                                                    user.memberType = 2;
                                                    EventDefineOfRoomEvent.onRoomUserOpChange().post(user.memberType + "");
                                                    if (popupView != null) {
                                                        popupView.dismiss();
                                                    }

                                                    panelHidden = true;
                                                    updateBottomVisibility();
                                                    ToastUtils3.show(ResourceUtils.getString(R.string.set_success));
                                                } else {
                                                    ToastUtils3.show(response.message);
                                                }
                                            }
                                        });
                            }
                        });

            } else if (user.memberType == 2) {
                if (popupView != null) {
                    popupView.dismiss();
                }
                popupView = DialogFactory.showConfirmDialogWithMsg(getContext(),
                        ResourceUtils.getString(R.string.room_delete_operate_auth_tips), "",
                        ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.sure),
                        new DialogFactory.DialogListener() {
                            @Override
                            public void onConfirm() {
                                super.onConfirm();
                                // Mirror of the grant path: sets "m2_userpower" to 0, and on
                                // success resets memberType to 0 with the same event, dismiss and
                                // hide steps.
                                ApiClient.getInstance().setRoomOptionOutUid(currentRoom.getRoomId(), "m2_userpower", 0, user.uid)
                                        .compose(RxHelper.schedulers())
                                        .subscribe(new ApiObserver<ApiResponse>() {
                                            @Override
                                            public void onError(@NonNull Throwable e) {
                                                super.onError(e);
                                                ToastUtils3.show(ResourceUtils.getString(R.string.network_error));
                                            }

                                            @Override
                                            public void onNext(@NonNull ApiResponse response) {
                                                super.onNext(response);
                                                if (response.isSuccess()) {
                                                    user.memberType = 0;
                                                    EventDefineOfRoomEvent.onRoomUserOpChange().post(user.memberType + "");
                                                    if (popupView != null) {
                                                        popupView.dismiss();
                                                    }

                                                    panelHidden = true;
                                                    updateBottomVisibility();
                                                    ToastUtils3.show(ResourceUtils.getString(R.string.set_success));
                                                } else {
                                                    ToastUtils3.show(response.message);
                                                }
                                            }
                                        });
                            }
                        });
            }
        });
    }

    /**
     * Seeds unreadCount only when logged in. The chat listener turns every incoming message into a
     * danmaku, and appends it to the chat panel only while that panel is open. Unread changes
     * refresh both badges; onReady only logs.
     */
    public final void initChatListeners() {
        if (LinkCoreManager.getInstance().getUserManager().getAuthMgr().isLoggedIn()) {
            unreadCount = LinkCoreManager.getInstance().getUserManager().getAuthMgr().getUnreadCount();
            updateChatEnterView();
        }

        chatListener = new ZegoChatManager.ChatListener() {
            @Override
            public void onMessage(ZIMMessage message) {
                ZIMTextMessage zimTextMessage = (ZIMTextMessage) message;
                showDanmaku(zimTextMessage.getSenderUserID(), zimTextMessage.message);
                if (!chatEnterHidden) {
                    binding.chatPanel.appendMessage(message);
                }
            }

            @Override
            public void onUnreadChanged(int count) {
                Logger2.formatAndLog(logTag, "onUnreadCount count: %s", count);
                unreadCount = count;
                updateChatEnterView();
            }

            @Override
            public void onReady() {
                Logger2.formatAndLog(logTag, "onReady");
            }
        };
        LinkCoreManager.getInstance().getUserManager().getAuthMgr().addListener(chatListener);

        // The keyboard's send action goes through onInputEditorAction to sendChatMessage.
        binding.editMsg.setOnEditorActionListener((textView, actionId, keyEvent) -> onInputEditorAction(textView, actionId, keyEvent));

        binding.editMsg.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Records an analytics event each time the input gains focus, with the source
                    // set to panelInput.
                    Analytics.getInstance().track("roomMessage", new HashMap<String, String>() {
                        {
                            put("from", "panelInput");
                        }
                    });
                }
            }
        });

        // Works only when logged in. It collapses the danmaku, opens the chat panel, and clears
        // unread. A new send listener is set on each open, so messages sent from inside the chat
        // panel also appear as danmaku.
        binding.chatEnter.setOnClickListener(v -> {
            if (LinkCoreManager.getInstance().getUserManager().getAuthMgr().isLoggedIn()) {
                Analytics.getInstance().track("roomMessage", new HashMap<String, String>() {
                    {
                        put("from", "panelEnter");
                    }
                });
                danmakuHidden = true;
                updateDanmakuVisibility();

                chatEnterHidden = false;
                updateUnreadView();
                LinkCoreManager.getInstance().getUserManager().getAuthMgr().clearUnread();
                updateChatEnterView();

                binding.chatPanel.setOnMessageSendListener(message -> {
                    ZIMTextMessage zimTextMessage = (ZIMTextMessage) message;
                    showDanmaku(zimTextMessage.getSenderUserID(), zimTextMessage.message);
                });
            }
        });

        adjustChatLayout();

        ((RoomChatViewBinding) binding.chatPanel.getBinding()).close.setOnClickListener(v -> {
            chatEnterHidden = true;
            updateUnreadView();
            LinkCoreManager.getInstance().getUserManager().getAuthMgr().clearUnread();
            updateChatEnterView();
        });
    }

    /**
     * Sets up the danmaku engine. The frame interval comes from the display's refresh rate,
     * truncated to an int: 60 Hz gives 1000 / 60 = 16 ms and 90 Hz gives 11 ms. Merging of
     * duplicates is off, and the maximum-lines map gives key 1 a limit of 3. The overlap map is
     * empty.
     */
    public final void initDanmaku() {
        danmakuView = binding.danmakuView;
        danmakuContext = DanmakuContext.create();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        float fps = display.getRefreshRate();
        int frameInterval = (int) (1000f / fps);
        danmakuContext.setFrameUpateRate(frameInterval);
        Map<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(1, 3);
        Map<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        danmakuContext.setDanmakuStyle(2, 1.0f)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair)
                .setDanmakuMargin(40)
                .setCacheStuffer(new SpannedCacheStuffer() {
                              @Override
                              public void drawText(BaseDanmaku danmaku, String linesText, Canvas canvas, float left, float top, TextPaint paint, boolean fromWorkerThread) {
                                  // Every line is drawn with a white paint and a black shadow of
                                  // radius 2, offset by (1, 1), before the base class draws it.
                                  paint.setColor(getResources().getColor(android.R.color.white));
                                  paint.setShadowLayer(2, 1, 1,
                                          getResources().getColor(android.R.color.black));
                                  super.drawText(danmaku, linesText, canvas, left, top, paint, fromWorkerThread);
                              }

                              // Left empty, so no outline stroke is drawn around the text.
                              @Override
                              public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {

                              }
                          }, new BaseCacheStuffer.Proxy() {
                              @Override
                              public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
                              }

                              @Override
                              public void releaseResource(BaseDanmaku danmaku) {

                              }
                          }
                );
        if (danmakuView != null) {
            danmakuParser = createDanmakuParser();
            // The view starts once preparation finishes. The parser supplies no items, so
            // everything shown comes from showDanmaku's addDanmaku calls.
            danmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void prepared() {
                    danmakuView.start();
                }

                @Override
                public void updateTimer(DanmakuTimer danmakuTimer) {
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void drawingFinished() {
                }
            });
            danmakuView.prepare(danmakuParser, danmakuContext);
            danmakuView.showFPS(false);
        }
    }

    /**
     * Parser with an empty item collection: nothing is preloaded.
     */
    public final BaseDanmakuParser createDanmakuParser() {
        return new BaseDanmakuParser() {
            @Override
            public Danmakus parse() {
                Danmakus loader = new Danmakus();
                return loader;
            }
        };
    }

    /**
     * Picks the name colour. An index of -1, meaning an unknown sender, uses abs(hashCode) % 10;
     * otherwise the index is used, then taken % 10 again, so index 13 picks entry 3. The first
     * span covers the name plus the colon. For "Ann" and "hi", the text is "Ann: hi": "Ann:" (0 to
     * 4) gets the colour and " hi" is white.
     */
    public final SpannableStringBuilder buildDanmakuText(int index, String userName, String content) {
        int firstColor = index == -1 ? Math.abs(userName.hashCode()) % 10 : (index);
        String firstHexColor = nameColors.get(firstColor%10);
        String text = userName + ": " + content;
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ForegroundColorSpan firstColorSpan = new ForegroundColorSpan(
                Color.parseColor(firstHexColor));
        ssb.setSpan(firstColorSpan, 0, userName.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ForegroundColorSpan secondColorSpan = new ForegroundColorSpan(
                Color.WHITE);
        ssb.setSpan(secondColorSpan, userName.length() + 1, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ssb;
    }

    /**
     * The mic icon follows whether the current room reports the mic open for the local user name.
     */
    public void refreshVoiceIcon() {
        if (roomManager.getCurrentRoom().isMicOpen(roomManager.getLocalUserName())) {
            setVoiceIcon(true);
        } else {
            setVoiceIcon(false);
        }
    }

    /**
     * True while the member detail card is gone; showUserPanel clears it, and backdrop taps or
     * successful permission changes set it again.
     */
    public boolean panelHidden = true;

    public final void updateBottomVisibility() {
        if (panelHidden) {
            binding.userDetailWrapper.setVisibility(View.GONE);
        } else {
            binding.userDetailWrapper.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies danmakuHidden. When collapsed, the toggle-down button shows, and its touches go to
     * both the drag helper and the tap detector; the listener is set again on every collapse. It
     * always ends by refreshing the small badge.
     */
    public final void updateDanmakuVisibility() {
        if (danmakuHidden) {
            binding.headerContainerWrapper.setVisibility(View.GONE);
            binding.toggleButtonDown.setVisibility(View.VISIBLE);
            binding.toggleButtonUp.setVisibility(View.GONE);
            binding.toggleButtonDown.setOnTouchListener((v, event) -> {
                talkTouchHelper.onTouchEvent(binding.toggleButtonDown, event);
                gestureDetector.onTouchEvent(event);
                return true;
            });
        } else {
            binding.headerContainerWrapper.setVisibility(View.VISIBLE);
            binding.toggleButtonDown.setVisibility(View.GONE);
            binding.toggleButtonUp.setVisibility(View.VISIBLE);
        }

        updateChatEnterViewSmall();
    }

    /**
     * Applies chatEnterHidden. Opening the wrapper also pushes the current unreadCount into the
     * chat panel and refreshes it.
     */
    public final void updateUnreadView() {
        if (chatEnterHidden) {
            binding.chatPanelWrapper.setVisibility(View.GONE);
        } else {
            binding.chatPanelWrapper.setVisibility(View.VISIBLE);
            binding.chatPanel.setUnreadMessageCount(unreadCount);
            binding.chatPanel.refresh();
        }
    }

    /**
     * The chat listener is removed before the view is released. Setting danmakuView to null makes
     * later showDanmaku calls return early.
     */
    public final void releaseDanmaku() {
        LinkCoreManager.getInstance().getUserManager().getAuthMgr().removeListener(chatListener);

        // disable danmaku engine
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        Logger2.formatAndLog(logTag, "onAttachedToWindow");
        super.onAttachedToWindow();
    }

    /**
     * Detach cleanup. The room listener is removed only if the game and room controllers still
     * exist; then the danmaku engine and the room-user-op observer are released.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger2.formatAndLog(logTag, "onDetachedFromWindow");
        if (LinkCoreManager.getInstance().getGameController() != null && LinkCoreManager.getInstance().getGameController().getRoomController() != null) {
            LinkCoreManager.getInstance().getGameController().getRoomController().removeListener(roomListener);
        }
        releaseDanmaku();
        unregisterRoomUserOpObserver();
    }

    /**
     * Removes the observer registration; the field keeps its reference.
     */
    public final void unregisterRoomUserOpObserver() {
        if (null != roomUserOpObserver){
            EventDefineOfRoomEvent.onRoomUserOpChange().removeObserver(roomUserOpObserver);
        }
    }

    /**
     * Resolves the sender through the auth manager's group. If there is no group, no member, or an
     * empty display name, it falls back to the quit-room user string. The member's position in the
     * user list picks the colour (position 2 gives palette entry 2); an unknown sender keeps -1
     * and gets a hash colour. The item scrolls right to left, starts 1200 ms after the view's
     * current time, and is added from a new thread.
     */
    public final void showDanmaku(String userId, String content) {
        final Room room = LinkCoreManager.getInstance().getUserManager().getAuthMgr().getGroup();
        RoomUser roomUser = null;
        String userName = ResourceUtils.getString(R.string.quit_room_user);
        int userIndex = -1;
        if(null != room) {
            roomUser = room.findUser(userId);
            if (roomUser != null) {
                String displayName = roomUser.displayNameInRoom();
                if (!TextUtils.isEmpty(displayName)) {
                    userName = displayName;
                }
                userIndex = room.getUsers().indexOf(roomUser);
            }
        }

        final DanmakuView view = danmakuView;
        if (view == null) {
            return;
        }
        final BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        danmaku.text = buildDanmakuText(userIndex, userName, content);
        danmaku.padding = 5;
        danmaku.priority = 0;
        danmaku.setTime(view.getCurrentTime() + 1200l);
        danmaku.textSize = DensityUtils2.dp2px(16f);
        danmaku.textColor = Color.WHITE;
        new Thread(new Runnable() {
            @Override
            public void run() {
                view.addDanmaku(danmaku);
            }
        }).start();
    }

    /**
     * Returns true only for the send action, which consumes it; any other action is left to the
     * default handling.
     */
    private boolean onInputEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendChatMessage();
            return true;
        }
        return false;
    }

    /**
     * Styles the embedded chat panel from dp values: 8 dp bottom corners on its root, 20 dp
     * corners on the input, heights of 44, 28 and 28 dp for the send row, input and button, and 14
     * dp corners on the button. The card gets 12 dp margins, elevation 12 and 16 dp side padding
     * on the list. In portrait, a 1080 px wide screen gives a 1080 × 810 panel.
     */
    public final void adjustChatLayout() {
        int radius = (int) DensityUtils2.dp2px(8f);
        int margin = (int) DensityUtils2.dp2px(12f);
        int margin_height = (int) DensityUtils2.dp2px(20f);
        int height = (int) DensityUtils2.dp2px(44f);
        int height2 = (int) DensityUtils2.dp2px(28f);
        int height_large = (int) DensityUtils2.dp2px(28f);

        RBaseHelper helper = binding.chatPanel.getBinding().getRoot().getHelper();
        helper.setCornerRadius(0, 0, radius, radius);
        RBaseHelper helper1 = ((RoomChatViewBinding) binding.chatPanel.getBinding()).editMsg.getHelper();
        helper1.setCornerRadius(margin_height);
        LinearLayout.LayoutParams helper2 = (LinearLayout.LayoutParams) ((RoomChatViewBinding) binding.chatPanel.getBinding()).sendContainer.getLayoutParams();
        helper2.height = height;
        LinearLayout.LayoutParams helper3 = (LinearLayout.LayoutParams) ((RoomChatViewBinding) binding.chatPanel.getBinding()).editMsg.getLayoutParams();
        helper3.height = height2;
        LinearLayout.LayoutParams helper4 = (LinearLayout.LayoutParams) ((RoomChatViewBinding) binding.chatPanel.getBinding()).sendButton.getLayoutParams();
        helper4.height = height_large;
        RBaseHelper helper5 = ((RoomChatViewBinding) binding.chatPanel.getBinding()).sendButton.getHelper();
        helper5.setCornerRadius(DensityUtils2.dp2px(14f));

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.chatPanelElevation.getLayoutParams();
        params.setMargins(margin, 0, margin, margin);

        ViewCompat.setElevation(binding.chatPanelElevation, 12f);

        int radius_16 = (int) DensityUtils2.dp2px(16f);
        ((RoomChatViewBinding) binding.chatPanel.getBinding()).recyclerView.setPadding(radius_16, 0, radius_16, 0);

        // portrait: full screen width with a 4:3 chat panel
        if (this.isLandscape()) {
            FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) binding.chatPanelElevation.getLayoutParams();
            params2.setMargins(margin, 0, margin, margin);
        } else {
            FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) binding.chatPanelElevation.getLayoutParams();
            params2.setMargins(0, 0, 0, margin);
            params2.width = ScreenUtils.getScreenWidth(getContext());
            params2.height = (int) (params2.width * 0.75f);
        }
    }

    /**
     * Small badge on the collapsed toggle. Both indicators hide first. With zero unread, the dot
     * shows only while the preference is still true; otherwise the number shows, so 42 reads "42"
     * and 150 reads "99+".
     */
    public final void updateChatEnterViewSmall() {
        Logger2.formatAndLog(logTag, "updateChatEnterViewSmall");
        boolean showRedDot = PrefsUtils.getBoolean("show_first_red_point_small", true);

        binding.redPointSmall2.setVisibility(View.GONE);
        binding.redPointNum2.setVisibility(View.GONE);

        if (unreadCount == 0) {
            binding.redPointSmall2.setVisibility(showRedDot ? View.VISIBLE : View.GONE);
        } else {
            String text = unreadCount + "";
            if (unreadCount > 99) {
                text = "99+";
            }
            binding.redPointNum2.setVisibility(View.VISIBLE);
            binding.redPointNum2.setText(text);
        }
    }

    /**
     * Main badge: only a number, never a dot, shown only when unreadCount is non-zero. The small
     * badge is then refreshed as well.
     */
    public final void updateChatEnterView() {
        Logger2.formatAndLog(logTag, "updateChatEnterView");
        binding.redPointSmall.setVisibility(View.GONE);
        binding.redPointNum.setVisibility(View.GONE);

        if (unreadCount != 0) {
            String text = unreadCount + "";
            if (unreadCount > 99) {
                text = "99+";
            }
            binding.redPointNum.setVisibility(View.VISIBLE);
            binding.redPointNum.setText(text);
        }

        updateChatEnterViewSmall();
    }

    public boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Builds and registers the room listener. lastSpeakerUid lives in that listener instance and
     * starts empty.
     */
    public final void initRoomEventListener() {
        roomListener = new RoomEventListener() {
            public String lastSpeakerUid = "";

            @Override
            public void onPlayerChanged(Player player) {
            }

            @Override
            public void onUserCameraChanged(String roomId, String roomSeq, String streamType, boolean isSelf) {
                updateUserList();
            }

            @Override
            public void onRoomListUpdated(int type, List<Room> rooms) {
            }

            @Override
            public void onRoomChanged(Room room) {
                Logger2.formatAndLog(logTag, "onRoomChange room: %s", room);
                // Ignores updates for any room other than the current one, and any update while
                // there is no current room.
                if (room == null || roomManager.getCurrentRoom() == null
                        || room.roomId != roomManager.getCurrentRoom().roomId) {
                    return;
                }
                updateUserList();
            }

            @Override
            public void onUserMicChanged(String roomId, String roomSeq, String streamType, boolean open) {
                // A mic change can change the speaker and the mic state shown in cells, so both
                // refresh.
                updateSpeaker();
                userAdapter.notifyDataSetChanged();
            }

            // Drives the speaker badge. It stops if there is no room or the Activity is finishing
            // or destroyed, and hides the badge when the room has no mic or camera streams. The
            // wave height is volume / 60 clamped to 0.1–0.9: volume 30 gives 0.5, 3 gives 0.1, and
            // 100 gives 0.9.
            @Override
            public void onVolumeChanged(String roomId, String seq, String type, float volume) {
                Room room = roomManager.getCurrentRoom();
                if (room == null || ((Activity) getContext()).isDestroyed() || ((Activity) getContext()).isFinishing()) {
                    return;
                }

                if (room.micStreams.size() + room.cameraStreams.size() < 1) {
                    binding.roomSpeaker.setVisibility(View.GONE);
                    Logger2.formatAndLog(RoomPanel.logTag, "onSpeakerLevelUpdate nobody say anything");
                    return;
                }

                RoomUser user = room.findUserBySeq(seq);

                if (user == null) {
                    Logger2.formatAndLog(RoomPanel.logTag, "onSpeakerLevelUpdate nobody say anything");
                    return;
                }

                float levelPercent = Math.max(0.1f, Math.min((volume / 60f), 0.9f));
                Logger2.formatAndLog(RoomPanel.logTag, "onSpeakerLevelUpdate levelPercent: " + levelPercent);
                binding.wave.setHeightPercent(levelPercent);

                binding.roomSpeaker.setVisibility(View.VISIBLE);
                // Above volume 10, this stream's user replaces the avatar and name. Quieter audio
                // fills them in only while no earlier speaker has been recorded.
                if (volume > 10) {
                    ImageLoader.load(getContext(), binding.speakerImage, user.avatar, R.drawable.ic_room_default_header);
                    binding.speakerName.setText(user.displayNameInRoom());
                } else {
                    if (TextUtils.isEmpty(lastSpeakerUid)) {
                        ImageLoader.load(getContext(), binding.speakerImage, user.avatar, R.drawable.ic_room_default_header);
                        binding.speakerName.setText(user.displayNameInRoom());
                    }
                }
                lastSpeakerUid = seq;
            }

            @Override
            public void onPlayerStatusChanged(String roomId, int streamStatus, int what) {
                // Only stream statuses 200 and 400 refresh the list, mic icon and speaker; all
                // others are ignored.
                if (streamStatus == 200 || streamStatus == 400) {
                    updateUserList();
                    refreshVoiceIcon();
                    updateSpeaker();
                }
            }

            @Override
            public void onPlayerSizeChanged(String roomId, String streamType, int width, int height) {

            }

            @Override
            public void onOnlineCountChanged(String room, int onlineCount) {
                if (roomManager.getCurrentRoom() == null) return;
                // The room id arrives as a string and is compared with the current room id in text
                // form. Only a count of 0 refreshes the list; any other count is just logged.
                if (room.equals(String.valueOf(roomManager.getCurrentRoom().roomId))) {
                    if (onlineCount == 0) {
                        Logger2.formatAndLog(logTag, "enterRoom end: %s", room);
                        updateUserList();
                    } else {
                        Logger2.formatAndLog(logTag, "enterRoom fail: %s", room);
                    }
                }
            }

            @Override
            public void onStreamVolumeChanged(String roomId, String streamId, float volume) {
                // Stream ids with a dash carry the uid before the first dash, so "abc-1" gives
                // "abc". Only cells currently attached to the grid are scanned.
                if (streamId.contains("-")) {
                    String uid = streamId.split("-")[0];
                    int childCount = binding.recyclerView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = binding.recyclerView.getChildAt(i);
                        SVGAImageView userSvga = (SVGAImageView) child.findViewById(R.id.svga);
                        // Each cell's RoomUser is read from the tag R.id.item on its svga view.
                        // Below volume 3 the cell's animation stops; otherwise it gets
                        // voiceVideo, which stays null until the asset has decoded.
                        RoomUser user = (RoomUser) userSvga.getTag(R.id.item);
                        if (uid.equals(user.uid)) {
                            if (volume < 3f) {
                                userSvga.stopAnimation();
                            } else {
                                if (!userSvga.isAnimating()) {
                                    userSvga.setVideoItem(voiceVideo);
                                    userSvga.startAnimation();
                                }
                            }
                        }
                    }
                }
            }
        };
        // Registered on the shared room controller; onDetachedFromWindow removes it.
        LinkCoreManager.getInstance().getGameController().getRoomController().addListener(roomListener);
    }

    /**
     * Sorts the room's user list in place by join time, earliest first. The comparator returns
     * only the sign of the long difference, so a large gap cannot overflow an int. After padding,
     * the list goes to the adapter, and the click handler is set again on every refresh.
     */
    public final void updateUserList() {
        List<RoomUser> users = roomManager.getCurrentRoom().getUsers();
        Collections.sort(users, (o1, o2) -> {
            long diff = o1.jointime - o2.jointime;
            return diff > 0 ? 1 : diff < 0 ? -1 : 0;
        });

        // pad the grid with invite slots up to a full row of five, or two rows
        int inittCount = users.size();
        // For example, 3 users get 2 invite slots (5 total), 7 get 3 (10 total), and 10 or more
        // get none.
        if (inittCount < 5) {
            for (int i = inittCount; i < 5; i++) {
                users.add(new RoomUser.InviteRoomUser());
            }
        } else if (inittCount < 10) {
            for (int i = inittCount; i < 10; i++) {
                users.add(new RoomUser.InviteRoomUser());
            }
        }

        userAdapter.setNewData(users);
        userAdapter.setOnItemClickListener((adapter, view, position) -> {
            RoomUser user = userAdapter.getItem(position);
            // An invite slot opens the invite screen, but only for the owner; any other member
            // slot opens that member's detail card.
            if (user instanceof RoomUser.InviteRoomUser) {
                if(!roomManager.getCurrentRoom().isSelf()){
                    ToastUtils3.showWarning(ResourceUtils.getString(R.string.room_owner_can_invite));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("roomId", roomManager.getCurrentRoom().roomId);
                ((LDActivity) getContext()).start(RoomInviteFragment.class, bundle, (req, resp) -> {

                });
            } else {
                showUserPanel(user);
            }
        });
    }

    /**
     * Shows whoever the controller reports as speaker, or hides the badge when there are no mic or
     * camera streams. If the speaker seq matches no member, the badge is left as it was. The wave
     * reset is posted to the wave view, so it runs after the current work on the UI thread.
     */
    public final void updateSpeaker() {
        Room room = roomManager.getCurrentRoom();
        if (room == null) return;
        if (room.micStreams.size() + room.cameraStreams.size() < 1) {
            binding.roomSpeaker.setVisibility(View.GONE);
            Logger2.formatAndLog(RoomPanel.logTag, "onSpeakerLevelUpdate nobody say anything");
            return;
        }

        RoomUser user = room.findUserBySeq(roomManager.getSpeakerSeq());

        if (user == null) {
            Logger2.formatAndLog(RoomPanel.logTag, "onSpeakerLevelUpdate nobody say anything");
            return;
        }

        binding.roomSpeaker.setVisibility(View.VISIBLE);
        ImageLoader.load(getContext(), binding.speakerImage, user.avatar, R.drawable.ic_room_default_header);
        binding.speakerName.setText(user.displayNameInRoom());
        binding.wave.post(() -> adjustSpeakerHeight());
    }

    private void adjustSpeakerHeight() {
        // Resets the wave to the same 0.1 floor that onVolumeChanged clamps to.
        binding.wave.setHeightPercent(0.1f);
    }

    /**
     * Swaps the mic icon between the open and closed drawables.
     */
    public final void setVoiceIcon(boolean open) {
        if (open) {
            binding.micIcon.setImageResource(R.drawable.room_voice_open);
        } else {
            binding.micIcon.setImageResource(R.drawable.room_voice_close);
        }
    }
}
