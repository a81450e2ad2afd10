/*
 * Binds the views of the activity_upload_file layout to typed final fields on a LinearLayout root.
 * The inflate overloads inflate the layout and forward the root to bind, which also takes a root
 * from elsewhere. bind resolves five children, including a TabLayout and a ViewPager, in a fixed
 * order and throws naming the first one missing.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ld.playstream.R;

public final class ActivityUploadFileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the view with id header, so the field name and the layout id differ.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout searchResultLayout;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final ViewPager viewpager;

  public ActivityUploadFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout searchResultLayout,
      @NonNull TabLayout tab, @NonNull TextView tvSpace, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.searchResultLayout = searchResultLayout;
    this.tab = tab;
    this.tvSpace = tvSpace;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params here; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_upload_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookup uses R.id.header, so a missing header view is reported under that id, not as
      // headerLayout.
      id = R.id.header;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.search_result_layout;
      LinearLayout searchResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLayout == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_space;
      TextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new ActivityUploadFileBinding((LinearLayout) rootView, headerLayout, searchResultLayout,
          tab, tvSpace, viewpager);
    }
    // getResourceName gives the package:type/entry form, so a missing tab view yields "Missing
    // required view with ID: <package>:id/tab".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
