/*
 * A slide-in side menu for picking and editing key and joypad layouts while a game runs. show()
 * rebuilds three 3-column grids from the shared GameConfigManager singleton and then installs a
 * search filter. The grids are: custom layouts led by two "add" tiles, the default layout (only
 * when the game reports joypad support), and keyboard/mouse layouts. Tapping a tile makes it
 * current in the manager, hands it to the KeyControlView given through setKeyControlView, redraws
 * all three grids so the highlight moves, and slides the menu away. The add tiles open a popup of
 * templates instead. setKeyControlView must be called before any tile is tapped, and the listener
 * must be set before the description switch is toggled.
 */
package com.prinono.cloud.view.game.interactionview;

import app.util.AppContext;
import app.util.DensityUtils2;
import app.util.LocaleUtils;
import app.util.ResourceUtils;
import app.util.ScreenUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.util.ContactHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;
import com.ld.playstream.databinding.GameKeyConfigMenuViewBinding;
import com.ld.playstream.databinding.GameRecyclerViewBinding;
import com.ld.projectcore.base.LDActivity;
import com.prinono.cloud.core.AppConfig;
import com.prinono.cloud.core.device.GamePlayer;
import com.prinono.cloud.view.game.DialogGameListView;
import com.prinono.cloud.view.game.GameConfigManager;
import com.prinono.cloud.view.game.GameKeyConfig;
import com.prinono.cloud.view.preview.menu.GameKeyDesDialog;

import text.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

import app.config2.ResponseCodes;

import analytics.Analytics;

/**
 * Exposes its bindings, adapters and popup as public fields that the nested adapters read and
 * write directly.
 */
public class KeyConfigMenuView extends FrameLayout {

    public KeyControlView keyControlView;
    public GameKeyConfigMenuViewBinding binding;
    public GameConfigManager configManager;

