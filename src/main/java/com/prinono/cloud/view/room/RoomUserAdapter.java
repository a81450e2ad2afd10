/*
 * Binds each room user to a grid cell, setting the avatar, name, mic indicator and role badge from
 * the user record and from the room's online and stream state. Invite placeholder entries get a
 * fixed invite icon and label, and their badge and mic indicator are turned off. The svga view of
 * each cell is tagged with the bound user, which lets RoomUserHeaderView match volume callbacks to
 * cells by uid. Role badges use a larger background when the context is a RoomActivity and a
 * smaller one otherwise.
 */
package com.prinono.cloud.view.room;

import app.room.Room;
import app.util.ImageLoader;
import app.util.ResourceUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;
import com.prinono.cloud.core.room.RoomUser;
import com.opensource.svgaplayer.SVGAImageView;

public class RoomUserAdapter extends BaseQuickAdapter<RoomUser,BaseViewHolder> {

    public Context context;
    public String selfUid;
    public Room room;

    /**
     * The room must be non-null and have a selfUser, because its uid is read here.
     */
    public RoomUserAdapter(Context context, Room room, int layoutId) {
        super(layoutId);
        this.context = context;
        this.room = room;
        selfUid = room.selfUser.uid;
    }

    @Override
    public void convert(BaseViewHolder helper, RoomUser item) {
        ImageView iv_avatar = helper.getView(R.id.avatar);
        TextView userName = helper.getView(R.id.user_name);
        TextView ownerType = helper.getView(R.id.room_owner);

        SVGAImageView svgaImageView = helper.getView(R.id.svga);
        // RoomUserHeaderView.onStreamVolumeChanged reads this tag back and casts it to RoomUser,
        // so every bound cell must carry it.
        svgaImageView.setTag(R.id.item, item);

        // Cells are recycled, so the badge is hidden first and only the branches below turn it
        // back on.
        ownerType.setVisibility(View.GONE);

        if (item instanceof RoomUser.InviteRoomUser) {
            // Opacity is reset because a recycled cell may still be dimmed to 0.6 from an offline
            // user.
            iv_avatar.setAlpha(1f);
            userName.setAlpha(1f);

            helper.setText(R.id.user_name, ResourceUtils.getString(R.string.invite));
            iv_avatar.setImageResource(R.drawable.ic_room_default_invite_user);



            helper.setGone(R.id.room_owner,false);
            helper.setGone(R.id.mute_mic,false);
        }else {
            helper.setText(R.id.user_name, item.displayNameInRoom());
            ImageLoader.load(context, iv_avatar, item.avatar, R.drawable.ic_room_default_header);


            // Online users are drawn at full opacity and offline users at 0.6. The mic indicator
            // is passed true only when the user is online and has no stream.
            if (room.hasOnlineUserByUid(item.uid)){
                iv_avatar.setAlpha(1f);
                userName.setAlpha(1f);
                if (!room.hasStreamByUid(item.uid)){
                    helper.setGone(R.id.mute_mic,true);
                }else {
                    helper.setGone(R.id.mute_mic,false);

                }

            }else {
                iv_avatar.setAlpha(0.6f);
                userName.setAlpha(0.6f);
                helper.setGone(R.id.mute_mic,false);

            }
            ViewGroup.LayoutParams layoutParams = ownerType.getLayoutParams();

            // With memberType 1 the room_owner badge shows, and with 2 the can_operate badge. For
            // any other value the only_view badge shows when room.model is 2, and otherwise the
            // badge stays hidden.
            int memberType = item.memberType;
            if (memberType == 1) {
                ownerType.setVisibility(View.VISIBLE);

                if (context instanceof RoomActivity) {
                    ownerType.setBackgroundResource(R.drawable.room_owner_bg);
                } else {
                    ownerType.setBackgroundResource(R.drawable.room_owner_bg_small);
                }
                ownerType.setText(ResourceUtils.getString(R.string.room_owner));
            } else if (memberType == 2) {
                ownerType.setVisibility(View.VISIBLE);

                if (context instanceof RoomActivity) {
                    ownerType.setBackgroundResource(R.drawable.room_op_bg);
                } else {
                    ownerType.setBackgroundResource(R.drawable.room_op_bg_small);
                }
                ownerType.setText(R.string.can_operate);
            } else if (room.model == 2){
                ownerType.setVisibility(View.VISIBLE);

                if (context instanceof RoomActivity) {
                    ownerType.setBackgroundResource(R.drawable.room_viewer_bg);
                } else {
                    ownerType.setBackgroundResource(R.drawable.room_viewer_bg_small);
                }
                ownerType.setText(R.string.only_view);
            }else{
                ownerType.setVisibility(View.GONE);
            }
        }
    }
}
