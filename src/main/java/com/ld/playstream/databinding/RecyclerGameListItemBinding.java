/*
 * Binds the views of the recycler_game_list_item layout into one object, so callers read typed
 * fields instead of looking children up by id. Both inflate overloads build the view tree and hand
 * its root to bind. bind looks up ten required children in a fixed order and throws on the first
 * one that is absent. Otherwise it wraps them together with the root. The root is cast to
 * LinearLayout, so the layout's top element must be one, and every field is final and set once by
 * the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RLinearLayout;

public final class RecyclerGameListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameInfo;

  /**
   * Typed as the RLinearLayout widget class, so the view at id game_item must be that class; a
   * view of any other class there makes the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final RLinearLayout gameItem;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final LinearLayout gameQqGroup;

  /**
   * Filled from id iv_arraw, whose name differs from the field's, so a search for the field name
   * in the layout will not find it.
   */
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView joinGameQq;

  /**
   * Filled from id launch, which here must hold an ImageView.
   */
  @NonNull
  public final ImageView launchIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Stores the views as given with no checks; only bind guarantees that each one was found under
   * the root.
   */
  public RecyclerGameListItemBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView gameIcon,
      @NonNull TextView gameInfo, @NonNull RLinearLayout gameItem, @NonNull TextView gameName,
      @NonNull LinearLayout gameQqGroup, @NonNull ImageView arrowIcon,
      @NonNull TextView joinGameQq, @NonNull ImageView launchIcon, @NonNull TextView nameText,
      @NonNull LinearLayout titleLayout) {
    this.rootLayout = rootLayout;
    this.gameIcon = gameIcon;
    this.gameInfo = gameInfo;
    this.gameItem = gameItem;
    this.gameName = gameName;
    this.gameQqGroup = gameQqGroup;
    this.arrowIcon = arrowIcon;
    this.joinGameQq = joinGameQq;
    this.launchIcon = launchIcon;
    this.nameText = nameText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view the binding was created from, the inflated layout root.
    return rootLayout;
  }

  @NonNull
  public static RecyclerGameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerGameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params that suit the
    // parent's type while leaving the attach to the next step. bind then always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.recycler_game_list_item, parent, false);
    // Taking this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerGameListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each break jumps past the return to the error code below, with id still holding the lookup
    // that failed.
    missingId: {
      // id is set before every lookup so that, when a break happens, it names the view that was
      // missing rather than an earlier one.
      id = R.id.game_icon;
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_info;
      TextView gameInfo = ViewBindings.findChildViewById(rootView, id);
      if (gameInfo == null) {
        break missingId;
      }

      id = R.id.game_item;
      RLinearLayout gameItem = ViewBindings.findChildViewById(rootView, id);
      if (gameItem == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_qq_group;
      LinearLayout gameQqGroup = ViewBindings.findChildViewById(rootView, id);
      if (gameQqGroup == null) {
        break missingId;
      }

      id = R.id.iv_arraw;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.join_game_qq;
      TextView joinGameQq = ViewBindings.findChildViewById(rootView, id);
      if (joinGameQq == null) {
        break missingId;
      }

      id = R.id.launch;
      ImageView launchIcon = ViewBindings.findChildViewById(rootView, id);
      if (launchIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new RecyclerGameListItemBinding((LinearLayout) rootView, gameIcon, gameInfo, gameItem,
          gameName, gameQqGroup, arrowIcon, joinGameQq, launchIcon, nameText, titleLayout);
    }
    // Turns the int id into a readable resource name. For example, if game_info is absent, id
    // still holds R.id.game_info and the message ends in "id/game_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
