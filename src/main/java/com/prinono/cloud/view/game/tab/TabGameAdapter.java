/*
 * Binds rows of a game list in which each GamePlayer item is one of three row kinds: a header for
 * one player's games, a key-configuration entry matched by a fixed gameId, or a regular game with
 * a launch button. Rows are recycled, so each bind first resets the shared sections and then shows
 * the ones for the item's kind. Taps on the launch button and on the group-join text are
 * registered as child clicks. The launch view carries its item in a tag so the click handler can
 * tell which game was tapped.
 */
package com.prinono.cloud.view.game.tab;

import app.util.DensityUtils2;
import app.util.ImageLoader;
import app.util.ResourceUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.cloud.core.LdMessage;
import com.ld.playstream.R;
import com.prinono.cloud.core.AppConfig;
import com.prinono.cloud.core.device.GamePlayer;
import com.noober.background.drawable.DrawableCreator;

import app.config2.ResponseCodes;

import prefs.PrefsUtils;

public class TabGameAdapter extends BaseQuickAdapter<GamePlayer, BaseViewHolder> {

    public Context context;


    public TabGameAdapter(Context context) {
        super(R.layout.recycler_item_game);
        this.context = context;

    }
    @Override
    public void convert(BaseViewHolder helper, GamePlayer item) {

        // Both button backgrounds are rebuilt on every bind: a filled pill for a running game and
        // a white outlined pill otherwise. The corner radius of 1000 turns any short button into a
        // full capsule.
        Drawable background1 = new DrawableCreator.Builder()
                .setCornersRadius(1000f)
                .setSolidColor(Color.parseColor("#ff4D70FF"))
                .build();
        Drawable background2 = new DrawableCreator.Builder()
                .setStrokeWidth(DensityUtils2.dpToPx(context,1))
                .setStrokeColor(Color.parseColor("#FF006FFF"))
                .setCornersRadius(1000f)
                .setSolidColor(Color.parseColor("#ffffffff"))
                .build();

        // Defaults for a recycled row: spacer hidden and divider line shown. setGone with true
        // makes a view visible; each branch below overrides these defaults.
        helper.itemView.setTag(item);
        helper.setGone(R.id.spacer,false);
        helper.setGone(R.id.line,true);

        // Headers must be tested before the plain GamePlayer branch because HeaderPlayer is a
        // GamePlayer subtype and would otherwise fall into it.
        if(item instanceof GamePlayer.HeaderPlayer){
            helper.setGone(R.id.game_item,false);
            helper.setGone(R.id.game_qq_group,false);
            helper.setGone(R.id.title,true);
            helper.setGone(R.id.game_item_help,false);
            helper.setGone(R.id.line,false);
            View title = helper.getView(R.id.title);
            TextView titleView = helper.getView(R.id.name);
            titleView.setText(Html.fromHtml(ResourceUtils.formatString(R.string.games_on_my_computer,item.playerName)));
            GamePlayer.HeaderPlayer headerPlayer = (GamePlayer.HeaderPlayer) item;
            // A header whose size is 1 also shows the help item under its title.
            if(headerPlayer.size == 1){
                helper.setGone(R.id.game_item,false);
                helper.setGone(R.id.title,true);
                helper.setGone(R.id.game_item_help,true);
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) title.getLayoutParams();
            // The layout's original top margin is cached in a view tag on the first bind, so a
            // later bind can restore it after it has been overwritten with 10dp.
            if(title.getTag(R.id.title) == null){
                title.setTag(R.id.title, layoutParams.topMargin);
            }
            // Every header except the one in the first row gets a spacer above it.
            if(helper.getLayoutPosition() != 0){
                helper.setGone(R.id.spacer,true);
            }
            // The first header keeps its original margin while the help preference is on (default
            // true); in every other case the margin is 10dp.
            if(helper.getLayoutPosition() == 0 && PrefsUtils.getBoolean("showGameFragementHelp", true)){
                layoutParams.topMargin = (Integer) title.getTag(R.id.title);
            }else {
                layoutParams.topMargin = (int) DensityUtils2.dpToPx(title.getContext(),10);

            }
        } else if (item instanceof GamePlayer) {
            //按键配置
            if(item.gameId == 1711276032){
                // The key-configuration entry hides all sections. Only when it is the last row
                // does it show the group-join block, with a 10dp bottom margin and no divider.
                helper.setGone(R.id.game_item,false);
                helper.setGone(R.id.title,false);
                helper.setGone(R.id.game_item_help,false);
                helper.setGone(R.id.game_qq_group,false);
                View keyConfigItem = helper.getView(R.id.game_item_help);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) keyConfigItem.getLayoutParams();
                if(helper.getLayoutPosition() == getItemCount() - 1) {
                    layoutParams.bottomMargin = (int) DensityUtils2.dpToPx(keyConfigItem.getContext(), 10);
                    helper.setGone(R.id.game_qq_group,true);
                    helper.setGone(R.id.line,false);
                    TextView keyQQGroup = helper.getView(R.id.join_game_qq);
                    keyQQGroup.setText(Html.fromHtml(ResourceUtils.formatString(R.string.adding_keyboard_configuration,AppConfig.configInfo.gameQQ)));
                    helper.addOnClickListener(R.id.join_game_qq);
                    // The group-join block is hidden again when ResponseCodes.isEnabled returns
                    // true.
                    if(ResponseCodes.isEnabled()){
                        helper.setGone(R.id.game_qq_group,false);
                    }
                }
                // Returning here skips the regular game binding below.
                return;
            }
            // The second-to-last row hides its divider line.
            if(helper.getLayoutPosition() == getItemCount() - 2){
                helper.setGone(R.id.line,false);
            }
            TextView launch = helper.getView(R.id.launch);
            // Running or window-visible games get a filled "enter" button; any other status gets
            // the outlined "launch" button.
            if(item.status == LdMessage.GameStatusChangeNotify.Status.game_is_running_VALUE || item.status == LdMessage.GameStatusChangeNotify.Status.game_window_appear_VALUE){
                launch.setBackground(background1);
                launch.setText(R.string.game_enter);
                launch.setTextColor(Color.parseColor("#ffffffff"));
            }else{
                launch.setBackground(background2);
                launch.setText(R.string.launch);
                launch.setTextColor(Color.parseColor("#FF006FFF"));
            }
            helper.addOnClickListener(R.id.launch);
            // Stores the item under R.id.item so the launch click handler can read the game from
            // the tapped view.
            launch.setTag(R.id.item,item);
            helper.setGone(R.id.game_item, true);
            helper.setGone(R.id.game_qq_group,false);
            helper.setGone(R.id.title,false);
            helper.setGone(R.id.game_item_help,false);
            helper.setText(R.id.game_name, item.name);
            // The info section shows for any nonzero status.
            helper.setGone(R.id.game_info,item.status != 0);
            // Games with no icon URL use the bundled default icon instead of a network load.
            if(TextUtils.isEmpty(item.icon)){
                helper.setImageResource(R.id.game_icon,R.drawable.default_game_icon);
            }else{
                ImageView imageView = helper.getView(R.id.game_icon);
                ImageLoader.load(context,imageView,item.icon);
            }
        }
    }


}
