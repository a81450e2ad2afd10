/*
 * Binds the newer config list item: a FrameLayout root with a LinearLayout background, an
 * ImageView named selectFlag and a TextView. Inflating hands the tree to bind, which checks the
 * three children in order and either returns a holder or throws with the resource name of the
 * first missing one. Unlike GameConfigRecyclerViewItemBinding, there is no edit button or icon
 * view here.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class GameConfigRecyclerViewItemNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout configItemBg;

  @NonNull
  public final ImageView selectFlag;

  @NonNull
  public final TextView tvText;

  /**
   * Just assigns fields; any null guarantee comes from bind.
   */
  public GameConfigRecyclerViewItemNewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout configItemBg, @NonNull ImageView selectFlag, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.configItemBg = configItemBg;
    this.selectFlag = selectFlag;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameConfigRecyclerViewItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameConfigRecyclerViewItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. Attaching happens below when requested, and
    // a null parent then causes a NullPointerException.
    View root = inflater.inflate(R.layout.game_config_recycler_view_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameConfigRecyclerViewItemNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing.
    int id;
    // Order is config_item_bg, select_flag, tv_text. If select_flag alone is missing, the first
    // lookup succeeds, the second breaks, and the message names select_flag.
    missingId: {
      id = R.id.config_item_bg;
      LinearLayout configItemBg = ViewBindings.findChildViewById(rootView, id);
      if (configItemBg == null) {
        break missingId;
      }

      id = R.id.select_flag;
      ImageView selectFlag = ViewBindings.findChildViewById(rootView, id);
      if (selectFlag == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new GameConfigRecyclerViewItemNewBinding((FrameLayout) rootView, configItemBg,
          selectFlag, tvText);
    }
    // id still holds the value that failed, so the exception reports exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
