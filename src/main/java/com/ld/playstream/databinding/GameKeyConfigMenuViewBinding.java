/*
 * Binds the game_key_config_menu_view layout to nineteen typed child views plus its FrameLayout
 * root. Among them are three RecyclerViews, a search EditText, a Switch and five RLinearLayout
 * containers. Either inflate overload inflates the layout and hands the root to bind. bind looks
 * up each child by ID in the same order as the fields and constructs the binding only once every
 * lookup has returned a view. The first ID that cannot be found ends binding with a
 * NullPointerException carrying that ID's resource name, and no later IDs are checked.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RLinearLayout;

public final class GameKeyConfigMenuViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to FrameLayout, and getRoot hands
   * back this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView configTutorial;

  @NonNull
  public final RLinearLayout customerContainer;

  @NonNull
  public final RecyclerView customerRecyclerview;

  @NonNull
  public final TextView facebook;

  @NonNull
  public final RLinearLayout facebookContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final RLinearLayout joypadContainer;

  @NonNull
  public final RecyclerView joypadRecyclerview;

  @NonNull
  public final LinearLayout keyContactUs;

  @NonNull
  public final RecyclerView keyboardRecyclerview;

  @NonNull
  public final RLinearLayout lineContainer;

  @NonNull
  public final TextView lineText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText searchConfigName;

  @NonNull
  public final RLinearLayout serviceContainer;

  @NonNull
  public final Switch showKeyDesc;

  @NonNull
  public final TextView tvContactUs;

  /**
   * Assigns all twenty references once. The fields are final, so a binding cannot be pointed at
   * other views, and a layout inflated again needs a new bind call to get a binding for its views.
   */
  public GameKeyConfigMenuViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView configTutorial, @NonNull RLinearLayout customerContainer,
      @NonNull RecyclerView customerRecyclerview, @NonNull TextView facebook,
      @NonNull RLinearLayout facebookContainer, @NonNull ImageView icon, @NonNull TextView itemName,
      @NonNull RLinearLayout joypadContainer, @NonNull RecyclerView joypadRecyclerview,
      @NonNull LinearLayout keyContactUs, @NonNull RecyclerView keyboardRecyclerview,
      @NonNull RLinearLayout lineContainer, @NonNull TextView lineText,
      @NonNull NestedScrollView scrollView, @NonNull EditText searchConfigName,
      @NonNull RLinearLayout serviceContainer, @NonNull Switch showKeyDesc,
      @NonNull TextView tvContactUs) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.configTutorial = configTutorial;
    this.customerContainer = customerContainer;
    this.customerRecyclerview = customerRecyclerview;
    this.facebook = facebook;
    this.facebookContainer = facebookContainer;
    this.icon = icon;
    this.itemName = itemName;
    this.joypadContainer = joypadContainer;
    this.joypadRecyclerview = joypadRecyclerview;
    this.keyContactUs = keyContactUs;
    this.keyboardRecyclerview = keyboardRecyclerview;
    this.lineContainer = lineContainer;
    this.lineText = lineText;
    this.scrollView = scrollView;
    this.searchConfigName = searchConfigName;
    this.serviceContainer = serviceContainer;
    this.showKeyDesc = showKeyDesc;
    this.tvContactUs = tvContactUs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameKeyConfigMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root carries no container-specific
    // layout parameters until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameKeyConfigMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Passing parent only lets the root's layout_ attributes become
    // that parent's LayoutParams, and keeping false makes inflate return the root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.game_key_config_menu_view, parent, false);
    if (attachToParent) {
      // Manual attach. A null parent combined with attachToParent true throws at this call before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameKeyConfigMenuViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; it is the value read on the error path after a
    // break.
    int id;
    // Each null check breaks out of this block, skipping the return, so control falls through to
    // the exception below.
    missingId: {
      id = R.id.btn_back;
      // Lookups run in field order starting at btn_back. When several IDs are missing, only the
      // first one reaches the message.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.config_tutorial;
      TextView configTutorial = ViewBindings.findChildViewById(rootView, id);
      if (configTutorial == null) {
        break missingId;
      }

      id = R.id.customer_container;
      RLinearLayout customerContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerContainer == null) {
        break missingId;
      }

      id = R.id.customer_recyclerview;
      RecyclerView customerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (customerRecyclerview == null) {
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

      id = R.id.joypad_container;
      RLinearLayout joypadContainer = ViewBindings.findChildViewById(rootView, id);
      if (joypadContainer == null) {
        break missingId;
      }

      id = R.id.joypad_recyclerview;
      RecyclerView joypadRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (joypadRecyclerview == null) {
        break missingId;
      }

      id = R.id.key_contact_us;
      LinearLayout keyContactUs = ViewBindings.findChildViewById(rootView, id);
      if (keyContactUs == null) {
        break missingId;
      }

      id = R.id.keyboard_recyclerview;
      RecyclerView keyboardRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (keyboardRecyclerview == null) {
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

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_config_name;
      EditText searchConfigName = ViewBindings.findChildViewById(rootView, id);
      if (searchConfigName == null) {
        break missingId;
      }

      id = R.id.serviceContainer;
      RLinearLayout serviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceContainer == null) {
        break missingId;
      }

      id = R.id.show_key_desc;
      // Typed as android.widget.Switch, so the view under show_key_desc must be that class or a
      // subclass. Any other class fails with ClassCastException at this assignment.
      Switch showKeyDesc = ViewBindings.findChildViewById(rootView, id);
      if (showKeyDesc == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      // Reached only if all nineteen lookups returned views. The root's cast to FrameLayout is the
      // last check and throws ClassCastException for any other root class.
      return new GameKeyConfigMenuViewBinding((FrameLayout) rootView, btnBack, configTutorial,
          customerContainer, customerRecyclerview, facebook, facebookContainer, icon, itemName,
          joypadContainer, joypadRecyclerview, keyContactUs, keyboardRecyclerview, lineContainer,
          lineText, scrollView, searchConfigName, serviceContainer, showKeyDesc, tvContactUs);
    }
    // Example: if btn_back through icon are found but item_name is absent, id equals
    // R.id.item_name here. getResourceName yields its package:type/entry name, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
