/*
 * Lets the user pick a key configuration for one game from a two-column grid, filter the grid by
 * name, or ask to add a new one. The configs list is loaded once from GameConfigManager, with
 * defaults, and is the source the filter narrows. Choosing an item stores it as the manager's
 * current config, informs the listener and closes. Each item shows a flag when it is the current
 * config.
 */
package com.prinono.cloud.view.game;

import app.util.AppContext;
import app.util.ResourceUtils;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.widget.RTextView;

import text.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class DialogGameSelectKeyConfig extends CenterPopupView {
    public int gameId;
    public OnKeyConfigListener listener;
    public GameKeyConfigAdapter adapter;
    public List<GameKeyConfig> configs;
    public GameConfigManager configManager;

    public DialogGameSelectKeyConfig(@NonNull Context context, int id, OnKeyConfigListener listener) {
        super(context);
        gameId = id;
        this.listener = listener;
        this.configManager = GameConfigManager.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EditText editText = findViewById(R.id.edit_config_name);
        // TYPE_NULL keeps the keyboard from opening on focus. The click listener switches the
        // field to text input and shows the keyboard only when the field is tapped.
        editText.setInputType(InputType.TYPE_NULL);
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                imm.showSoftInput(v, 0);
            }
        });
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
                // Filters by case-insensitive substring match of configName against the whole
                // typed text, building a new list each time. Empty text matches every config, and
                // null configs show an empty grid. For example, typing "pad" keeps "GamePad 1" but
                // drops "Keys".
                List<GameKeyConfig> matchList = new ArrayList<GameKeyConfig>();
                if(configs == null){
                    adapter.setNewData(matchList);
                    return;
                }
                for (GameKeyConfig config : configs) {
                    if (config.configName.toLowerCase().contains(s.toString().toLowerCase())) {
                        matchList.add(config);
                    }
                }
                adapter.setNewData(matchList);
            }
        });
        this.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        this.setupAddButton();

    }

    /**
     * Besides wiring the add button, this creates the adapter and loads configs. onCreate must
     * call it for the text watcher to have both.
     */
    public final void setupAddButton() {
        RTextView button = findViewById(R.id.add_config_btn);
        button.setText("+" + ResourceUtils.getString(R.string.add_key_config));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the dialog's gameId and the dialog then closes without
                // selecting any config.
                listener.onAddConfig(gameId);
                dismiss();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.keyconfig_recyclerview);
        adapter = new GameKeyConfigAdapter();
        configs = GameConfigManager.getConfigsWithDefault(gameId);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(configs);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_game_select_key_config;
    }

    /**
     * Only the close icon calls onDismiss; selecting or adding a config closes without it.
     */
    private void onCloseClick(View v) {
        listener.onDismiss();
        dismiss();
    }

    public interface OnKeyConfigListener {
        void onSelectConfig(int gameId, GameKeyConfig config);

        void onDismiss();

        void onAddConfig(int gameId);
    }

    /**
     * An inner class, so each item can reach the dialog's manager, listener and dismiss.
     */
    public class GameKeyConfigAdapter extends BaseQuickAdapter<GameKeyConfig, BaseViewHolder> {


        public GameKeyConfigAdapter() {
            super(R.layout.game_config_recycler_view_item_new);
        }

        @Override
        public void convert(BaseViewHolder holder, GameKeyConfig object) {
            TextView configName = (TextView) holder.getView(R.id.tv_text);
            String controller = AppContext.appContext.getString(R.string.game_controller);
            String keyboard = AppContext.appContext.getString(R.string.keyboard);
            ImageView flag = (ImageView) holder.getView(R.id.select_flag);
            // configModel 0 shows the name in black with the keyboard label. Any other value shows
            // it bold in blue with the controller label.
            if (object.configModel == 0) {
                configName.setTextColor(Color.parseColor("#000000"));
                configName.getPaint().setFakeBoldText(false);
                configName.setText(Html.fromHtml("<font color='#000000'>" + object.configName + "</font><font color='#CCCCCC'> (" + keyboard + ")</font>"));
            } else {
                configName.setTextColor(Color.parseColor("#006FFF"));
                configName.getPaint().setFakeBoldText(true);
                configName.setText(Html.fromHtml("<font color='#006FFF'>" + object.configName + "</font><font color='#CCCCCC'> (" + controller + ")</font>"));
            }
            GameKeyConfig c = configManager.getCurrentConfig();

            // Matched by keyConfigId, so only the item whose id equals the manager's current
            // config shows the flag. With no current config, none does.
            if (c != null && c.keyConfigId.equals(object.keyConfigId)) {
                flag.setVisibility(View.VISIBLE);
            } else {
                flag.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(v -> onConfigClick(object, v));
        }

        private void onConfigClick(GameKeyConfig config, View v) {
            configManager.setCurrentConfig(config);
            // The game id passed on comes from the chosen config's gameID field, not from the
            // dialog's gameId.
            listener.onSelectConfig(config.gameID, config);
            // Redraws the flags to mark the new current config, then closes the dialog.
            this.notifyDataSetChanged();
            DialogGameSelectKeyConfig.this.dismiss();
        }
    }
}
