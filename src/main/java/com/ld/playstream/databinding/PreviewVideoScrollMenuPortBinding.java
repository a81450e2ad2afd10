/*
 * Binds the preview_video_scroll_menu_port layout the same way PreviewVideoScrollMenuBinding binds
 * its layout. inflate builds the tree and calls bind, which looks up 26 required children by id in
 * a fixed order and passes them, with the root, to the constructor, which keeps each in a public
 * final field. Compared with that class, this one adds four portTouchMode views, two of them typed
 * with the RFrameLayout and RLinearLayout widget classes, and lacks the mid and up cursor views.
 * Code that handles both bindings can therefore rely only on the fields both declare. A missing
 * child aborts with a NullPointerException naming its id, and the root must be a LinearLayout.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;

/**
 * Every field is assigned once in the constructor from references that bind found, so a field
 * always points at a view inside this binding's own root.
 */
public final class PreviewVideoScrollMenuPortBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object as rootContainer, because bind derives both
   * from the one root it was given.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView downMenuPressView;

  @NonNull
  public final RecyclerView downMenuRecyclerView;

  @NonNull
  public final ImageView downMenuTipView;

  @NonNull
  public final RelativeLayout downMenuView;

  /**
   * Kept as a plain View, so the port layout may give this id to any view class without breaking
   * the typed lookup.
   */
  @NonNull
  public final View errorTouchView;

  @NonNull
  public final FrameLayout horizontalMenuView;

  /**
   * Filled by casting the root rather than by an id lookup, so it never differs from rootView.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final FrameLayout menuBackgroundLayout;

  @NonNull
  public final ImageView midMenuIcon;

  @NonNull
  public final LinearLayout midMenuLayout;

  @NonNull
  public final ImageView midMenuMore;

  @NonNull
  public final RecyclerView midMenuPCRecyclerView;

  @NonNull
  public final ImageView midMenuPressView;

  @NonNull
  public final RecyclerView midMenuRecyclerView;

  @NonNull
  public final ImageView midMenuTipView;

  @NonNull
  public final TextView midMenuTitle;

  @NonNull
  public final LinearLayout midMenuView;

  @NonNull
  public final ImageView portTouchModeIcon;

  /**
   * Typed with the external RFrameLayout class, so the element carrying this id in the port layout
   * must be that class or a subclass, or the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final RFrameLayout portTouchModeIconLayout;

  /**
   * Same typing rule as portTouchModeIconLayout, with RLinearLayout as the required class.
   */
  @NonNull
  public final RLinearLayout portTouchModeLayout;

  @NonNull
  public final TextView portTouchModeText;

  @NonNull
  public final ImageView scrollMenuView;

  @NonNull
  public final ImageView upMenuPressView;

  @NonNull
  public final RecyclerView upMenuRecyclerView;

  @NonNull
  public final ImageView upMenuTipView;

  @NonNull
  public final RelativeLayout upMenuView;

  @NonNull
  public final LinearLayout visibleView;

  /**
   * The order is positional and must match the new call in bind exactly. Neighbors of the same
   * type, such as midMenuIcon and midMenuMore, would compile if swapped but would bind each field
   * to the other's view.
   */
  public PreviewVideoScrollMenuPortBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downMenuPressView, @NonNull RecyclerView downMenuRecyclerView,
      @NonNull ImageView downMenuTipView, @NonNull RelativeLayout downMenuView,
      @NonNull View errorTouchView, @NonNull FrameLayout horizontalMenuView,
      @NonNull LinearLayout rootContainer, @NonNull FrameLayout menuBackgroundLayout,
      @NonNull ImageView midMenuIcon, @NonNull LinearLayout midMenuLayout,
      @NonNull ImageView midMenuMore, @NonNull RecyclerView midMenuPCRecyclerView,
      @NonNull ImageView midMenuPressView, @NonNull RecyclerView midMenuRecyclerView,
      @NonNull ImageView midMenuTipView, @NonNull TextView midMenuTitle,
      @NonNull LinearLayout midMenuView, @NonNull ImageView portTouchModeIcon,
      @NonNull RFrameLayout portTouchModeIconLayout, @NonNull RLinearLayout portTouchModeLayout,
      @NonNull TextView portTouchModeText, @NonNull ImageView scrollMenuView,
      @NonNull ImageView upMenuPressView, @NonNull RecyclerView upMenuRecyclerView,
      @NonNull ImageView upMenuTipView, @NonNull RelativeLayout upMenuView,
      @NonNull LinearLayout visibleView) {
    this.rootView = rootView;
    this.downMenuPressView = downMenuPressView;
    this.downMenuRecyclerView = downMenuRecyclerView;
    this.downMenuTipView = downMenuTipView;
    this.downMenuView = downMenuView;
    this.errorTouchView = errorTouchView;
    this.horizontalMenuView = horizontalMenuView;
    this.rootContainer = rootContainer;
    this.menuBackgroundLayout = menuBackgroundLayout;
    this.midMenuIcon = midMenuIcon;
    this.midMenuLayout = midMenuLayout;
    this.midMenuMore = midMenuMore;
    this.midMenuPCRecyclerView = midMenuPCRecyclerView;
    this.midMenuPressView = midMenuPressView;
    this.midMenuRecyclerView = midMenuRecyclerView;
    this.midMenuTipView = midMenuTipView;
    this.midMenuTitle = midMenuTitle;
    this.midMenuView = midMenuView;
    this.portTouchModeIcon = portTouchModeIcon;
    this.portTouchModeIconLayout = portTouchModeIconLayout;
    this.portTouchModeLayout = portTouchModeLayout;
    this.portTouchModeText = portTouchModeText;
    this.scrollMenuView = scrollMenuView;
    this.upMenuPressView = upMenuPressView;
    this.upMenuRecyclerView = upMenuRecyclerView;
    this.upMenuTipView = upMenuTipView;
    this.upMenuView = upMenuView;
    this.visibleView = visibleView;
  }

  /**
   * Required by ViewBinding and narrowed to LinearLayout, matching the cast bind applies to the
   * root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewVideoScrollMenuPortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and nothing is
    // attached; the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewVideoScrollMenuPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create matching LayoutParams; attachToRoot
    // stays false, so adding the view is left to the check below.
    View root = inflater.inflate(R.layout.preview_video_scroll_menu_port, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, before any
    // binding takes place.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind inspects only the subtree under root, so having just added root to parent does not
    // change what it finds.
    return bind(root);
  }

  /**
   * Also used directly on a root inflated elsewhere, which must come from the port layout. A root
   * from the landscape layout lacks the portTouchMode ids and fails at the first of those lookups.
   */
  @NonNull
  public static PreviewVideoScrollMenuPortBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's id for the error below.
    int id;
    // Each failed lookup breaks out of this block with id already set, so the code after the block
    // can name exactly which child was absent. Lookups after the failing one are never run.
    missingId: {
      id = R.id.downMenuPressView;
      ImageView downMenuPressView = ViewBindings.findChildViewById(rootView, id);
      if (downMenuPressView == null) {
        break missingId;
      }

      id = R.id.downMenuRecyclerView;
      RecyclerView downMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (downMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.downMenuTipView;
      ImageView downMenuTipView = ViewBindings.findChildViewById(rootView, id);
      if (downMenuTipView == null) {
        break missingId;
      }

      id = R.id.downMenuView;
      RelativeLayout downMenuView = ViewBindings.findChildViewById(rootView, id);
      if (downMenuView == null) {
        break missingId;
      }

      id = R.id.errorTouchView;
      View errorTouchView = ViewBindings.findChildViewById(rootView, id);
      if (errorTouchView == null) {
        break missingId;
      }

      id = R.id.horizontalMenuView;
      FrameLayout horizontalMenuView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalMenuView == null) {
        break missingId;
      }

      // Cast in place of a lookup; a non-LinearLayout root throws ClassCastException here, but
      // only after the six lookups before it have succeeded.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.menuBackgroundLayout;
      FrameLayout menuBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.midMenuIcon;
      ImageView midMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (midMenuIcon == null) {
        break missingId;
      }

      id = R.id.midMenuLayout;
      LinearLayout midMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (midMenuLayout == null) {
        break missingId;
      }

      id = R.id.midMenuMore;
      ImageView midMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (midMenuMore == null) {
        break missingId;
      }

      id = R.id.midMenuPCRecyclerView;
      RecyclerView midMenuPCRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (midMenuPCRecyclerView == null) {
        break missingId;
      }

      id = R.id.midMenuPressView;
      ImageView midMenuPressView = ViewBindings.findChildViewById(rootView, id);
      if (midMenuPressView == null) {
        break missingId;
      }

      id = R.id.midMenuRecyclerView;
      RecyclerView midMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (midMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.midMenuTipView;
      ImageView midMenuTipView = ViewBindings.findChildViewById(rootView, id);
      if (midMenuTipView == null) {
        break missingId;
      }

      id = R.id.midMenuTitle;
      TextView midMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (midMenuTitle == null) {
        break missingId;
      }

      id = R.id.midMenuView;
      LinearLayout midMenuView = ViewBindings.findChildViewById(rootView, id);
      if (midMenuView == null) {
        break missingId;
      }

      // The four portTouchMode lookups run after midMenuView and before scrollMenuView. If several
      // ids are missing, the error names whichever comes first in this order.
      id = R.id.portTouchModeIcon;
      ImageView portTouchModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (portTouchModeIcon == null) {
        break missingId;
      }

      id = R.id.portTouchModeIconLayout;
      RFrameLayout portTouchModeIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (portTouchModeIconLayout == null) {
        break missingId;
      }

      id = R.id.portTouchModeLayout;
      RLinearLayout portTouchModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (portTouchModeLayout == null) {
        break missingId;
      }

      id = R.id.portTouchModeText;
      TextView portTouchModeText = ViewBindings.findChildViewById(rootView, id);
      if (portTouchModeText == null) {
        break missingId;
      }

      id = R.id.scrollMenuView;
      ImageView scrollMenuView = ViewBindings.findChildViewById(rootView, id);
      if (scrollMenuView == null) {
        break missingId;
      }

      id = R.id.upMenuPressView;
      ImageView upMenuPressView = ViewBindings.findChildViewById(rootView, id);
      if (upMenuPressView == null) {
        break missingId;
      }

      id = R.id.upMenuRecyclerView;
      RecyclerView upMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (upMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.upMenuTipView;
      ImageView upMenuTipView = ViewBindings.findChildViewById(rootView, id);
      if (upMenuTipView == null) {
        break missingId;
      }

      id = R.id.upMenuView;
      RelativeLayout upMenuView = ViewBindings.findChildViewById(rootView, id);
      if (upMenuView == null) {
        break missingId;
      }

      id = R.id.visibleView;
      LinearLayout visibleView = ViewBindings.findChildViewById(rootView, id);
      if (visibleView == null) {
        break missingId;
      }

      // Reached only with all 26 lookups non-null, which backs the @NonNull annotations. The root
      // appears twice in this call: once cast for rootView and once as rootContainer.
      return new PreviewVideoScrollMenuPortBinding((LinearLayout) rootView, downMenuPressView,
          downMenuRecyclerView, downMenuTipView, downMenuView, errorTouchView, horizontalMenuView,
          rootContainer, menuBackgroundLayout, midMenuIcon, midMenuLayout, midMenuMore,
          midMenuPCRecyclerView, midMenuPressView, midMenuRecyclerView, midMenuTipView,
          midMenuTitle, midMenuView, portTouchModeIcon, portTouchModeIconLayout,
          portTouchModeLayout, portTouchModeText, scrollMenuView, upMenuPressView,
          upMenuRecyclerView, upMenuTipView, upMenuView, visibleView);
    }
    // Turns the numeric id into its package:type/entry name, so a missing portTouchModeText gives
    // a message ending in ":id/portTouchModeText".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than a resource exception, so code that tolerates a
    // mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
