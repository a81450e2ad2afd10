/*
 * Inflates or wraps the game_list_pop_view layout and holds typed references to its root
 * FrameLayout, its RecyclerView and its close ImageView. Callers either inflate a new tree through
 * one of the two inflate overloads, which both end in bind, or hand an existing tree to bind
 * directly. Once built, the object only exposes its final fields and getRoot.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class GameListPopViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView gameListRecyclerView;

  @NonNull
  public final ImageView ivClose;

  public GameListPopViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView gameListRecyclerView, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.gameListRecyclerView = gameListRecyclerView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameListPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameListPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so parent only supplies layout parameters;
    // attachment is done by hand below, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.game_list_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameListPopViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a miss the break leaves id naming the
    // first absent view for the exception message.
    missingId: {
      id = R.id.gameListRecyclerView;
      RecyclerView gameListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameListRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new GameListPopViewBinding((FrameLayout) rootView, gameListRecyclerView, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
