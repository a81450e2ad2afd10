/*
 * Compound view that shows a player label next to a small type flag. It inflates its own binding
 * in every constructor. setPlayerFlag then picks one flag form from the player index: an image, a
 * two-part text badge, or nothing. It also applies the label's size, color and right padding.
 */
package com.prinono.cloud.view.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.playstream.R;
import com.ld.playstream.databinding.FlagTextViewBinding;
import com.prinono.cloud.core.device.Player;

public class FlagTextView extends FrameLayout {
    /**
     * Inflated and attached to this layout by initBinding, so it is non-null once any constructor
     * returns.
     */
    public FlagTextViewBinding binding;

    public FlagTextView(@NonNull Context context) {
        super(context);
        initBinding();
    }

    public FlagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public FlagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    public FlagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBinding();
    }

    /**
     * Called from each constructor so the child views exist however the view is created.
     */
    public final void initBinding() {
        binding = FlagTextViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * textSize is in sp, and rightSpace is right padding in pixels on the container;
     * CutDeviceAdapter passes 14, white and 0.
     */
    public void setPlayerFlag(int playerIndex, String text, int textSize, int textColor, int rightSpace) {
        // The Windows check comes first, so a Windows index never reaches the player-type
        // branches.
        if (Player.isWindows(playerIndex)) {
            binding.infoFlagContainer.setVisibility(GONE);
            binding.infoFlag.setVisibility(VISIBLE);
            binding.infoFlag.setImageResource(R.drawable.flag_win);
        } else {
            // Types 0 and 1 both show the text badge with the same first part; they differ only in
            // the second string resource.
            if (Player.getPlayerType(playerIndex) == 0) {
                binding.infoFlagContainer.setVisibility(VISIBLE);
                binding.infoFlag.setVisibility(GONE);
                binding.infoFlag1.setText("7");
                binding.infoFlag2.setText(R.string.int32);
            } else if (Player.getPlayerType(playerIndex) == 1) {
                binding.infoFlagContainer.setVisibility(VISIBLE);
                binding.infoFlag.setVisibility(GONE);
                binding.infoFlag1.setText("7");
                binding.infoFlag2.setText(R.string.int64);
            } else if (Player.getPlayerType(playerIndex) == 5) {
                binding.infoFlagContainer.setVisibility(GONE);
                binding.infoFlag.setImageResource(R.drawable.flag_9);
                binding.infoFlag.setVisibility(VISIBLE);
            } else {
                binding.infoFlag.setVisibility(GONE);
                binding.infoFlagContainer.setVisibility(GONE);
            }
        }

        // Applied after the flag choice for every type, so the label is always updated.
        binding.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        binding.text.setTextColor(textColor);
        binding.text.setText(text);
        binding.container.setPadding(0, 0, rightSpace, 0);
    }
}
