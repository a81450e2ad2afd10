/*
 * Lists device names in a BaseQuickAdapter. The row at recommendPosition gets a recommend label,
 * and the select view on each row is toggled by whether that row's formatted name equals
 * selectedName.
 */
package com.prinono.cloud.view.home.adpter;

import app.util.AppContext;
import app.util.AppVersionUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;

public class DeviceInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public int recommendPosition;
    public String deviceKey;
    public String selectedName;

    public DeviceInfoAdapter(int recommendPosition,String deviceKey) {
        super(R.layout.device_info_item);
        this.recommendPosition = recommendPosition;
        this.deviceKey = deviceKey;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String name) {
        int position = baseViewHolder.getAdapterPosition();
        String recommend = "";
        // The label is compared against the holder's adapter position. Non-recommended rows keep
        // an empty label, so their text ends with a trailing space.
        if(recommendPosition == position){
            recommend = AppContext.appContext.getString(R.string.recommend_with_bracket);
        }

        baseViewHolder.setText(R.id.device_info_desc, AppVersionUtils.formatName(name,deviceKey) + " " + recommend);

        // Compares the name after formatting with deviceKey, so selectedName must be in that
        // formatted form. String.equals returns false for a null selectedName, so then no row
        // matches.
        if(AppVersionUtils.formatName(name,deviceKey).equals(selectedName)) {
            baseViewHolder.setGone(R.id.select,true);
        }else{
            baseViewHolder.setGone(R.id.select,false);
        }
    }

    /**
     * Only stores the name; rows show the change after the caller notifies the adapter.
     */
    public void setSelectedName(String selectedName){
        this.selectedName = selectedName;
    }
}
