/*
 * Gives typed access to the frag_all_device layout under a ConstraintLayout root: a DslTabLayout,
 * a header menu button, a menu layout, a small RView marker, two labels and a ViewPager2. Both
 * inflate overloads create the tree and hand its root to bind, which resolves the seven child IDs
 * in a fixed order and builds the binding only when all are found. Each lookup is cast to a
 * library or framework type, so a view of the wrong class fails with ClassCastException, while a
 * missing view fails with a NullPointerException naming its ID.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.ld.playstream.R;
import androidx.viewpager2.widget.ViewPager2;
import com.ruffian.library.widget.RView;

public final class FragAllDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Tab strip from the com.angcyo.tablayout library, found at dsl_tablayout.
   */
  @NonNull
  public final DslTabLayout dslTabLayout;

  @NonNull
  public final ImageButton headerMenu;

  /**
   * A ConstraintLayout nested inside the root; it is not rootView, although both have the same
   * type.
   */
  @NonNull
  public final ConstraintLayout menuLayout;

  /**
   * An RView from the com.ruffian widget library, found at small_red_point.
   */
  @NonNull
  public final RView smallRedPoint;

  @NonNull
  public final TextView tvComputer;

  @NonNull
  public final TextView tvPhone;

  /**
   * The androidx ViewPager2, which frag_all_device declares under view_pager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Plain assignment with no checks; only bind verifies that these views exist and come from one
   * inflated frag_all_device tree.
   */
  public FragAllDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull DslTabLayout dslTabLayout, @NonNull ImageButton headerMenu,
      @NonNull ConstraintLayout menuLayout, @NonNull RView smallRedPoint,
      @NonNull TextView tvComputer, @NonNull TextView tvPhone, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dslTabLayout = dslTabLayout;
    this.headerMenu = headerMenu;
    this.menuLayout = menuLayout;
    this.smallRedPoint = smallRedPoint;
    this.tvComputer = tvComputer;
    this.tvPhone = tvPhone;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAllDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAllDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the returned View, which bind casts to
    // ConstraintLayout; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.frag_all_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAllDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is dsl_tablayout, but the field is dslTabLayout with a capital L, so layout edits
      // must keep this exact ID.
      id = R.id.dsl_tablayout;
      DslTabLayout dslTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dslTabLayout == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported: with header_menu and tv_phone both missing, the
      // message names header_menu.
      id = R.id.header_menu;
      ImageButton headerMenu = ViewBindings.findChildViewById(rootView, id);
      if (headerMenu == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      ConstraintLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.small_red_point;
      RView smallRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (smallRedPoint == null) {
        break missingId;
      }

      // The two labels come from tv_computer and tv_phone; their field names keep the tv prefix,
      // unlike the warning dialog binding.
      id = R.id.tv_computer;
      TextView tvComputer = ViewBindings.findChildViewById(rootView, id);
      if (tvComputer == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The view at view_pager must be the androidx ViewPager2. Any other class makes this
      // assignment throw ClassCastException rather than return null.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor order; the root cast throws ClassCastException unless
      // frag_all_device has a ConstraintLayout at its top.
      return new FragAllDeviceBinding((ConstraintLayout) rootView, dslTabLayout, headerMenu,
          menuLayout, smallRedPoint, tvComputer, tvPhone, viewPager);
    }
    // Reached only by a break, with id set to the first missing view; the message appends its full
    // resource name to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
