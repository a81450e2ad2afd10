/*
 * Bottom sheet whose whole content is a ChatPanel. onCreate seeds the panel with the unread count
 * given at construction and wires the close button to dismiss. Messages passed to addMessage reach
 * the panel only after onCreate has run.
 */
package com.prinono.cloud.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.prinono.cloud.core.room.chat.ChatPanel;
import com.lxj.xpopup.core.BottomPopupView;

import im.zego.zim.entity.ZIMMessage;

public class DialogRoomChatBottomView extends BottomPopupView {

    public ChatPanel chatPanel;

    public View closeButton;

    public int unreadCount;

    public DialogRoomChatBottomView(@NonNull Context context, int unreadCount) {
        super(context);
        this.unreadCount = unreadCount;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        closeButton = findViewById(R.id.close);
        // The root of room_chat_container is cast to ChatPanel, so that layout's root must be one.
        chatPanel = (ChatPanel) getPopupImplView();
        chatPanel.setUnreadMessageCount(unreadCount);
        closeButton.setOnClickListener(this::onCloseClick);
        onPopupReady();
    }

    public final void onPopupReady() {
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.room_chat_container;
    }

    public void addMessage(ZIMMessage message) {
        if (chatPanel != null) {
            chatPanel.appendMessage(message);
        }
    }

}
