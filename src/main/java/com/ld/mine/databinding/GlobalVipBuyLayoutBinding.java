/*
 * Binds the global_vip_buy_layout resource, exposing twenty child views and the FrameLayout root
 * as final fields. inflate builds the tree and calls bind. bind looks up each id in turn and
 * passes the results to the constructor. The header is the one exception: its view is wrapped in a
 * ToolbarBaseTitleLeftBinding, so the header's own children are reached through that nested
 * binding. The first id not found aborts bind with a NullPointerException naming it, so a binding
 * from bind never holds a null view.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.mine.R;
import com.ld.projectcore.databinding.ToolbarBaseTitleLeftBinding;
import com.ruffian.library.widget.RTextView;

public final class GlobalVipBuyLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final FrameLayout emptyContainer;

  /**
   * Filled from the id error_desc_tv, which differs from the field name.
   */
  @NonNull
  public final RTextView errorDescText;

  /**
   * Holds the nested binding for the view with id header, not the view itself. Use
   * header.getRoot() to reach that view.
   */
  @NonNull
  public final ToolbarBaseTitleLeftBinding header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final RTextView payNow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewGood;

  @NonNull
  public final RTextView refreshBtn;

  @NonNull
  public final TextView right1;

  @NonNull
  public final LinearLayout right1Container;

  @NonNull
  public final TextView right2;

  @NonNull
  public final LinearLayout right2Container;

  @NonNull
  public final TextView right3;

  @NonNull
  public final LinearLayout right3Container;

  @NonNull
  public final LinearLayout selectArea;

  @NonNull
  public final TextView selectPayArea;

  @NonNull
  public final RTextView vipPayTips;

  @NonNull
  public final WebView webview;

  /**
   * Assigns the references unchecked. Only bind guarantees that every argument was found in the
   * layout.
   */
  public GlobalVipBuyLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView agree,
      @NonNull FrameLayout emptyContainer, @NonNull RTextView errorDescText,
      @NonNull ToolbarBaseTitleLeftBinding header, @NonNull ImageView icon,
      @NonNull LinearLayout mainContainer, @NonNull RTextView payNow,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewGood,
      @NonNull RTextView refreshBtn, @NonNull TextView right1,
      @NonNull LinearLayout right1Container, @NonNull TextView right2,
      @NonNull LinearLayout right2Container, @NonNull TextView right3,
      @NonNull LinearLayout right3Container, @NonNull LinearLayout selectArea,
      @NonNull TextView selectPayArea, @NonNull RTextView vipPayTips, @NonNull WebView webview) {
    this.rootView = rootView;
    this.agree = agree;
    this.emptyContainer = emptyContainer;
    this.errorDescText = errorDescText;
    this.header = header;
    this.icon = icon;
    this.mainContainer = mainContainer;
    this.payNow = payNow;
    this.recyclerView = recyclerView;
    this.recyclerViewGood = recyclerViewGood;
    this.refreshBtn = refreshBtn;
    this.right1 = right1;
    this.right1Container = right1Container;
    this.right2 = right2;
    this.right2Container = right2Container;
    this.right3 = right3;
    this.right3Container = right3Container;
    this.selectArea = selectArea;
    this.selectPayArea = selectPayArea;
    this.vipPayTips = vipPayTips;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left unattached.
   */
  @NonNull
  public static GlobalVipBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches through addView only when asked. The parent
   * still lends its layout params to the root. A true flag with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static GlobalVipBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.global_vip_buy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, or the final cast throws ClassCastException. Ids are checked
   * in the order written here, and the first failure ends the method. For example, if
   * recyclerViewGood is absent, agree through recyclerView are found, the nested header binding is
   * already built, and the error names recyclerViewGood without searching refresh_btn or later
   * ids.
   */
  @NonNull
  public static GlobalVipBuyLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the view that could not be found.
    int id;
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.error_desc_tv;
      RTextView errorDescText = ViewBindings.findChildViewById(rootView, id);
      if (errorDescText == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View, since it is handed to ToolbarBaseTitleLeftBinding.bind and never
      // stored directly.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception thrown by the nested bind leaves this
      // method before icon and the later ids are checked. The null check above means the nested
      // bind never receives null.
      ToolbarBaseTitleLeftBinding headerBinding = ToolbarBaseTitleLeftBinding.bind(header);

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.pay_now;
      RTextView payNow = ViewBindings.findChildViewById(rootView, id);
      if (payNow == null) {
        break missingId;
      }

      // This RecyclerView and recyclerViewGood are separate ids and separate fields. They are
      // looked up independently.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewGood;
      RecyclerView recyclerViewGood = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGood == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      RTextView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.right1;
      TextView right1 = ViewBindings.findChildViewById(rootView, id);
      if (right1 == null) {
        break missingId;
      }

      id = R.id.right1Container;
      LinearLayout right1Container = ViewBindings.findChildViewById(rootView, id);
      if (right1Container == null) {
        break missingId;
      }

      id = R.id.right2;
      TextView right2 = ViewBindings.findChildViewById(rootView, id);
      if (right2 == null) {
        break missingId;
      }

      id = R.id.right2Container;
      LinearLayout right2Container = ViewBindings.findChildViewById(rootView, id);
      if (right2Container == null) {
        break missingId;
      }

      id = R.id.right3;
      TextView right3 = ViewBindings.findChildViewById(rootView, id);
      if (right3 == null) {
        break missingId;
      }

      id = R.id.right3Container;
      LinearLayout right3Container = ViewBindings.findChildViewById(rootView, id);
      if (right3Container == null) {
        break missingId;
      }

      id = R.id.selectArea;
      LinearLayout selectArea = ViewBindings.findChildViewById(rootView, id);
      if (selectArea == null) {
        break missingId;
      }

      id = R.id.select_pay_area;
      TextView selectPayArea = ViewBindings.findChildViewById(rootView, id);
      if (selectPayArea == null) {
        break missingId;
      }

      id = R.id.vipPayTips;
      RTextView vipPayTips = ViewBindings.findChildViewById(rootView, id);
      if (vipPayTips == null) {
        break missingId;
      }

      // Last lookup. Passing it means every field of the binding has a view.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Passes the nested header binding in the header position, not the View found for it.
      return new GlobalVipBuyLayoutBinding((FrameLayout) rootView, agree, emptyContainer,
          errorDescText, headerBinding, icon, mainContainer, payNow, recyclerView, recyclerViewGood,
          refreshBtn, right1, right1Container, right2, right2Container, right3, right3Container,
          selectArea, selectPayArea, vipPayTips, webview);
    }
    // Converts the id left in id into its resource name for the message, for example one ending in
    // id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
