/*
 * Gives typed access to the root LinearLayout and the confirm, subtitle and title views of the
 * dialog_vip_vip layout. The inflate overloads create the view tree and pass its root to bind;
 * bind resolves the three views in order and builds the binding only when all are present, so
 * every field is non-null once construction succeeds.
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
import com.ruffian.library.widget.RTextView;

public final class DialogVipVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RTextView confirm;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public DialogVipVipBinding(@NonNull LinearLayout rootView, @NonNull RTextView confirm,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so bind always receives the inflated
    // layout root; requesting attachment with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_vip_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipVipBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's ID, and the message is built
    // from its resource name.
    missingId: {
      id = R.id.confirm;
      RTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // This lookup uses the camelCase subTitle ID, while the other VIP dialog binding fills its
      // field of the same name from sub_title.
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

      // The cast throws ClassCastException if the layout root is not a LinearLayout; a missing
      // child never reaches this line.
      return new DialogVipVipBinding((LinearLayout) rootView, confirm, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
