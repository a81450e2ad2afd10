/*
 * Wraps the dialog_game_quit_view layout, a FrameLayout root holding two LinearLayout children
 * found under the ids back_home and exit_game. Both inflate overloads end in bind, which resolves
 * the children by id and returns a holder only when both exist; otherwise it throws with the
 * missing id's name. Callers keep the instance and read its final fields instead of calling
 * findViewById again.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class DialogGameQuitViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout backHome;

  @NonNull
  public final LinearLayout exitGame;

  /**
   * No lookup or validation happens here; bind is the checked entry point.
   */
  public DialogGameQuitViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout backHome, @NonNull LinearLayout exitGame) {
    this.rootView = rootView;
    this.backHome = backHome;
    this.exitGame = exitGame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameQuitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameQuitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching happens below, only when the
    // flag is set, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_game_quit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameQuitViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error below.
    int id;
    missingId: {
      // back_home is checked before exit_game, so if both are absent the error names back_home.
      id = R.id.back_home;
      LinearLayout backHome = ViewBindings.findChildViewById(rootView, id);
      if (backHome == null) {
        break missingId;
      }

      id = R.id.exit_game;
      LinearLayout exitGame = ViewBindings.findChildViewById(rootView, id);
      if (exitGame == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new DialogGameQuitViewBinding((FrameLayout) rootView, backHome, exitGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