    /**
     * Custom grid adapter; it is built once and refilled by refreshAdapters on later calls, so the
     * same instance survives repeated show() calls.
     */
    public BaseQuickAdapter gameConfigAdapter;
    /**
     * Joypad grid adapter holding only the default layout; it stays null if the game never reports
     * joypad support.
     */
    public BaseQuickAdapter currentConfigAdapter;
    public BaseQuickAdapter sharedConfigAdapter;
    /**
     * Last popup opened by showConfigPopup; createBlankConfig and the popup's item handlers
     * dismiss through this field, so a popup must have been shown before they run.
     */
    public PopupWindow popupWindow;
    public boolean enabled = true;
    /**
     * Flipped at the start of both show() and hide(), not when the slide ends, so it already reads
     * false while the menu is still sliding out.
     */
    public boolean isShowing = false;
    public KeyConfigMenuViewListener listener;
    /**
     * Kept for openSocialLink, which casts it to LDActivity, so the menu must be created with such
     * an activity.
     */
    public Context context;
    public KeyConfigMenuView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public KeyConfigMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }
    /**
     * Created once by installSearchWatcher and reused, so removing and re-adding it never stacks
     * duplicate listeners.
     */
    public SimpleTextWatcher textWatcher;
    /**
     * Inflates the layout into this frame and gives each grid 3 columns and 12dp spacing. It then
     * picks which contact row to show and wires the buttons and the key-description switch. Both
     * constructors call it, so it runs once per instance.
     */
    public final void initView() {
        configManager = GameConfigManager.getInstance();
        binding = GameKeyConfigMenuViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            binding.customerRecyclerview.setLayoutManager(layoutManager);
            binding.customerRecyclerview.addItemDecoration(new SpaceItemDecoration((int) DensityUtils2.dpToPx(12)));
        }
        {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            binding.keyboardRecyclerview.setLayoutManager(layoutManager);
            binding.keyboardRecyclerview.addItemDecoration(new SpaceItemDecoration((int) DensityUtils2.dpToPx(12)));
        }
        {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            binding.joypadRecyclerview.setLayoutManager(layoutManager);
            binding.joypadRecyclerview.addItemDecoration(new SpaceItemDecoration((int) DensityUtils2.dpToPx(12)));
        }
        // When ResponseCodes.isEnabled() is false, the menu shows a tip built from AppConfig's
        // game group number and hides the service row. Otherwise it does the reverse, and each
        // service row opens a page chosen from its own label text.
        if (!ResponseCodes.isEnabled()) {
            String tip = ResourceUtils.getString(R.string.adding_keyboard_configuration, AppConfig.configInfo.gameQQ);
            // The string resource is parsed as HTML, so markup in the translated text renders as
            // styling.
            binding.tvContactUs.setText(Html.fromHtml(tip));
            binding.keyContactUs.setVisibility(VISIBLE);
            binding.serviceContainer.setVisibility(GONE);

            binding.keyContactUs.setOnClickListener(v -> {
                Analytics.getInstance().logEvent("join_game_qq_from_keylist", null);
                DialogGameListView.copyQqGroup((Activity) getContext());
            });
        } else {
            binding.keyContactUs.setVisibility(GONE);
            binding.serviceContainer.setVisibility(VISIBLE);


            binding.lineContainer.setOnClickListener(v -> {
                openSocialLink(binding.lineText.getText().toString());
            });

            binding.facebookContainer.setOnClickListener(v -> {
                openSocialLink(binding.facebook.getText().toString());
            });
        }
        bindClickListeners();
        initKeyboardSwitch();
    }

    /**
     * Maps the label of the tapped service row to a page and opens it through ContactHelper. The
     * Facebook case also picks a regional page from the device country code: VN, TW, TH, or a
     * default for any other code. Any other label does nothing, including a translated version of
     * these three.
     */
    public final void openSocialLink(String type) {
        if ("Facebook".equals(type)) {
            String country = LocaleUtils.getCountryCode();
            if (country.equals("VN")) {
                ContactHelper.openServiceUrl(((LDActivity) context),
                        "https://www.facebook.com/examplepage.vn");
            } else if (country.equals("TW")) {
                ContactHelper.openServiceUrl(((LDActivity) context),
                        "https://www.facebook.com/examplepage.tw");
            } else if (country.equals("TH")) {
                ContactHelper.openServiceUrl(((LDActivity) context),
                        "https://www.facebook.com/examplepage.th");
            } else {
                ContactHelper.openServiceUrl(((LDActivity) context),
                        "https://www.facebook.com/examplepage.io");
            }
        } else if ("LINE".equals(type)) {
            ContactHelper.openServiceUrl(((LDActivity) context),
                    "https://line.me/ti/g2/EXAMPLE_GROUP_ID?utm_source=invitation&utm_medium=link_copy&utm_campaign=default");
        } else if ("Cafe".equals(type)) {
            ContactHelper.openServiceUrl(((LDActivity) context),
                    "https://cafe.naver.com/examplecafe");
        }
    }

    /**
     * Sets the saved state before attaching the listener, so restoring the state does not fire
     * onModeChanged.
     */
    public final void initKeyboardSwitch() {
        binding.showKeyDesc.setChecked(configManager.isShowKeyDesc());

        binding.showKeyDesc.setOnCheckedChangeListener(this::onKeyboardSwitchChanged);
    }

    /**
     * Persists the choice in GameConfigManager first, then forwards it to the listener.
     */
    private void onKeyboardSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        GameConfigManager.getInstance().setShowKeyDesc(isChecked);
        listener.onModeChanged(isChecked);
    }

    public final void bindClickListeners() {
        binding.btnBack.setOnClickListener(this::onCloseClick);
        binding.configTutorial.setOnClickListener(this::onHelpClick);
    }

    private void onCloseClick(View v) {
        hide();
    }

    /**
     * Clears the search box and attaches the filter. The watcher is detached around setText("") so
     * that clearing the box does not run a search against the freshly rebuilt grids.
     */
    public final void installSearchWatcher() {
		if (textWatcher == null) {
			textWatcher = new SimpleTextWatcher() {
				@Override
				public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
					List<GameKeyConfig> newGameConfigs = new ArrayList<>();
					if(gameConfigAdapter != null) {
						// Reads the stored adapter's data. That data still holds the full list,
						// because the filtered adapters built below are set on the grids but never
						// saved into the fields, so each keystroke filters from the complete set.
						List<GameKeyConfig> data = gameConfigAdapter.getData();
						for(GameKeyConfig config : data) {
							if(config.configName.contains(s)) {
								newGameConfigs.add(config);
							}
						}
						// When nothing in the custom grid matches, the two add tiles are restored
						// so a layout can still be created during a search.
						if(newGameConfigs.isEmpty()) {
							{
								GameKeyConfig config = new GameKeyConfig();
								config.configName = AppContext.appContext.getString(R.string.add_custom_joypad);
								config.configModel = 1;
								config.keyConfigId = "add";
								newGameConfigs.add(config);
							}

							{
								GameKeyConfig config = new GameKeyConfig();
								config.configName = AppContext.appContext.getString(R.string.add_key_config);
								config.keyConfigId = "add";
								newGameConfigs.add(config);
							}
						}

						binding.customerRecyclerview.setAdapter(buildGameConfigAdapter(newGameConfigs));
					}
					List<GameKeyConfig> currentConfigs = new ArrayList<>();
					if(currentConfigAdapter != null) {
						 List<GameKeyConfig> data = currentConfigAdapter.getData();
						for(GameKeyConfig config : data) {
							if(config.configName.contains(s)) {
								currentConfigs.add(config);
							}
						}
						// When nothing in the joypad grid matches, it falls back to the default
						// layout rather than showing an empty grid.
						if(currentConfigs.isEmpty()) {
							currentConfigs.add(configManager.getDefaultConfig());
						}

						// The filtered lists are passed along so the scroll offset computed in the
						// new adapters counts the items shown above this grid.
						binding.joypadRecyclerview.setAdapter(buildCurrentConfigAdapter(newGameConfigs, currentConfigs));
					}

					if(sharedConfigAdapter != null) {
					  	List<GameKeyConfig> configs = sharedConfigAdapter.getData();
						List<GameKeyConfig> searchConfigs = new ArrayList<>();
						for(GameKeyConfig config : configs) {
							if(config.configName.toLowerCase().contains(s.toString().toLowerCase())) {
								searchConfigs.add(config);
							}
						}
						// The shared grid has no fallback, so a search with no match leaves it
						// empty.
						binding.keyboardRecyclerview.setAdapter(buildSharedConfigAdapter(newGameConfigs, searchConfigs, currentConfigs));
					}
				}
			};
		}

		binding.searchConfigName.removeTextChangedListener(textWatcher);
		binding.searchConfigName.setText("");
		binding.searchConfigName.addTextChangedListener(textWatcher);
    }

    /**
     * Rebuilds all three grids from configManager. The custom adapter is created on the first call
     * and refilled with setNewData afterwards; the joypad and shared adapters are rebuilt each call.
     */
    public final void refreshAdapters() {
        //初始化数据
        GamePlayer gamePlayer = configManager.getGamePlayer();
        // The keyboard/mouse list feeds the shared grid; the joypad grid always starts from just
        // the default layout.
        List<GameKeyConfig> keyConfigList = configManager.getKeyMouseConfigList();
        List<GameKeyConfig> currentConfigs = new ArrayList<>();
        currentConfigs.add(configManager.getDefaultConfig());

        // The two add tiles lead the custom grid, with configModel 1 for joypad and 0 for
        // key/mouse. Both share keyConfigId "add", which the custom adapter checks to draw them as
        // add buttons rather than layouts.
        List<GameKeyConfig> gameConfigs = new ArrayList<>();
        {
            GameKeyConfig config = new GameKeyConfig();
            config.configName = AppContext.appContext.getString(R.string.add_custom_joypad);
            config.keyConfigId = "add";
            config.configModel = 1;
            gameConfigs.add(config);
        }

        {
            GameKeyConfig config = new GameKeyConfig();
            config.configName = AppContext.appContext.getString(R.string.add_key_config);
            config.keyConfigId = "add";
            config.configModel = 0;
            gameConfigs.add(config);
        }

        List<GameKeyConfig> configs = configManager.getCustomConfigs();
        gameConfigs.addAll(configs);

        // The first call builds the adapter; later calls swap its data with setNewData so the
        // field and the grid keep using one instance.
        if (gameConfigAdapter == null) {
            gameConfigAdapter = buildGameConfigAdapter(gameConfigs);
        } else {
            gameConfigAdapter.setNewData(gameConfigs);
        }
        binding.customerRecyclerview.setAdapter(gameConfigAdapter);


        // Bit value 2 of gameKeySupport enables the joypad grid: a value of 3 shows it and a value
        // of 1 hides it. A null player also hides it.
        if (gamePlayer != null && (gamePlayer.gameKeySupport & 2) != 0) {
            binding.joypadContainer.setVisibility(View.VISIBLE);
            if (currentConfigAdapter == null) {
                currentConfigAdapter = buildCurrentConfigAdapter(gameConfigs, currentConfigs);
            } else {
                currentConfigAdapter = buildCurrentConfigAdapter(gameConfigs, currentConfigs);
            }

            binding.joypadRecyclerview.setAdapter(currentConfigAdapter);
        } else {
            // Emptying the list when the grid is hidden keeps the shared grid's scroll offset from
            // counting a joypad item that is not on screen.
            currentConfigs.clear();
            binding.joypadContainer.setVisibility(View.GONE);
        }
        if (sharedConfigAdapter == null) {
            sharedConfigAdapter = buildSharedConfigAdapter(gameConfigs, keyConfigList, currentConfigs);
        } else {
            sharedConfigAdapter = buildSharedConfigAdapter(gameConfigs, keyConfigList, currentConfigs);
        }
        binding.keyboardRecyclerview.setAdapter(sharedConfigAdapter);
    }

    /**
     * Notifies the listener first, then slides in from the left. setX moves the view a full screen
     * width past the left edge, and the animation brings translationX back to zero. The grids are
     * refreshed before the watcher is installed because the watcher reads the adapters that
     * refreshAdapters builds.
     */
    public void show() {
        isShowing = true;
        if (null != listener) {
            listener.onVisibilityChanged(true);
        }

        setVisibility(VISIBLE);
        setX(-ScreenUtils.getScreenWidth(getContext()));
        animate().translationX(DensityUtils2.contextDpToPx(getContext(), 0)).start();
        refreshAdapters();

        installSearchWatcher();
    }

    /**
     * Opens a popup 160dp wide listing templates for configModel, plus a button for a blank
     * layout. Callers pass 0 with key/mouse templates and 1 with joystick templates. Every choice
     * dismisses the popup and hides the menu.
     */
    public final void showConfigPopup(View v, int configModel, List<GameKeyConfig> configs) {
        GameRecyclerViewBinding popBinding = GameRecyclerViewBinding.inflate(LayoutInflater.from(getContext()));
        popupWindow = new PopupWindow(popBinding.getRoot(),(int) DensityUtils2.contextDpToPx(getContext(), 160),ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        popBinding.title.setVisibility(View.VISIBLE);
        popBinding.recyclerView.setAdapter(new BaseQuickAdapter<GameKeyConfig, BaseViewHolder>(R.layout.game_recycler_view_item, configs) {
            @Override
            public void convert(BaseViewHolder helper, GameKeyConfig config) {
                TextView tvConfig = helper.getView(R.id.tv_text);
                // Placeholder templates are renamed by model and get a fresh id from makeConfigID
                // before KeyControlView applies them, so each pick yields a separate layout. This
                // path does not call setCurrentConfig.
                if (config instanceof GameKeyConfig.AddGameKeyConfigPlaceHolder) {
                    helper.itemView.setOnClickListener(v -> addCustomConfig(config, configModel, v));
                } else {
                    helper.itemView.setOnClickListener(v -> selectConfig(config, v));
                }
                helper.setText(R.id.tv_text, config.configName);
            }

            private void addCustomConfig(GameKeyConfig config, int configModel, View v) {
                if (configModel == 0) {
                    config.configName = AppContext.appContext.getString(R.string.custom_game_config_1);
                } else {
                    config.configName = AppContext.appContext.getString(R.string.custom_joypad_config_1);
                }
				config.keyConfigId = config.makeConfigID();
				keyControlView.applyKeyConfig(config, true, true, true);
                popupWindow.dismiss();
				hide();
            }

            private void selectConfig(GameKeyConfig config, View v) {
                // Ordinary template picks become current in the manager before being applied,
                // unlike placeholder picks.
                configManager.setCurrentConfig(config);
                keyControlView.applyKeyConfig(config, true, true, true);
                popupWindow.dismiss();
                hide();
            }
        });

        popBinding.addEmptyConfig.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                createBlankConfig(configModel);
            }
        });

        // The popup's left edge is placed 128dp right of the anchor tile's left edge on screen,
        // and BOTTOM gravity with y 0 pins it to the bottom of the window. Example: a tile at x =
        // 40px on a density-2 screen gives 40 + 256 = 296px.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int x = location[0] + (int) DensityUtils2.contextDpToPx(getContext(), 128);


        popupWindow.showAtLocation(v, Gravity.LEFT | Gravity.BOTTOM, x, 0);
    }

	/**
	 * Builds a blank layout for configModel using the current game's id and fixed mouse and drag
	 * defaults. It applies the layout with all three flags true, then dismisses the popup and
	 * hides the menu. It reads gamePlayer and popupWindow directly, so a game must be loaded and
	 * the popup must be open.
	 */
	public final void createBlankConfig(int configModel) {
		GamePlayer gamePlayer = configManager.getGamePlayer();
		GameKeyConfig config = new GameKeyConfig.AddGameKeyConfigPlaceHolder();
		configManager.getPresetConfig();
		config.configName = AppContext.appContext.getString(R.string.creating_blank_configuration);
        config.gameID = gamePlayer.gameId;
        config.configModel = configModel;
		config.keyConfigId = config.makeConfigID();
		config.mouseMoveModel = 1;
		config.mouseLClickModel = 1;
		config.mouseRClickModel = 0;
		config.isServerConfig = false;
		config.linkToConfigId = "";
		config.mouseShowKeyHide = true;
		config.showMouseKey = null;
		config.mouseDragModel.enableDrag = true;
		config.mouseDragModel.isDelay = true;
		config.mouseDragModel.keycode = 1;
		config.mouseControlType = 0;
        config.rightViewModeEnableLeftClick = true;
        // The model-based name replaces the placeholder name set above, and the id is regenerated
        // once every field is filled in.
        if (configModel == 0) {
            config.configName = AppContext.appContext.getString(R.string.custom_game_config_1);
        } else {
            config.configName = AppContext.appContext.getString(R.string.custom_joypad_config_1);
        }
        config.keyConfigId = config.makeConfigID();
        keyControlView.applyKeyConfig(config, true, true, true);
        popupWindow.dismiss();
        hide();
	}

    /**
     * Opens the key-description dialog, which requires the view's context to be an Activity.
     */
    private void onHelpClick(View v) {
        GameKeyDesDialog.showDialog((Activity) getContext(), true, true);
    }

    public void setKeyControlView(KeyControlView keyControlView) {
        this.keyControlView = keyControlView;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setOnKeyConfigMenuViewListener(KeyConfigMenuViewListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the custom grid adapter. Tiles whose keyConfigId is "add" show an add button plus a
     * mouse icon (model 0) or controller icon, and open the template popup. Other tiles show an
     * edit button, are highlighted when their id matches the manager's current layout, and are
     * selected on tap.
     */
    public final BaseQuickAdapter buildGameConfigAdapter(List<GameKeyConfig> configs) {
        return new BaseQuickAdapter<GameKeyConfig, BaseViewHolder>(R.layout.game_config_recycler_view_item, configs) {
            @Override
            public void convert(BaseViewHolder helper, GameKeyConfig config) {
                TextView configName = helper.getView(R.id.tv_text);
                ImageView ivEdit = helper.getView(R.id.edit_btn);
                ImageView iconView = helper.getView(R.id.iv_icon);
                final View bgView = helper.getView(R.id.config_item_bg);
                configName.setText(config.configName);

                // This checks the literal id "add", which refreshAdapters and the search fallback
                // give to the two lead tiles.
                if (config.keyConfigId.equals("add")) {
                    ivEdit.setImageResource(R.drawable.ic_edit_config_add_btn);
                    iconView.setBackgroundResource(config.configModel == 0? R.drawable.ic_mouse_config : R.drawable.ic_controler_config);
                    iconView.setVisibility(View.VISIBLE);
                    helper.itemView.setOnClickListener(v -> {
                        addCustomConfig(helper, config, v);
                    });
                } else {
                    ivEdit.setImageResource(R.drawable.ic_edit_config_btn);
                    ivEdit.setTag(config);
                    ivEdit.setOnClickListener(v -> {
                        showEditPanel(config, v);
                    });
                    // The highlight compares ids rather than object identity, so a different
                    // object with the current layout's id still lights up.
                    GameKeyConfig currentConfig = configManager.getCurrentConfig();
                    if (currentConfig != null && currentConfig.keyConfigId.equals(config.keyConfigId)) {
                        bgView.setBackgroundResource(R.drawable.config_item_select_bg);
                        iconView.setBackgroundResource(R.drawable.ic_select_config);
                        iconView.setVisibility(View.VISIBLE);
                        // Scroll the menu so the selected item's row is in view
                        binding.scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Rounds down to the first tile of the row, then converts to 54dp
                                // per row. Example: position 7 becomes 6, and 6 × 54dp / 3 =
                                // 108dp, which is two rows down.
                                int position = helper.getLayoutPosition();
                                if (position % 3 != 0) {
                                    position -= position % 3;
                                }
                                float offset = (position * DensityUtils2.contextDpToPx(getContext(), 54)) / 3;
                                binding.scrollView.scrollTo(0, (int) offset);
                            }
                        });
                    } else {
                        bgView.setBackgroundResource(R.drawable.config_item_unselect_bg);
                        iconView.setVisibility(View.GONE);
                    }
                    helper.itemView.setOnClickListener(v -> {
                        selectConfig(config, v);
                    });
                }
            }

            // Re-tapping the current layout outside edit mode does not reapply it. If its
            // mouseControlType is 2 and mouseShowKeyHide is set, the tap only toggles key
            // visibility. In edit mode, or for another layout, the tap makes the layout current
            // and applies it with only the last flag true. It then redraws all three grids so the
            // highlight moves, and hides the menu.
            private void selectConfig(GameKeyConfig config, View v) {
                GameKeyConfig currentConfig = configManager.getCurrentConfig();
                boolean isCurrentConfig = currentConfig != null && currentConfig.keyConfigId.equals(config.keyConfigId) && !keyControlView.isEditMode();
                if (isCurrentConfig) {
                    if (currentConfig != null && currentConfig.mouseControlType == 2 && currentConfig.mouseShowKeyHide) {
                        keyControlView.toggleKeyVisibility();
                    }
                }

                if (isCurrentConfig) return;


                configManager.setCurrentConfig(config);
                keyControlView.applyKeyConfig(config, false, false, true);
                if (gameConfigAdapter != null) {
                    gameConfigAdapter.notifyDataSetChanged();
                }
                if (sharedConfigAdapter != null) {
                    sharedConfigAdapter.notifyDataSetChanged();
                }

                if (currentConfigAdapter != null) {
                    currentConfigAdapter.notifyDataSetChanged();
                }
                hide();
            }


            // Tapping edit on the layout already being edited just closes the menu. Otherwise the
            // layout becomes current, is applied with the first and last flags true, and all grids
            // are redrawn.
            private void showEditPanel(GameKeyConfig config, View v) {
                if (keyControlView.isEditMode() && keyControlView.getEditGameKeyConfig() != null && keyControlView.getEditGameKeyConfig().keyConfigId.equals(config.keyConfigId)) {
                    hide();
                    return;
                }
                configManager.setCurrentConfig(config);
                keyControlView.applyKeyConfig(config, true, false, true);
                if (gameConfigAdapter != null) {
                    gameConfigAdapter.notifyDataSetChanged();
                }
                if (sharedConfigAdapter != null) {
                    sharedConfigAdapter.notifyDataSetChanged();
                }
                if (currentConfigAdapter != null) {
                    currentConfigAdapter.notifyDataSetChanged();
                }
                hide();
            }
            // configModel 0 lists key/mouse templates; any other value lists joystick templates.
            private void addCustomConfig(BaseViewHolder helper, GameKeyConfig config, View v) {
				showConfigPopup(helper.itemView, config.configModel, config.configModel == 0? configManager.getKeyMouseConfigs() : configManager.getJoyStickConfigs());
            }
        };
    }

    /**
     * Builds the joypad grid adapter, whose tiles behave like the custom grid's layout tiles. The
     * difference is that selecting always reapplies, with no re-tap toggle. gameConfigs is used
     * only to offset the scroll position.
     */
    public final BaseQuickAdapter buildCurrentConfigAdapter(List<GameKeyConfig> gameConfigs, List<GameKeyConfig> configs) {
        return new BaseQuickAdapter<GameKeyConfig, BaseViewHolder>(R.layout.game_config_recycler_view_item, configs) {
            @Override
            public void convert(BaseViewHolder helper, GameKeyConfig config) {
                TextView configName = helper.getView(R.id.tv_text);
                ImageView ivEdit = helper.getView(R.id.edit_btn);
                ImageView iconView = helper.getView(R.id.iv_icon);
                final View bgView = helper.getView(R.id.config_item_bg);
                configName.setText(config.configName);

                ivEdit.setImageResource(R.drawable.ic_edit_config_btn);
                ivEdit.setOnClickListener(v -> {
                    showEditPanel(config, v);
                });
                GameKeyConfig currentConfig = configManager.getCurrentConfig();
                if (currentConfig != null && currentConfig.keyConfigId.equals(config.keyConfigId)) {
                    bgView.setBackgroundResource(R.drawable.config_item_select_bg);
                    iconView.setBackgroundResource(R.drawable.ic_select_config);
                    iconView.setVisibility(View.VISIBLE);
                    binding.scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Adds the custom grid's item count so the position runs across both
                            // grids, rounds down to a row, then adds a fixed 108dp. Example: 5
                            // custom items and position 0 give 5, which rounds to 3; 3 × 54dp / 3
                            // = 54dp, plus 108dp gives 162dp.
                            int position = helper.getLayoutPosition();
                            position += gameConfigs.size();
                            if (position % 3 != 0) {
                                position -= position % 3;
                            }
                            float offset = (position * DensityUtils2.contextDpToPx(getContext(), 54)) / 3;
                            offset += DensityUtils2.contextDpToPx(getContext(), 54) * 2;
                            binding.scrollView.scrollTo(0, (int) offset);
                        }
                    });
                } else {
                    bgView.setBackgroundResource(R.drawable.config_item_unselect_bg);
                    iconView.setVisibility(View.GONE);
                }
                helper.itemView.setOnClickListener(v -> {
                    selectConfig(config, v);
                });
            }

            private void selectConfig(GameKeyConfig config, View v) {
                configManager.setCurrentConfig(config);
                keyControlView.applyKeyConfig(config, false, false, true);
                if (gameConfigAdapter != null) {
                    gameConfigAdapter.notifyDataSetChanged();
                }
                if (sharedConfigAdapter != null) {
                    sharedConfigAdapter.notifyDataSetChanged();
                }

                if (currentConfigAdapter != null) {
                    currentConfigAdapter.notifyDataSetChanged();
                }
                hide();
            }

            private void showEditPanel(GameKeyConfig config, View v) {
                if (keyControlView.isEditMode() && keyControlView.getEditGameKeyConfig() != null && keyControlView.getEditGameKeyConfig().keyConfigId.equals(config.keyConfigId)) {
                    hide();
                    return;
                }
                configManager.setCurrentConfig(config);
                keyControlView.applyKeyConfig(config, true, false, true);
                if (gameConfigAdapter != null) {
                    gameConfigAdapter.notifyDataSetChanged();
                }
                if (sharedConfigAdapter != null) {
                    sharedConfigAdapter.notifyDataSetChanged();
                }
                if (currentConfigAdapter != null) {
                    currentConfigAdapter.notifyDataSetChanged();
                }
                hide();
            }
        };
    }

    /**
     * Builds the shared keyboard grid adapter, whose tiles behave like the custom grid's layout
     * tiles, including the re-tap visibility toggle. gameConfigs and currentConfigs are used only
     * to offset the scroll.
     */
    public final BaseQuickAdapter buildSharedConfigAdapter(List<GameKeyConfig> gameConfigs, List<GameKeyConfig> configs, List<GameKeyConfig> currentConfigs) {
        return new BaseQuickAdapter<GameKeyConfig, BaseViewHolder>(R.layout.game_config_recycler_view_item, configs) {
            @Override
            public void convert(BaseViewHolder helper, GameKeyConfig config) {
                TextView configName = helper.getView(R.id.tv_text);
                ImageView ivEdit = helper.getView(R.id.edit_btn);
                ImageView iconView = helper.getView(R.id.iv_icon);
                final View bgView = helper.getView(R.id.config_item_bg);
                configName.setText(config.configName);

                ivEdit.setImageResource(R.drawable.ic_edit_config_btn);
                ivEdit.setTag(config);
                ivEdit.setOnClickListener(v -> {
                    showEditPanel(config, v);
                });
                GameKeyConfig currentConfig = configManager.getCurrentConfig();
                if (currentConfig != null && currentConfig.keyConfigId.equals(config.keyConfigId)) {
                    bgView.setBackgroundResource(R.drawable.config_item_select_bg);
                    iconView.setBackgroundResource(R.drawable.ic_select_config);
                    iconView.setVisibility(View.VISIBLE);
                    binding.scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Counts the items of both grids above, rounds down to a row, then
                            // adds 54dp. Example: 4 custom items, 1 joypad item and position 2
                            // give 7, which rounds to 6; that is 108dp plus 54dp, or 162dp. An
                            // emptied currentConfigs adds nothing to the count.
                            int position = helper.getLayoutPosition();
                            position += gameConfigs.size();
                            position += currentConfigs.size();
                            if (position % 3 != 0) {
                                position -= position % 3;
                            }
                            float offset = (position * DensityUtils2.contextDpToPx(getContext(), 54)) / 3;
                            offset += DensityUtils2.contextDpToPx(getContext(), 54);
                            binding.scrollView.scrollTo(0,(int)  offset);
                        }
                    });
                } else {
                    bgView.setBackgroundResource(R.drawable.config_item_unselect_bg);
                    iconView.setVisibility(View.GONE);
                }

                helper.itemView.setOnClickListener(v -> {
                    selectConfig(config, v);
                });
            }

            private void selectConfig(GameKeyConfig config, View v) {
                GameKeyConfig currentConfig = configManager.getCurrentConfig();
                boolean isCurrentConfig = currentConfig != null && currentConfig.keyConfigId.equals(config.keyConfigId) && !keyControlView.isEditMode();
                if (isCurrentConfig) {
                    if (currentConfig != null && currentConfig.mouseControlType == 2 && currentConfig.mouseShowKeyHide) {
                        keyControlView.toggleKeyVisibility();
                    }
                }

                if (isCurrentConfig) return;


                configManager.setCurrentConfig(config);
                keyControlView.applyKeyConfig(config, false, false, true);
                if (gameConfigAdapter != null) {
                    gameConfigAdapter.notifyDataSetChanged();
                }
                if (sharedConfigAdapter != null) {
                    sharedConfigAdapter.notifyDataSetChanged();
                }

                if (currentConfigAdapter != null) {
                    currentConfigAdapter.notifyDataSetChanged();
                }
                hide();
            }
            private void showEditPanel(GameKeyConfig config, View v) {
                if (keyControlView.isEditMode() && keyControlView.getEditGameKeyConfig() != null && keyControlView.getEditGameKeyConfig().keyConfigId.equals(config.keyConfigId)) {
                    hide();
                    return;
                }
                configManager.setCurrentConfig(config);
                keyControlView.applyKeyConfig(config, true, false, true);
                if (gameConfigAdapter != null) {
                    gameConfigAdapter.notifyDataSetChanged();
                }
                if (sharedConfigAdapter != null) {
                    sharedConfigAdapter.notifyDataSetChanged();
                }
                if (currentConfigAdapter != null) {
                    currentConfigAdapter.notifyDataSetChanged();
                }
                hide();
            }
        };
    }

    /**
     * Callbacks to the host. onVisibilityChanged(true) fires when show() starts, and
     * onVisibilityChanged(false) fires when the hide slide finishes. onModeChanged carries the
     * key-description switch state.
     */
    public interface KeyConfigMenuViewListener {
        void onVisibilityChanged(boolean isVisible);

        void onModeChanged(boolean isTouchAble);
    }


    /**
     * Gives each grid item half the spacing on its left and the full spacing below. Integer
     * division rounds the left gap down: a spacing of 13px leaves 6px.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = spacing / 2;
            outRect.bottom = spacing;

        }
    }

    /**
     * Slides the menu a full screen width to the left. Only when the animation ends does it set
     * the view GONE and notify the listener, so the host learns of the close once the menu is off
     * screen.
     */
    public void hide() {
        isShowing = false;
        int width = ScreenUtils.getScreenWidth(getContext());
        animate().translationX(-width).withEndAction(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
                if (null != listener) {
                    listener.onVisibilityChanged(false);
                }
            }
        }).start();
    }

}
