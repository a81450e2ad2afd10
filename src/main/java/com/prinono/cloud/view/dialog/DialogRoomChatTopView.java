/*
 * Positioned popup showing the same room chat layout as the bottom variant, but it also hands a
 * send listener to the panel so sent messages go back to the owner. Construction only stores the
 * unread count and the listener. onCreate finds the views, binds RoomChatViewBinding to the same
 * root and applies both values.
 */
package com.prinono.cloud.view.dialog;

import app.util.Callbacks;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.playstream.databinding.RoomChatViewBinding;
import com.prinono.cloud.core.room.chat.ChatPanel;
import com.lxj.xpopup.core.PositionPopupView;

import im.zego.zim.entity.ZIMMessage;

public class DialogRoomChatTopView extends PositionPopupView {

    public Callbacks.Action1<ZIMMessage> messageSendListener;

    public ChatPanel chatPanel;

    public RoomChatViewBinding binding;

    public View closeButton;

    public int unreadCount;

    public DialogRoomChatTopView(@NonNull Context context, int unreadCount, Callbacks.Action1<ZIMMessage> messageSendListener) {
        super(context);
        this.unreadCount = unreadCount;
        this.messageSendListener = messageSendListener;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        closeButton = findViewById(R.id.close);
        chatPanel = (ChatPanel) getPopupImplView();
        // The binding wraps the same root view that was cast to ChatPanel above, giving typed
        // access to its children.
        binding = RoomChatViewBinding.bind(getPopupImplView());
        chatPanel.setUnreadMessageCount(unreadCount);
        chatPanel.setOnMessageSendListener(messageSendListener);
        closeButton.setOnClickListener(this::onCloseClick);
        onPopupReady();
    }

    public final void onPopupReady() {
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.room_chat_container;
    }

    /**
     * Calls made before onCreate, while chatPanel is still null, are dropped.
     */
    public void addMessage(ZIMMessage message) {
        if (chatPanel != null) {
            chatPanel.appendMessage(message);
        }
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

}
