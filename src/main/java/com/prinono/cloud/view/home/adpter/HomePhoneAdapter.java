/*
 * Binds each PhonePlayer row in a BaseQuickAdapter list, showing the player name and an Android or
 * iOS flag set as the background of the type icon.
 */
package com.prinono.cloud.view.home.adpter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;
import com.prinono.cloud.core.phone2phone.PhonePlayer;

public class HomePhoneAdapter extends BaseQuickAdapter<PhonePlayer, BaseViewHolder> {

    public HomePhoneAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, PhonePlayer model) {
        String name = model.playerName;
        model.getDevicesType();
        TextView tvName = holder.itemView.findViewById(R.id.device_name);
        ImageView tvType = holder.itemView.findViewById(R.id.iv_type);
        tvName.setText(name);
        // A player that is neither Android nor iOS leaves the icon background as it was on the
        // reused view.
        if (model.isAndroid()) {
            tvType.setBackgroundResource(R.drawable.home_flag_android);
        } else if (model.isIos()) {
            tvType.setBackgroundResource(R.drawable.home_flag_ios);
        }
    }
}
