/*
 * A help screen about adding a game manually, whose contact button opens customer service when
 * ResponseCodes.isEnabled() is true and otherwise opens the user-help fragment.
 */
package com.prinono.cloud.view.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.player.util.ContactHelper;

import com.ld.playstream.R;
import com.ld.playstream.databinding.FragmentGameHelpBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.view.WJToolbar;

import app.config2.UrlConfig;
import app.config2.ResponseCodes;

public class GameHelpFragment extends LDFragment<FragmentGameHelpBinding> {
    @Override
    public FragmentGameHelpBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentGameHelpBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached after super.onViewCreated so the binding is available.
        initView();
    }

    public final void initView() {
        getBinding().contact.setOnClickListener(this::onContactClick);
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.setTitle(getString(R.string.how_do_you_add_a_game_manually));
    }

    private void onContactClick(View view) {
        if (ResponseCodes.isEnabled()) {
            ContactHelper.openCustomerService(activity);
        } else {
            // Opens the user-help fragment with no arguments.
            start(UrlConfig.USER_HELP_FRAGMENT, null, null );
        }
    }

}
