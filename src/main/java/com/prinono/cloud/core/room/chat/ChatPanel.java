/*
 * A chat panel that lists room text messages, loads history through the login manager and sends
 * what the user types. Construction runs initView, which wires the input field, send button and
 * RecyclerView and starts a history load. refresh reloads the history later, using
 * unreadMessageCount from setUnreadMessageCount to size the query and find the first unread
 * message. That message is kept in selectedMessage, which MessageAdapter uses to show the
 * new-message marker. Sent and appended messages go to the end of the adapter's list and are
 * scrolled into view.
 */
package com.prinono.cloud.core.room.chat;

import app.util.Callbacks;
import app.util.ResourceUtils;
import app.util.ToastUtils3;
import app.log.Logger2;
import app.room.Room;
import app.cloud.holder.LinkCoreManager;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ld.playstream.R;
import com.ld.playstream.databinding.RoomChatItemViewBinding;
import com.ld.playstream.databinding.RoomChatViewBinding;
import com.ld.projectcore.base.BindingFrameLayout;
import com.prinono.cloud.core.room.RoomUser;

import text.SimpleTextWatcher;

import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMTextMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChatPanel extends BindingFrameLayout<RoomChatViewBinding> {

    public static final String TAG = "chat--ChatPanel:";
    /**
     * Told about each message this panel sent successfully; appended messages from elsewhere do
     * not reach it.
     */
    public Callbacks.Action1<ZIMMessage> messageSendListener;
    public LinearLayoutManager layoutManager;
    public MessageAdapter adapter;

    /**
     * Decides how much history to fetch and where to scroll after loading; it must be set before
     * refresh to take effect.
     */
    public int unreadMessageCount = 0;
    /**
     * The first unread message after a history load; onBindViewHolder compares rows to it by
     * reference to show the new-message marker.
     */
    public ZIMMessage selectedMessage;

    /**
     * All three constructors end with initView, so every creation path wires the views and starts
     * a history load.
     */
    public ChatPanel(@NonNull Context context) {
        super(context);
        initView();
    }

    public ChatPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public ChatPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    @Override
    public RoomChatViewBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToParent is true, so the inflated layout is added to this view directly.
        return RoomChatViewBinding.inflate(inflater, parent, true);
    }

    /**
     * Only the keyboard's send action sends and is consumed; other actions return false and get
     * default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendMessage();
            return true;
        }
        return false;
    }

    public void initView() {
        Logger2.formatAndLog(TAG, "initView");
        binding.editMsg.setOnEditorActionListener(this::onEditorAction);
        layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new MessageAdapter();
        binding.recyclerView.setAdapter(adapter);

        if (LinkCoreManager.getInstance().getUserManager().getAuthMgr().isLoggedIn()) {
            // 未读消息较多时多拉取一些历史消息
            int maxCount = unreadMessageCount > 900 ? (unreadMessageCount + 200) : 1000;
            LinkCoreManager.getInstance().getUserManager().getAuthMgr().queryHistory(maxCount, null, messages -> {
                onHistoryLoaded(messages);
            });

        }
        binding.sendButton.setOnClickListener(v -> {
            onSendClick(v);
        });
        // Hidden until the input has text; the watcher below toggles it on every change.
        binding.sendButton.setVisibility(GONE);
        binding.editMsg.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (s.length() > 0) {
                    binding.sendButton.setVisibility(VISIBLE);
                } else {
                    binding.sendButton.setVisibility(GONE);
                }
            }
        });
    }

    /** Reloads the history (the panel opened). */
    public void refresh() {
        // Uses the same size rule as initView, but with the unread count set since construction.
        if (LinkCoreManager.getInstance().getUserManager().getAuthMgr().isLoggedIn()) {
            LinkCoreManager.getInstance().getUserManager().getAuthMgr().queryHistory(unreadMessageCount > 900 ? (unreadMessageCount + 200) : 1000, null, this::onHistoryLoaded);
        }
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }
    /**
     * Replaces the whole list with the loaded history and then scrolls. With nothing unread it
     * scrolls to the last message. Otherwise it scrolls to the first unread one: 50 messages with
     * 5 unread scroll to index 45, which becomes selectedMessage. More unread messages than loaded
     * ones clamp the index to 0.
     */
    private void onHistoryLoaded(ArrayList<ZIMMessage> messages) {
        Logger2.formatAndLog(TAG, "queryHistoryMessage unreadMessageCount: %s zimMessages.size: %s",unreadMessageCount,messages.size());
        adapter.messages.clear();
        adapter.messages.addAll(messages);
        adapter.notifyDataSetChanged();
        // Exceptions are swallowed here; with unread messages but an empty history, get(0) throws
        // and selectedMessage keeps its old value.
        try {
            if  (unreadMessageCount == 0) {
                layoutManager.scrollToPosition(adapter.messages.size() - 1);
            } else {
                int messageToIndex = adapter.messages.size() - unreadMessageCount;
                messageToIndex = messageToIndex >= 0 ? messageToIndex : 0;
                layoutManager.scrollToPosition(messageToIndex);
                selectedMessage = adapter.messages.get(messageToIndex);
            }
        }catch (Throwable throwable){

        }
    }

    private void onSendClick(View v) {
        sendMessage();
    }

    /**
     * A null message means the send failed: a toast shows and the typed text stays. On success the
     * input is cleared, the message appended, the listener told and the list scrolled to it.
     */
    private void onMessageSent(ZIMMessage message){
        if (message == null) {
            ToastUtils3.show(ResourceUtils.getString(R.string.send_fail));
            return;
        }
        binding.editMsg.setText("");
        adapter.messages.add(message);
        adapter.notifyDataSetChanged();
        if (messageSendListener != null) {
            messageSendListener.invoke(message);
        }
        layoutManager.scrollToPosition(adapter.messages.size() - 1);
    }

    /**
     * Adds a message received from elsewhere and scrolls to it; unlike onMessageSent, it does not
     * call messageSendListener.
     */
    public void appendMessage(ZIMMessage message) {
        adapter.messages.add(message);
        adapter.notifyDataSetChanged();
        layoutManager.scrollToPosition(adapter.messages.size() - 1);
    }

    /**
     * Does nothing when not logged in; empty input only shows a toast. The result comes back
     * through onMessageSent.
     */
    public void sendMessage() {
        if (LinkCoreManager.getInstance().getUserManager().getAuthMgr().isLoggedIn()) {
            String message = binding.editMsg.getText().toString();
            if (TextUtils.isEmpty(message)) {
                ToastUtils3.show(ResourceUtils.getString(R.string.input_cannot_empty));
                return;
            }
            LinkCoreManager.getInstance().getUserManager().getAuthMgr().sendTextMessage(message,
                    this::onMessageSent);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger2.formatAndLog(TAG, "onAttachedToWindow");

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger2.formatAndLog(TAG, "onDetachedFromWindow");

    }

    public void setOnMessageSendListener(Callbacks.Action1<ZIMMessage> messageSendListener) {
        this.messageSendListener = messageSendListener;
    }

    /**
     * Keeps the item layout's binding so onBindViewHolder can reach the row's views.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public RoomChatItemViewBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
            binding = RoomChatItemViewBinding.bind(itemView);
        }
    }

    /**
     * An inner class because it reads the panel's selectedMessage. Callers change messages
     * directly and then call notifyDataSetChanged themselves.
     */
    public class MessageAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        public List<ZIMMessage> messages = new ArrayList<>();

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.room_chat_item_view, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // At position 0, get(-1) throws and is ignored, so pre stays null and the first row
            // always shows a time.
            ZIMTextMessage pre = null;
            try {
                pre = (ZIMTextMessage) messages.get(position - 1);
            } catch (Throwable throwable) {

            }
            // Every entry is cast to ZIMTextMessage, so only text messages may be put in the list.
            ZIMTextMessage msg = (ZIMTextMessage) messages.get(position);

            Room room = LinkCoreManager.getInstance().getDeviceController().getRoomController().getCurrentRoom();
            // Fallback name, kept when there is no current room or the user's display name is
            // empty.
            String senderName = ResourceUtils.getString(R.string.quit_room_user);
            if (room != null) {
                RoomUser roomUser = room.getOrCreateUser(msg.getSenderUserID());
                if (roomUser != null) {
                    String displayName = roomUser.displayNameInRoom();
                    if (!TextUtils.isEmpty(displayName)) {
                        senderName = displayName;
                    }
                }
            }
            // Name and text are HTML-escaped before being wrapped in the grey font tag, so markup
            // in a message shows as plain text.
            String content = "<font color='#AAAAAA'>" + TextUtils.htmlEncode(String.valueOf(senderName)) + "</font>: "
                    + TextUtils.htmlEncode(String.valueOf(msg.message));
            holder.binding.messageText.setText(Html.fromHtml(content));
            // Both labels are reset first because a recycled holder keeps the visibility from the
            // row it showed before.
            holder.binding.messageTime.setVisibility(GONE);
            holder.binding.newMsg.setVisibility(GONE);
            if (selectedMessage != null  && selectedMessage == msg) {
                holder.binding.newMsg.setVisibility(VISIBLE);
            }
            // 与上一条消息间隔超过5分钟才显示时间
            if (pre == null ) {
                holder.binding.messageTime.setVisibility(VISIBLE);
                long c = System.currentTimeMillis() - msg.getTimestamp();
                // Picks the format by age: older than 7 days gives month-day and time, older than
                // one day gives the weekday in Simplified Chinese and the time, and anything newer
                // gives only the time.
                String timeStr = c > 7 * 24 * 60 * 60 * 1000L ?  new SimpleDateFormat("MM-dd HH:mm").format(msg.getTimestamp()) : (c > 24 * 60 * 60 * 1000L ? new SimpleDateFormat("EEEE HH:mm", Locale.SIMPLIFIED_CHINESE).format(msg.getTimestamp()) : new SimpleDateFormat("HH:mm").format(msg.getTimestamp()));
                holder.binding.messageTime.setText(timeStr);
            } else {
                long c = System.currentTimeMillis() - msg.getTimestamp();
                String timeStr = "";
                // For example, messages at 10:00 and 10:06 show a time above the second; at 10:04
                // the label stays empty and hidden.
                if (msg.getTimestamp() - pre.getTimestamp() > 5 * 60 * 1000L) {
                    timeStr =  c > 7 * 24 * 60 * 60 * 1000L ?  new SimpleDateFormat("MM-dd HH:mm").format(msg.getTimestamp()) : (c > 24 * 60 * 60 * 1000L ? new SimpleDateFormat("EEEE HH:mm", Locale.SIMPLIFIED_CHINESE).format(msg.getTimestamp()) : new SimpleDateFormat("HH:mm").format(msg.getTimestamp()));
                    holder.binding.messageTime.setVisibility(VISIBLE);
                }

                holder.binding.messageTime.setText(timeStr);
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
