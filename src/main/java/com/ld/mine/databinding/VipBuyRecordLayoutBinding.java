/*
 * Wraps the views of the purchase record screen. inflate builds the layout and passes its root to
 * bind, which resolves four views by ID in a fixed order: the empty-state container, the help
 * text, the list and the retry control. Either all four are found and returned in a binding
 * together with the root, or a NullPointerException names the first one missing.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.mine.R;

/**
 * Binding for vip_buy_record_layout: the purchase list, its empty state with a retry button,
 * and the payment help line.
 */
public final class VipBuyRecordLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView payMoreText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView retryButton;

  /**
   * Stores the views as given, without checking them; use bind to get the lookups and the
   * missing-view error.
   */
  public VipBuyRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull TextView payMoreText,
      @NonNull RecyclerView recyclerView, @NonNull TextView retryButton) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.payMoreText = payMoreText;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBuyRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBuyRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.vip_buy_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBuyRecordLayoutBinding bind(@NonNull View rootView) {
    // id tracks the last ID looked up, so the exception names the first missing view.
    int id;
    // Lookups stop at the first null. For example, if both pay_more_text and retry_button are
    // absent, the error names pay_more_text, because it is looked up first.
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.pay_more_text;
      TextView payMoreText = ViewBindings.findChildViewById(rootView, id);
      if (payMoreText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, the same type getRoot returns, or this cast throws
      // ClassCastException.
      return new VipBuyRecordLayoutBinding((LinearLayout) rootView, emptyLayout, payMoreText,
          recyclerView, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
