/*
 * Binds the home_guide_view layout, whose FrameLayout root contains a back area with its icon, an
 * exit FrameLayout with its text, a header row, a pre text and a ViewPager2. Inflating and binding
 * are separate steps. The inflate overloads create the tree and optionally attach it, then hand
 * off to bind, which callers may also use directly on an existing root. bind requires all seven
 * ids to be present and throws on the first missing one, checking from back through view_pager.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ld.playstream.R;

public final class HomeGuideViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * back and ivBack are looked up on their own, so both ids must exist even though they are used
   * together.
   */
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final FrameLayout exit;

  @NonNull
  public final TextView exitGuide;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView pre;

  @NonNull
  public final ViewPager2 viewPager;

  public HomeGuideViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout back,
      @NonNull FrameLayout exit, @NonNull TextView exitGuide, @NonNull LinearLayout header,
      @NonNull ImageView ivBack, @NonNull TextView pre, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.exit = exit;
    this.exitGuide = exitGuide;
    this.header = header;
    this.ivBack = ivBack;
    this.pre = pre;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching, so the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached so that bind receives the layout root. With attachToParent
    // true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.home_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGuideViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // When all lookups succeed the block ends in a return, so the code after it runs only through
    // a break.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.exit;
      FrameLayout exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.exit_guide;
      TextView exitGuide = ViewBindings.findChildViewById(rootView, id);
      if (exitGuide == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pre;
      TextView pre = ViewBindings.findChildViewById(rootView, id);
      if (pre == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The pager is only found and stored here. No adapter or other setup is applied by this
      // binding.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast of the root runs after the seven lookups, so a root of another class raises
      // ClassCastException at this point.
      return new HomeGuideViewBinding((FrameLayout) rootView, back, exit, exitGuide, header, ivBack,
          pre, viewPager);
    }
    // If back, exit and exit_guide were found but header was not, id is R.id.header and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
