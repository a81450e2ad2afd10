/*
 * Toolbar view that inflates ToolbarRoomBinding into itself and exposes its back button, right
 * button, right text and title text through the BaseToolbar overrides. setTitle writes directly to
 * the title text view. The three constructors match the standard View constructors, so the toolbar
 * can be built in code or inflated from XML.
 */
package com.prinono.cloud.view.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.playstream.databinding.ToolbarRoomBinding;
import com.ld.projectcore.view.BaseToolbar;

public class RoomToolbar extends BaseToolbar<ToolbarRoomBinding> {
    public RoomToolbar(@NonNull Context context) {
        super(context);
    }

    public RoomToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ToolbarRoomBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // With attachToRoot set to true, the inflated views are added to root at once. The
        // returned binding backs the getters below.
        return ToolbarRoomBinding.inflate(inflater, root, true);
    }

    @Override
    public ImageButton getBackButton() {
        return binding.backButton;
    }

    @Override
    public ImageButton getRightButton() {
        return binding.rightButton;
    }

    @Override
    public TextView getRightText() {
        return binding.rightText;
    }

    @Override
    public TextView getTitleText() {
        return binding.titleText;
    }

    @Override
    public void setTitle(String title) {
        binding.titleText.setText(title);
    }
}
