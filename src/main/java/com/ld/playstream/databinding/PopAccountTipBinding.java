/*
 * Binds the pop_account_tip layout, a LinearLayout root with one RecyclerView, to typed fields.
 * inflate creates the view tree and always finishes in bind, which throws a NullPointerException
 * naming rcy_account_tip if that list is absent.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class PopAccountTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView accountTipList;

  public PopAccountTipBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accountTipList) {
    this.rootView = rootView;
    this.accountTipList = accountTipList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAccountTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAccountTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets parent supply layout parameters while the
    // returned view stays the layout root, which is attached below; attachToParent true with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.pop_account_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAccountTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcy_account_tip;
      RecyclerView accountTipList = ViewBindings.findChildViewById(rootView, id);
      if (accountTipList == null) {
        break missingId;
      }

      // Reached only after rcy_account_tip was found; the root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new PopAccountTipBinding((LinearLayout) rootView, accountTipList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
