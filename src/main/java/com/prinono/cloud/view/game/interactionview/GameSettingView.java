/*
 * A slide-in settings panel seeds its switches from GameConfigManager. Each change is saved back
 * there and reported to OnSettingViewListener. The panel slides in from 320dp to the left and is
 * set GONE only after the slide-out finishes.
 */
package com.prinono.cloud.view.game.interactionview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DensityUtils2;

import com.ld.playstream.R;
import com.ld.playstream.databinding.GameSettingViewBinding;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.prinono.cloud.view.game.GameConfigManager;

public class GameSettingView extends FrameLayout {

    public interface OnSettingViewListener {
        void onFullScreenChanged(boolean isFullScreen);
        void onMuteChanged(boolean isMute);
        void onZoomAllowChanged(boolean isZoomAllow);
        void onVirtualMouseChanged(boolean isShowMouse);

        void onTouchOptionChanged(boolean checked);
    }

    public GameSettingViewBinding binding;
    public OnSettingViewListener listener;
    /**
     * Set at the start of show and hide, so it reads false during the slide-out.
     */
    public boolean shown = false;

    public boolean isShowing() {
        return shown;
    }

    public void setOnSettingViewListener(OnSettingViewListener l) {
        listener = l;
    }

    public GameSettingView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public GameSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void onCloseClicked(View view) {
        hide();
    }

    public static void onRootClick(View v) {
        // no-op; registering it makes the root view clickable
    }

    public static OnSettingViewListener getListener(GameSettingView obj) {
        return obj.listener;
    }
    public final void initViews() {

        // Registering a click listener makes the root view clickable, so taps on empty panel space
        // are consumed there and not passed to views behind it.
        setOnClickListener(GameSettingView::onRootClick);

        binding = GameSettingViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The net delay toggle starts from the stored net delay flag, which onToggleChanged also
        // writes.
        binding.netDelayShow.setChecked(GameConfigManager.getInstance().isShowNetDelay());
        binding.netDelayShow.setOnToggleButtonListener(checked -> onToggleChanged(checked));
        binding.btnBack.setOnClickListener(this::onCloseClicked);

        Switch gameMute = findViewById(R.id.game_mute);
        gameMute.setChecked(GameConfigManager.getInstance().isGameMute());
        gameMute.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // No null check, so setOnSettingViewListener must be called before the user flips
                // a switch; mute and zoom report to the listener first, then persist.
                getListener(GameSettingView.this).onMuteChanged(isChecked);
                GameConfigManager.getInstance().setGameMute(isChecked);
            }
        });

        Switch gameZoom = findViewById(R.id.game_zoom_allow);
        gameZoom.setChecked(GameConfigManager.getInstance().isAllowZoom());
        gameZoom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getListener(GameSettingView.this).onZoomAllowChanged(isChecked);
                GameConfigManager.getInstance().setAllowZoom(isChecked);
            }
        });

        Switch virtualMouse = findViewById(R.id.virtual_mouse);
        virtualMouse.setChecked(GameConfigManager.getInstance().isShowVirtualMouse());
        virtualMouse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unlike mute and zoom, this persists the value first and then notifies the
                // listener.
                GameConfigManager.getInstance().setShowVirtualMouse(isChecked);
                getListener(GameSettingView.this).onVirtualMouseChanged(isChecked);
            }
        });

        binding.screenTips.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.showScreenModeTipsView(getContext(), v);
            }
        });

    }

    /**
     * The negated value goes to onFullScreenChanged; the checked state itself goes to the net
     * delay setting. That setting also seeds this toggle on the next initViews.
     */
    private void onToggleChanged(boolean check) {
        // the toggle's checked state is passed on inverted to the listener
        listener.onFullScreenChanged(!check);
        GameConfigManager.getInstance().setShowNetDelay(check);
    }

    public void show() {
        this.shown = true;
        setVisibility(VISIBLE);
        // Starts 320dp left of its position and animates translation back to 0.
        setX(-DensityUtils2.dpToPx(getContext(), 320.0F));
        animate().translationX(DensityUtils2.dpToPx(getContext(), 0.0F)).start();
    }

    public void hide() {
        this.shown = false;
        // hideInstantly sets GONE at the end of the animation, so the panel stays drawn while
        // sliding out.
        animate().translationX(-DensityUtils2.dpToPx(getContext(), 320.0F)).withEndAction(this::hideInstantly).start();
    }

    private void hideInstantly() {
        setVisibility(GONE);
    }

}
