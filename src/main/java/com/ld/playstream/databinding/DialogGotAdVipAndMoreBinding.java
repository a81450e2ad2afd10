/*
 * Wraps the dialog_got_ad_vip_and_more layout, whose FrameLayout root holds a button, a close
 * ImageButton, an RImageView icon, a LinearLayout title container and five text views. Both
 * inflate overloads end in bind, which resolves nine child ids in a fixed order and builds the
 * holder only when every one is found. The first id that cannot be found stops the search and is
 * reported by its resource name in a NullPointerException. A layout edit that drops or renames any
 * of these views therefore fails at bind time rather than on first use of the field.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class DialogGotAdVipAndMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as RTextView; the view under the id button in the layout must be that type, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final RTextView button;

  /**
   * An ImageButton, unlike the ImageView close icons in the other dialogs of this document.
   */
  @NonNull
  public final ImageButton close;

  @NonNull
  public final RImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Field names turn snake_case ids into camelCase (tv_ad_list_title becomes tvAdListTitle) and
   * keep camelCase ids such as titleContainer and subTitle as they are.
   */
  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvAdListSubtitle;

  @NonNull
  public final TextView tvAdListTitle;

  /**
   * Parameter order must match the call in bind; several parameters share the TextView type, so
   * swapping two would still compile but put the views in the wrong fields.
   */
  public DialogGotAdVipAndMoreBinding(@NonNull FrameLayout rootView, @NonNull RTextView button,
      @NonNull ImageButton close, @NonNull RImageView icon, @NonNull TextView name,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvAdListSubtitle, @NonNull TextView tvAdListTitle) {
    this.rootView = rootView;
    this.button = button;
    this.close = close;
    this.icon = icon;
    this.name = name;
    this.subTitle = subTitle;
    this.title = title;
    this.titleContainer = titleContainer;
    this.tvAdListSubtitle = tvAdListSubtitle;
    this.tvAdListTitle = tvAdListTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGotAdVipAndMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGotAdVipAndMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below when the flag is set, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_got_ad_vip_and_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGotAdVipAndMoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error below.
    int id;
    missingId: {
      // The nine lookups follow the order of the constructor's parameters; the first missing one
      // decides the reported id.
      id = R.id.button;
      RTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon;
      RImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_ad_list_subtitle;
      TextView tvAdListSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdListSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_ad_list_title;
      TextView tvAdListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdListTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException.
      return new DialogGotAdVipAndMoreBinding((FrameLayout) rootView, button, close, icon, name,
          subTitle, title, titleContainer, tvAdListSubtitle, tvAdListTitle);
    }
    // Converts the failing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
