package com.prinono.cloud.view.share;

import app.util.AppContext;
import app.util.DateUtils;
import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.core.device.User;
import com.prinono.cloud.core.server.bean.OpLogBean;
import com.ruffian.library.widget.RImageView;

import java.util.List;

import app.room.Room;

import session.UserSession;

/**
 * Lists the users of each room of a device, with one room title above each run of consecutive
 * items from the same room.
 */
public class ShareManageAdapter extends BaseQuickAdapter<ShareManageAdapter.ShareUserItem, BaseViewHolder> {
    public Player device;
    /**
     * -1 stands for no previous item, so the first item in the data always shows its room
     * title.
     */
    public long lastRoomId = -1;


    public ShareManageAdapter() {
        super(R.layout.item_share_user_manager);
    }

    public void setData(Player device, List<ShareManageAdapter.ShareUserItem> data) {
        this.device = device;
        setNewData(data);
    }

    @Override
    public void convert(BaseViewHolder helper, ShareUserItem item) {
        // The room title is shown only when the room differs from the previous item in the data
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        lastRoomId = position > 0 ? getData().get(position - 1).room.roomId : -1;
        if (lastRoomId != item.room.roomId) {
            // setGone(id, true) makes the view visible; false hides it.
            helper.setGone(R.id.title, true);
            helper.setText(R.id.title, AppContext.appContext.getString(R.string.room) + ": " + item.room.roomName);
        } else {
            helper.setGone(R.id.title, false);

        }
        // The title depends on the previous item in the data, so a room's items must be adjacent
        // in the data for its title to appear once.
        lastRoomId = item.room.roomId;

        if (item.opLog != null) {
            String op = AppContext.appContext.getString(R.string.operate_cloud_phone);
            if (device.isWindows()) {
                op = AppContext.appContext.getString(R.string.operate_computer);
            }

            // updatetime is parsed as an ISO date and shown relative to now, followed by the
            // action text for a computer or a cloud phone.
            String text = DateUtils.timeAgo(DateUtils.parseIsoDate(item.opLog.updatetime).getTime(),
                    System.currentTimeMillis()) + op;

            helper.setText(R.id.subTitle, text);
            helper.setGone(R.id.subTitle, true);
        } else {
            helper.setGone(R.id.subTitle, false);

        }

        helper.getView(R.id.ll_stop_share).setTag(item);
        RImageView imageView = helper.getView(R.id.header);
        ImageLoader.load(mContext, imageView, item.user.avatar, R.drawable.default_head_portrait);

        // The owner mark appears only on the row of the signed-in user.
        if (item.user.uid.equals(UserSession.getUid())) {
            helper.setGone(R.id.owner, true);
        } else {
            helper.setGone(R.id.owner, false);

        }
        helper.setText(R.id.nickName, item.user.name);
    }

    public static class ShareUserItem {
        public Room room;
        public User user;
        public OpLogBean opLog;
        public ShareUserItem(User user) {
            this.user = user;
        }
    }
}
