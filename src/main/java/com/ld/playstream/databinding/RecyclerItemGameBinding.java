/*
 * Binds the views of the recycler_item_game layout into one object with a typed final field per
 * child. Both inflate overloads inflate the layout and pass the root to bind. bind looks up twelve
 * required children in a fixed order and stops with an exception at the first one absent. When all
 * are present it builds the object around the root, which is cast to LinearLayout. lineView and
 * spacerView are plain View, so their layout elements may be of any view class, while every other
 * field needs its exact type.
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

public final class RecyclerItemGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameInfo;

  @NonNull
  public final LinearLayout gameItem;

  @NonNull
  public final LinearLayout gameItemHelp;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final LinearLayout gameQqGroup;

  @NonNull
  public final TextView joinGameQq;

  /**
   * Filled from id launch, which in this layout must hold a TextView.
   */
  @NonNull
  public final TextView launchText;

  /**
   * Declared as plain View, so whatever element carries id line is accepted without a type check.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameText;

  /**
   * Like lineView, accepts any view class at id spacer.
   */
  @NonNull
  public final View spacerView;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Keeps the references exactly as passed; callers that skip bind get no check that these views
   * belong to the root.
   */
  public RecyclerItemGameBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView gameIcon,
      @NonNull TextView gameInfo, @NonNull LinearLayout gameItem,
      @NonNull LinearLayout gameItemHelp, @NonNull TextView gameName,
      @NonNull LinearLayout gameQqGroup, @NonNull TextView joinGameQq,
      @NonNull TextView launchText, @NonNull View lineView, @NonNull TextView nameText,
      @NonNull View spacerView, @NonNull LinearLayout titleLayout) {
    this.rootLayout = rootLayout;
    this.gameIcon = gameIcon;
    this.gameInfo = gameInfo;
    this.gameItem = gameItem;
    this.gameItemHelp = gameItemHelp;
    this.gameName = gameName;
    this.gameQqGroup = gameQqGroup;
    this.joinGameQq = joinGameQq;
    this.launchText = launchText;
    this.lineView = lineView;
    this.nameText = nameText;
    this.spacerView = spacerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the inflated top view this binding wraps.
    return rootLayout;
  }

  @NonNull
  public static RecyclerItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params; attach stays
    // false here and is done by hand below.
    View root = inflater.inflate(R.layout.recycler_item_game, parent, false);
    // A true flag with a null parent cannot reach addView on a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's own root in both branches, never the parent.
    return bind(root);
  }

  @NonNull
  public static RecyclerItemGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A labeled block plus break lets every failed lookup share the single throw below.
    missingId: {
      // id is updated before each lookup, so on a break it names the view that was not found.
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
      LinearLayout gameItem = ViewBindings.findChildViewById(rootView, id);
      if (gameItem == null) {
        break missingId;
      }

      id = R.id.game_item_help;
      LinearLayout gameItemHelp = ViewBindings.findChildViewById(rootView, id);
      if (gameItemHelp == null) {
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

      id = R.id.join_game_qq;
      TextView joinGameQq = ViewBindings.findChildViewById(rootView, id);
      if (joinGameQq == null) {
        break missingId;
      }

      id = R.id.launch;
      TextView launchText = ViewBindings.findChildViewById(rootView, id);
      if (launchText == null) {
        break missingId;
      }

      id = R.id.line;
      // findChildViewById is generic, so a View target takes any class found at this id.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed. The root must be a LinearLayout or the cast
      // throws a ClassCastException.
      return new RecyclerItemGameBinding((LinearLayout) rootView, gameIcon, gameInfo, gameItem,
          gameItemHelp, gameName, gameQqGroup, joinGameQq, launchText, lineView, nameText,
          spacerView, titleLayout);
    }
    // Resolves the failing id to its resource name for the message. For example, if game_item_help
    // is absent, the name ends in "id/game_item_help".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
