/*
 * Binds the views of the pop_device_port layout to final, typed fields that callers use in place
 * of repeated id lookups. inflate creates the view tree, optionally adds it to a parent, and then
 * hands the root to bind. bind can also be called alone on a root that is already inflated. bind
 * checks each required child in a fixed order and constructs the binding only when none is
 * missing. The root view must be a LinearLayout, and it fills both rootView and rootLayout. The
 * first missing id ends the call with a NullPointerException whose message names that id.
 */
package com.ld.playstream.databinding;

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

import com.ld.playstream.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Instances just carry view references: all fields are final, are assigned once in the
 * constructor, and no other state is kept.
 */
public final class PopDevicePortBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. On the bind path it is the cast form of the view passed
   * to bind, and therefore the same object as rootLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View back;

  @NonNull
  public final View closeArea;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final FrameLayout ivBackMerge;

  @NonNull
  public final FrameLayout ivBackRecord;

  @NonNull
  public final ImageButton ivBackSwitch;

  @NonNull
  public final ImageButton ivBackSync;

  @NonNull
  public final LinearLayout layoutMerge;

  @NonNull
  public final RLinearLayout layoutNormal;

  @NonNull
  public final LinearLayout layoutRecord;

  @NonNull
  public final LinearLayout layoutSwitch;

  @NonNull
  public final LinearLayout layoutSync;

  @NonNull
  public final RTextView mergeRecord;

  @NonNull
  public final TextView mergeStart;

  @NonNull
  public final RTextView recordMergeCancel;

  @NonNull
  public final TextView recordMergeSure;

  @NonNull
  public final RecyclerView recyclerViewMergeEdit;

  @NonNull
  public final RecyclerView recyclerViewNormal;

  @NonNull
  public final RecyclerView recyclerViewRecord;

  @NonNull
  public final RecyclerView recyclerViewSwitch;

  @NonNull
  public final RecyclerView recyclerViewSync;

  /**
   * This field has no id lookup behind it. bind assigns the passed root view here, so when it is
   * built through bind it matches rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout selectAll;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView startRecord;

  @NonNull
  public final RTextView startSync;

  @NonNull
  public final FrameLayout stepRecord;

  /**
   * The constructor assigns the arguments directly, without checking for null or for type. The
   * NonNull marks are advisory, so direct callers, unlike bind, must provide valid views
   * themselves.
   */
  public PopDevicePortBinding(@NonNull LinearLayout rootView, @NonNull View back,
      @NonNull View closeArea, @NonNull LinearLayout container, @NonNull TextView deviceName,
      @NonNull FrameLayout ivBackMerge, @NonNull FrameLayout ivBackRecord,
      @NonNull ImageButton ivBackSwitch, @NonNull ImageButton ivBackSync,
      @NonNull LinearLayout layoutMerge, @NonNull RLinearLayout layoutNormal,
      @NonNull LinearLayout layoutRecord, @NonNull LinearLayout layoutSwitch,
      @NonNull LinearLayout layoutSync, @NonNull RTextView mergeRecord,
      @NonNull TextView mergeStart, @NonNull RTextView recordMergeCancel,
      @NonNull TextView recordMergeSure, @NonNull RecyclerView recyclerViewMergeEdit,
      @NonNull RecyclerView recyclerViewNormal, @NonNull RecyclerView recyclerViewRecord,
      @NonNull RecyclerView recyclerViewSwitch, @NonNull RecyclerView recyclerViewSync,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout selectAll,
      @NonNull ImageView selectIcon, @NonNull TextView startRecord, @NonNull RTextView startSync,
      @NonNull FrameLayout stepRecord) {
    this.rootView = rootView;
    this.back = back;
    this.closeArea = closeArea;
    this.container = container;
    this.deviceName = deviceName;
    this.ivBackMerge = ivBackMerge;
    this.ivBackRecord = ivBackRecord;
    this.ivBackSwitch = ivBackSwitch;
    this.ivBackSync = ivBackSync;
    this.layoutMerge = layoutMerge;
    this.layoutNormal = layoutNormal;
    this.layoutRecord = layoutRecord;
    this.layoutSwitch = layoutSwitch;
    this.layoutSync = layoutSync;
    this.mergeRecord = mergeRecord;
    this.mergeStart = mergeStart;
    this.recordMergeCancel = recordMergeCancel;
    this.recordMergeSure = recordMergeSure;
    this.recyclerViewMergeEdit = recyclerViewMergeEdit;
    this.recyclerViewNormal = recyclerViewNormal;
    this.recyclerViewRecord = recyclerViewRecord;
    this.recyclerViewSwitch = recyclerViewSwitch;
    this.recyclerViewSync = recyclerViewSync;
    this.rootLayout = rootLayout;
    this.selectAll = selectAll;
    this.selectIcon = selectIcon;
    this.startRecord = startRecord;
    this.startSync = startSync;
    this.stepRecord = stepRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This has the same effect as calling the three-argument form with a null parent and
   * attachToParent false, so the root is created without parent layout params.
   */
  @NonNull
  public static PopDevicePortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot fixed to false. A given parent only shapes the root's
   * layout params, and the returned view is always the layout's root, never the parent. If
   * attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static PopDevicePortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_device_port, parent, false);
    // Adding the root here instead of during inflate still puts it in the parent, while root keeps
    // referring to the layout's own root view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind comes after addView, a bind that throws still leaves the root inside parent
    // when attachToParent was true.
    return bind(root);
  }

  /**
   * Resolves every required child below rootView in a fixed order and creates the binding only
   * when all are present. rootView has to be a LinearLayout for the casts to succeed.
   */
  @NonNull
  public static PopDevicePortBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A break from this labeled block jumps to the code after it, keeping in id the last id that
    // was tried. The block exits normally only by returning the finished binding.
    missingId: {
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close_area;
      View closeArea = ViewBindings.findChildViewById(rootView, id);
      if (closeArea == null) {
        break missingId;
      }

      id = R.id.container;
      // Each found view is cast to the declared local type. If a view exists under this id with an
      // unexpected class, a ClassCastException results rather than the missing-view message.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.iv_back_merge;
      FrameLayout ivBackMerge = ViewBindings.findChildViewById(rootView, id);
      if (ivBackMerge == null) {
        break missingId;
      }

      id = R.id.iv_back_record;
      FrameLayout ivBackRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivBackRecord == null) {
        break missingId;
      }

      id = R.id.iv_back_switch;
      ImageButton ivBackSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSwitch == null) {
        break missingId;
      }

      id = R.id.iv_back_sync;
      ImageButton ivBackSync = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSync == null) {
        break missingId;
      }

      id = R.id.layout_merge;
      LinearLayout layoutMerge = ViewBindings.findChildViewById(rootView, id);
      if (layoutMerge == null) {
        break missingId;
      }

      id = R.id.layout_normal;
      RLinearLayout layoutNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormal == null) {
        break missingId;
      }

      id = R.id.layout_record;
      LinearLayout layoutRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecord == null) {
        break missingId;
      }

      id = R.id.layout_switch;
      LinearLayout layoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitch == null) {
        break missingId;
      }

      id = R.id.layout_sync;
      LinearLayout layoutSync = ViewBindings.findChildViewById(rootView, id);
      if (layoutSync == null) {
        break missingId;
      }

      id = R.id.merge_record;
      RTextView mergeRecord = ViewBindings.findChildViewById(rootView, id);
      if (mergeRecord == null) {
        break missingId;
      }

      id = R.id.merge_start;
      TextView mergeStart = ViewBindings.findChildViewById(rootView, id);
      if (mergeStart == null) {
        break missingId;
      }

      id = R.id.record_merge_cancel;
      RTextView recordMergeCancel = ViewBindings.findChildViewById(rootView, id);
      if (recordMergeCancel == null) {
        break missingId;
      }

      id = R.id.record_merge_sure;
      TextView recordMergeSure = ViewBindings.findChildViewById(rootView, id);
      if (recordMergeSure == null) {
        break missingId;
      }

      id = R.id.recycler_view_merge_edit;
      RecyclerView recyclerViewMergeEdit = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMergeEdit == null) {
        break missingId;
      }

      id = R.id.recycler_view_normal;
      RecyclerView recyclerViewNormal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNormal == null) {
        break missingId;
      }

      id = R.id.recycler_view_record;
      RecyclerView recyclerViewRecord = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecord == null) {
        break missingId;
      }

      id = R.id.recycler_view_switch;
      RecyclerView recyclerViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSwitch == null) {
        break missingId;
      }

      id = R.id.recycler_view_sync;
      RecyclerView recyclerViewSync = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSync == null) {
        break missingId;
      }

      // The root is taken directly from the parameter instead of being found by id, and is cast to
      // LinearLayout again when passed as rootView.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Example: if every earlier view exists but select_all does not, this lookup gives null and
      // the break leaves id equal to R.id.select_all. bind then throws with that id's full
      // resource name, of the form package:id/select_all, and select_icon and the lookups after it
      // are never tried.
      id = R.id.select_all;
      LinearLayout selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.start_record;
      TextView startRecord = ViewBindings.findChildViewById(rootView, id);
      if (startRecord == null) {
        break missingId;
      }

      id = R.id.start_sync;
      RTextView startSync = ViewBindings.findChildViewById(rootView, id);
      if (startSync == null) {
        break missingId;
      }

      id = R.id.step_record;
      FrameLayout stepRecord = ViewBindings.findChildViewById(rootView, id);
      if (stepRecord == null) {
        break missingId;
      }

      // This line runs only when every lookup above returned a view, so no constructor argument is
      // null.
      return new PopDevicePortBinding((LinearLayout) rootView, back, closeArea, container,
          deviceName, ivBackMerge, ivBackRecord, ivBackSwitch, ivBackSync, layoutMerge, layoutNormal,
          layoutRecord, layoutSwitch, layoutSync, mergeRecord, mergeStart, recordMergeCancel,
          recordMergeSure, recyclerViewMergeEdit, recyclerViewNormal, recyclerViewRecord,
          recyclerViewSwitch, recyclerViewSync, rootLayout, selectAll, selectIcon, startRecord,
          startSync, stepRecord);
    }
    // Only a break from the block leads here. getResourceName converts the saved integer id into
    // its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException does not come from a null dereference. The failing id is available
    // only in the message string.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
