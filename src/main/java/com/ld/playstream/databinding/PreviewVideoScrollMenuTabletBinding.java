/*
 * Binds the tablet scroll-menu layout (preview_video_scroll_menu_tablet) to typed fields, holding
 * its LinearLayout root and each view tagged with an ID in it. Control runs inflate, then bind,
 * then the constructor; callers that already have the inflated tree can call bind directly. bind
 * looks up every ID before anything is built, so a returned instance has all of its fields found.
 * The first ID that cannot be found stops the process with a NullPointerException that names it.
 * The instance only keeps the view references and has no other state.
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

public final class PreviewVideoScrollMenuTabletBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout and the value getRoot returns. It is the same object as
   * rootAlias.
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
   * Held only as a plain View, so code that needs a more specific widget type must cast it.
   */
  @NonNull
  public final View errorTouchView;

  @NonNull
  public final FrameLayout horizontalMenuView;

  /**
   * Second reference to the root. bind fills it by casting rootView and never searches for it by
   * ID, so it can never be the view reported as missing.
   */
  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final FrameLayout menuBackgroundLayout;

  @NonNull
  public final ImageView midCursorMouseView;

  @NonNull
  public final TextView midCursorTextView;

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
  public final ImageView scrollMenuView;

  @NonNull
  public final ImageView upCursorMouseView;

  @NonNull
  public final TextView upCursorTextView;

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

  public PreviewVideoScrollMenuTabletBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downMenuPressView, @NonNull RecyclerView downMenuRecyclerView,
      @NonNull ImageView downMenuTipView, @NonNull RelativeLayout downMenuView,
      @NonNull View errorTouchView, @NonNull FrameLayout horizontalMenuView,
      @NonNull LinearLayout rootAlias, @NonNull FrameLayout menuBackgroundLayout,
      @NonNull ImageView midCursorMouseView, @NonNull TextView midCursorTextView,
      @NonNull ImageView midMenuIcon, @NonNull LinearLayout midMenuLayout,
      @NonNull ImageView midMenuMore, @NonNull RecyclerView midMenuPCRecyclerView,
      @NonNull ImageView midMenuPressView, @NonNull RecyclerView midMenuRecyclerView,
      @NonNull ImageView midMenuTipView, @NonNull TextView midMenuTitle,
      @NonNull LinearLayout midMenuView, @NonNull ImageView scrollMenuView,
      @NonNull ImageView upCursorMouseView, @NonNull TextView upCursorTextView,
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
    this.rootAlias = rootAlias;
    this.menuBackgroundLayout = menuBackgroundLayout;
    this.midCursorMouseView = midCursorMouseView;
    this.midCursorTextView = midCursorTextView;
    this.midMenuIcon = midMenuIcon;
    this.midMenuLayout = midMenuLayout;
    this.midMenuMore = midMenuMore;
    this.midMenuPCRecyclerView = midMenuPCRecyclerView;
    this.midMenuPressView = midMenuPressView;
    this.midMenuRecyclerView = midMenuRecyclerView;
    this.midMenuTipView = midMenuTipView;
    this.midMenuTitle = midMenuTitle;
    this.midMenuView = midMenuView;
    this.scrollMenuView = scrollMenuView;
    this.upCursorMouseView = upCursorMouseView;
    this.upCursorTextView = upCursorTextView;
    this.upMenuPressView = upMenuPressView;
    this.upMenuRecyclerView = upMenuRecyclerView;
    this.upMenuTipView = upMenuTipView;
    this.upMenuView = upMenuView;
    this.visibleView = visibleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static PreviewVideoScrollMenuTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewVideoScrollMenuTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container. Passing
    // false keeps the root detached, so it is attached only by the explicit step below.
    View root = inflater.inflate(R.layout.preview_video_scroll_menu_tablet, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The root is added before binding, so if bind then throws, the
    // half-bound view stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required descendant of rootView in a fixed order and builds the binding only if
   * all of them are present. Otherwise it reports the first ID that is missing.
   */
  @NonNull
  public static PreviewVideoScrollMenuTabletBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at that moment. It is assigned before each lookup so that,
    // after a break, it names exactly the view that was not found.
    int id;
    // Labeled block: any missing view breaks out to the error code after the block and skips
    // construction. Only a run with no breaks reaches the return inside it.
    missingId: {
      id = R.id.downMenuPressView;
      // findChildViewById returns null when no descendant has the ID. Its generic result is cast
      // to the declared type on assignment, so a view of the wrong class throws ClassCastException
      // and does not take the missing-view path.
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

      // The root itself is cast, not searched for. A root that is not a LinearLayout throws
      // ClassCastException here, even though the earlier lookups succeeded.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.menuBackgroundLayout;
      FrameLayout menuBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.midCursorMouseView;
      ImageView midCursorMouseView = ViewBindings.findChildViewById(rootView, id);
      if (midCursorMouseView == null) {
        break missingId;
      }

      id = R.id.midCursorTextView;
      TextView midCursorTextView = ViewBindings.findChildViewById(rootView, id);
      if (midCursorTextView == null) {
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

      id = R.id.scrollMenuView;
      ImageView scrollMenuView = ViewBindings.findChildViewById(rootView, id);
      if (scrollMenuView == null) {
        break missingId;
      }

      id = R.id.upCursorMouseView;
      ImageView upCursorMouseView = ViewBindings.findChildViewById(rootView, id);
      if (upCursorMouseView == null) {
        break missingId;
      }

      id = R.id.upCursorTextView;
      TextView upCursorTextView = ViewBindings.findChildViewById(rootView, id);
      if (upCursorTextView == null) {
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

      // The cast of rootView here gives the same object as rootAlias, so rootView and rootAlias
      // point to one view.
      return new PreviewVideoScrollMenuTabletBinding((LinearLayout) rootView, downMenuPressView,
          downMenuRecyclerView, downMenuTipView, downMenuView, errorTouchView, horizontalMenuView,
          rootAlias, menuBackgroundLayout, midCursorMouseView, midCursorTextView, midMenuIcon,
          midMenuLayout, midMenuMore, midMenuPCRecyclerView, midMenuPressView, midMenuRecyclerView,
          midMenuTipView, midMenuTitle, midMenuView, scrollMenuView, upCursorMouseView,
          upCursorTextView, upMenuPressView, upMenuRecyclerView, upMenuTipView, upMenuView,
          visibleView);
    }
    // Reached only through a break. getResourceName turns the saved ID into package:type/entry
    // form. For example, if downMenuPressView is found but downMenuRecyclerView is not, id still
    // holds R.id.downMenuRecyclerView and the message ends in id/downMenuRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first absent view, so only that one is reported even when several are
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
