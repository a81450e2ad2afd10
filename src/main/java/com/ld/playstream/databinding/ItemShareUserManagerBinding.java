/*
 * Binds the item_share_user_manager layout, which carries an RImageView header, a stop-share
 * container with its own label, and four text views for nickname, owner, title and subtitle.
 * inflate creates the layout and passes the root to bind, which resolves all seven children by ID
 * before constructing the binding. Construction is all-or-nothing: if any ID is absent, bind
 * throws and no instance exists. Field names are camelCase forms of the layout IDs, so llStopShare
 * comes from ll_stop_share and tvStopShare from tv_stop_share.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RImageView;

public final class ItemShareUserManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RImageView header;

  @NonNull
  public final LinearLayout llStopShare;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView owner;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvStopShare;

  public ItemShareUserManagerBinding(@NonNull LinearLayout rootView, @NonNull RImageView header,
      @NonNull LinearLayout llStopShare, @NonNull TextView nickName, @NonNull TextView owner,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull TextView tvStopShare) {
    this.rootView = rootView;
    this.header = header;
    this.llStopShare = llStopShare;
    this.nickName = nickName;
    this.owner = owner;
    this.subTitle = subTitle;
    this.title = title;
    this.tvStopShare = tvStopShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareUserManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareUserManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the result as this layout's root; addView then
    // attaches it only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_share_user_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareUserManagerBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in constructor-argument order and stop at the first miss. For example,
    // if header, llStopShare and nickName are found but owner is not, id is left at R.id.owner and
    // the message names that view.
    missingId: {
      id = R.id.header;
      RImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_stop_share;
      LinearLayout llStopShare = ViewBindings.findChildViewById(rootView, id);
      if (llStopShare == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.owner;
      TextView owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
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

      id = R.id.tv_stop_share;
      TextView tvStopShare = ViewBindings.findChildViewById(rootView, id);
      if (tvStopShare == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException even
      // after every child was found.
      return new ItemShareUserManagerBinding((LinearLayout) rootView, header, llStopShare, nickName,
          owner, subTitle, title, tvStopShare);
    }
    // The message carries the resource name of the ID that failed, not its integer value, which
    // makes a mismatched layout easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
