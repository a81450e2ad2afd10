/*
 * Holds typed references to the views of the frag_miane layout, so callers can reach each one
 * without repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.frag_miane and passes its root to bind. bind looks up every required child by id in a
 * fixed order, wraps the six included rows in ItemMineLayoutBinding, and calls the constructor
 * only after all of them are found. A missing view ends binding with a NullPointerException naming
 * that id, so an instance built by bind never has a null field. Every field is final and set once,
 * and getRoot returns the FrameLayout at the top of the tree.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.mine.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class FragMianeBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to FrameLayout, so the layout's root
   * element must be a FrameLayout; any other root fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds a binding for an included row, not a plain view. bind builds it with
   * ItemMineLayoutBinding.bind on the found child, so the row's inner views are reached through
   * this object. contactKefu, gestureGuide, helpAndFeedback, setting and share work the same way.
   */
  @NonNull
  public final ItemMineLayoutBinding aboutUs;

  @NonNull
  public final LinearLayout accountDetailContainer;

  @NonNull
  public final TextView adDesc;

  @NonNull
  public final LinearLayout adEnterContainer;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final ItemMineLayoutBinding contactKefu;

  @NonNull
  public final RTextView copyUserName;

  @NonNull
  public final TextView facebook;

  @NonNull
  public final RLinearLayout facebookContainer;

  @NonNull
  public final ItemMineLayoutBinding gestureGuide;

  @NonNull
  public final RLinearLayout getVipRoot;

  @NonNull
  public final RTextView gotoPay;

  @NonNull
  public final ItemMineLayoutBinding helpAndFeedback;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final RLinearLayout lineContainer;

  @NonNull
  public final TextView lineText;

  @NonNull
  public final LinearLayout loginLayout;

  /**
   * Only the reference is kept here; this class sets no layout manager or adapter on this
   * RecyclerView or on vipInfo, so the owning code must do that before items appear.
   */
  @NonNull
  public final RecyclerView medalRecyclerView;

  @NonNull
  public final TextView nikeName;

  @NonNull
  public final FrameLayout payContainer;

  @NonNull
  public final RTextView redeem;

  @NonNull
  public final RLinearLayout scanContainer;

  @NonNull
  public final ImageButton scanEnter;

  @NonNull
  public final RLinearLayout serviceContainer;

  @NonNull
  public final ItemMineLayoutBinding setting;

  @NonNull
  public final ItemMineLayoutBinding share;

  @NonNull
  public final RImageView userHeadPortrait;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout validDate;

  @NonNull
  public final RTextView vipActTips;

  @NonNull
  public final ImageView vipCover;

  @NonNull
  public final RecyclerView vipInfo;

  @NonNull
  public final TextView vipName;

  @NonNull
  public final TextView vipTime;

  @NonNull
  public final TextView vipTitle;

  @NonNull
  public final TextView vipValueTitle;

  public FragMianeBinding(@NonNull FrameLayout rootView, @NonNull ItemMineLayoutBinding aboutUs,
      @NonNull LinearLayout accountDetailContainer, @NonNull TextView adDesc,
      @NonNull LinearLayout adEnterContainer, @NonNull TextView adTitle,
      @NonNull ItemMineLayoutBinding contactKefu, @NonNull RTextView copyUserName,
      @NonNull TextView facebook, @NonNull RLinearLayout facebookContainer,
      @NonNull ItemMineLayoutBinding gestureGuide, @NonNull RLinearLayout getVipRoot,
      @NonNull RTextView gotoPay, @NonNull ItemMineLayoutBinding helpAndFeedback,
      @NonNull ImageView icon, @NonNull TextView itemName, @NonNull RLinearLayout lineContainer,
      @NonNull TextView lineText, @NonNull LinearLayout loginLayout,
      @NonNull RecyclerView medalRecyclerView, @NonNull TextView nikeName,
      @NonNull FrameLayout payContainer, @NonNull RTextView redeem,
      @NonNull RLinearLayout scanContainer, @NonNull ImageButton scanEnter,
      @NonNull RLinearLayout serviceContainer, @NonNull ItemMineLayoutBinding setting,
      @NonNull ItemMineLayoutBinding share, @NonNull RImageView userHeadPortrait,
      @NonNull TextView userName, @NonNull LinearLayout validDate, @NonNull RTextView vipActTips,
      @NonNull ImageView vipCover, @NonNull RecyclerView vipInfo, @NonNull TextView vipName,
      @NonNull TextView vipTime, @NonNull TextView vipTitle, @NonNull TextView vipValueTitle) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.accountDetailContainer = accountDetailContainer;
    this.adDesc = adDesc;
    this.adEnterContainer = adEnterContainer;
    this.adTitle = adTitle;
    this.contactKefu = contactKefu;
    this.copyUserName = copyUserName;
    this.facebook = facebook;
    this.facebookContainer = facebookContainer;
    this.gestureGuide = gestureGuide;
    this.getVipRoot = getVipRoot;
    this.gotoPay = gotoPay;
    this.helpAndFeedback = helpAndFeedback;
    this.icon = icon;
    this.itemName = itemName;
    this.lineContainer = lineContainer;
    this.lineText = lineText;
    this.loginLayout = loginLayout;
    this.medalRecyclerView = medalRecyclerView;
    this.nikeName = nikeName;
    this.payContainer = payContainer;
    this.redeem = redeem;
    this.scanContainer = scanContainer;
    this.scanEnter = scanEnter;
    this.serviceContainer = serviceContainer;
    this.setting = setting;
    this.share = share;
    this.userHeadPortrait = userHeadPortrait;
    this.userName = userName;
    this.validDate = validDate;
    this.vipActTips = vipActTips;
    this.vipCover = vipCover;
    this.vipInfo = vipInfo;
    this.vipName = vipName;
    this.vipTime = vipTime;
    this.vipTitle = vipTitle;
    this.vipValueTitle = vipValueTitle;
  }

  /**
   * Satisfies ViewBinding by returning the FrameLayout the constructor received, the same instance
   * on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container creates LayoutParams for the root, its layout_
   * attributes are not applied, and the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragMianeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build matching LayoutParams for the root, with
   * attachToRoot false; because of that, inflate returns the layout's own root, which is what bind
   * expects. Attaching is done here by addView when asked, and that needs a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static FragMianeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_miane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child with ViewBindings.findChildViewById, which returns null when no view under
   * rootView has the id. For example, if about_us and accountDetailContainer are found but adDesc
   * is not, the block exits at the third check with id equal to R.id.adDesc, and nothing is
   * constructed.
   */
  @NonNull
  public static FragMianeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.about_us;
      // The lookup's return type is inferred from the assignment; for included rows it stays View,
      // because the wrapper built from it is what gets stored, not the raw view.
      View aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }
      // The row is wrapped right after its lookup, before the next id is searched; if a later view
      // turns out to be missing, this wrapper is simply discarded with the rest.
      ItemMineLayoutBinding binding_aboutUs = ItemMineLayoutBinding.bind(aboutUs);

      // Every lookup searches from rootView, not from a view found earlier, so the order of these
      // steps decides only which missing id gets reported, not which view is found.
      id = R.id.accountDetailContainer;
      LinearLayout accountDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailContainer == null) {
        break missingId;
      }

      id = R.id.adDesc;
      TextView adDesc = ViewBindings.findChildViewById(rootView, id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.adEnterContainer;
      LinearLayout adEnterContainer = ViewBindings.findChildViewById(rootView, id);
      if (adEnterContainer == null) {
        break missingId;
      }

      id = R.id.adTitle;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.contact_kefu;
      View contactKefu = ViewBindings.findChildViewById(rootView, id);
      if (contactKefu == null) {
        break missingId;
      }
      ItemMineLayoutBinding binding_contactKefu = ItemMineLayoutBinding.bind(contactKefu);

      id = R.id.copy_user_name;
      RTextView copyUserName = ViewBindings.findChildViewById(rootView, id);
      if (copyUserName == null) {
        break missingId;
      }

      id = R.id.facebook;
      TextView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.facebookContainer;
      RLinearLayout facebookContainer = ViewBindings.findChildViewById(rootView, id);
      if (facebookContainer == null) {
        break missingId;
      }

      id = R.id.gesture_guide;
      View gestureGuide = ViewBindings.findChildViewById(rootView, id);
      if (gestureGuide == null) {
        break missingId;
      }
      ItemMineLayoutBinding binding_gestureGuide = ItemMineLayoutBinding.bind(gestureGuide);

      id = R.id.get_vip_root;
      RLinearLayout getVipRoot = ViewBindings.findChildViewById(rootView, id);
      if (getVipRoot == null) {
        break missingId;
      }

      id = R.id.goto_pay;
      RTextView gotoPay = ViewBindings.findChildViewById(rootView, id);
      if (gotoPay == null) {
        break missingId;
      }

      id = R.id.help_and_feedback;
      View helpAndFeedback = ViewBindings.findChildViewById(rootView, id);
      if (helpAndFeedback == null) {
        break missingId;
      }
      ItemMineLayoutBinding binding_helpAndFeedback = ItemMineLayoutBinding.bind(helpAndFeedback);

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.lineContainer;
      RLinearLayout lineContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineContainer == null) {
        break missingId;
      }

      id = R.id.lineText;
      TextView lineText = ViewBindings.findChildViewById(rootView, id);
      if (lineText == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.medalRecyclerView;
      RecyclerView medalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (medalRecyclerView == null) {
        break missingId;
      }

      id = R.id.nike_name;
      TextView nikeName = ViewBindings.findChildViewById(rootView, id);
      if (nikeName == null) {
        break missingId;
      }

      id = R.id.pay_container;
      FrameLayout payContainer = ViewBindings.findChildViewById(rootView, id);
      if (payContainer == null) {
        break missingId;
      }

      id = R.id.redeem;
      RTextView redeem = ViewBindings.findChildViewById(rootView, id);
      if (redeem == null) {
        break missingId;
      }

      id = R.id.scan_container;
      RLinearLayout scanContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanContainer == null) {
        break missingId;
      }

      id = R.id.scanEnter;
      ImageButton scanEnter = ViewBindings.findChildViewById(rootView, id);
      if (scanEnter == null) {
        break missingId;
      }

      id = R.id.serviceContainer;
      RLinearLayout serviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceContainer == null) {
        break missingId;
      }

      id = R.id.setting;
      View setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }
      ItemMineLayoutBinding binding_setting = ItemMineLayoutBinding.bind(setting);

      id = R.id.share;
      View share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }
      ItemMineLayoutBinding binding_share = ItemMineLayoutBinding.bind(share);

      id = R.id.userHeadPortrait;
      RImageView userHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (userHeadPortrait == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.valid_date;
      LinearLayout validDate = ViewBindings.findChildViewById(rootView, id);
      if (validDate == null) {
        break missingId;
      }

      id = R.id.vipActTips;
      RTextView vipActTips = ViewBindings.findChildViewById(rootView, id);
      if (vipActTips == null) {
        break missingId;
      }

      id = R.id.vipCover;
      ImageView vipCover = ViewBindings.findChildViewById(rootView, id);
      if (vipCover == null) {
        break missingId;
      }

      id = R.id.vipInfo;
      RecyclerView vipInfo = ViewBindings.findChildViewById(rootView, id);
      if (vipInfo == null) {
        break missingId;
      }

      id = R.id.vipName;
      TextView vipName = ViewBindings.findChildViewById(rootView, id);
      if (vipName == null) {
        break missingId;
      }

      id = R.id.vip_time;
      TextView vipTime = ViewBindings.findChildViewById(rootView, id);
      if (vipTime == null) {
        break missingId;
      }

      id = R.id.vipTitle;
      TextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      id = R.id.vipValueTitle;
      TextView vipValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipValueTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The arguments follow the
      // constructor's parameter order, with the six included rows passed as their
      // ItemMineLayoutBinding wrappers instead of the raw views.
      return new FragMianeBinding((FrameLayout) rootView, binding_aboutUs, accountDetailContainer,
          adDesc, adEnterContainer, adTitle, binding_contactKefu, copyUserName, facebook,
          facebookContainer, binding_gestureGuide, getVipRoot, gotoPay, binding_helpAndFeedback,
          icon, itemName, lineContainer, lineText, loginLayout, medalRecyclerView, nikeName,
          payContainer, redeem, scanContainer, scanEnter, serviceContainer, binding_setting,
          binding_share, userHeadPortrait, userName, validDate, vipActTips, vipCover, vipInfo,
          vipName, vipTime, vipTitle, vipValueTitle);
    }
    // Reached only through a break, so id holds the first absent view.
    // getResources().getResourceName turns that int into a readable package:id/name string, so the
    // message shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller gets either a complete binding or an
    // exception; the exception also escapes from both inflate overloads, since they end by calling
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
