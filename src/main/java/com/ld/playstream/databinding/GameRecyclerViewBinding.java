/*
 * Binds the game_recycler_view layout, which has a LinearLayout root, to two TextViews, a
 * RecyclerView and an ImageView. The inflate overloads build the tree and pass it to bind. bind
 * looks up each child by id in order and returns the binding only when all four exist; otherwise
 * it throws with the first missing id.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class GameRecyclerViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addEmptyConfig;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView viewLine;

  public GameRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addEmptyConfig, @NonNull RecyclerView recyclerView,
      @NonNull TextView title, @NonNull ImageView viewLine) {
    this.rootView = rootView;
    this.addEmptyConfig = addEmptyConfig;
    this.recyclerView = recyclerView;
    this.title = title;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the LinearLayout root; a true attachToParent
    // then adds it to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.game_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_empty_config;
      TextView addEmptyConfig = ViewBindings.findChildViewById(rootView, id);
      if (addEmptyConfig == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_line;
      ImageView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting to LinearLayout ties bind to this layout's root type. Because the lookups come
      // first, a root from another layout fails earlier with the missing-view exception if one of
      // the four ids is absent. If all four ids are present, it fails here with ClassCastException
      // when its root type differs.
      return new GameRecyclerViewBinding((LinearLayout) rootView, addEmptyConfig, recyclerView,
          title, viewLine);
    }
    // With id still set to, say, R.id.title, the message ends with that entry's resource name, and
    // later ids such as view_line are left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
