/*
 * Binds the views of the pop_device_tablet layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind resolves 25 required child ids in a fixed order, then either builds the binding or
 * throws, naming the first id it could not find. The root, which must be a FrameLayout, is held
 * twice, as rootFrame and rootLayout, and getRoot returns it.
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

public final class PopDeviceTabletBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; it is the same object as rootLayout.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView deviceNameView;

  @NonNull
  public final FrameLayout mergeBackLayout;

  @NonNull
  public final FrameLayout recordBackLayout;

  @NonNull
  public final ImageButton switchBackButton;

  @NonNull
  public final ImageButton syncBackButton;

  @NonNull
  public final LinearLayout mergeLayout;

  /**
   * Bound from R.id.layout_normal and typed as the library's RLinearLayout, so bind fails with
   * ClassCastException if the layout declares a plain LinearLayout under that id.
   */
  @NonNull
  public final RLinearLayout normalLayout;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final LinearLayout syncLayout;

  @NonNull
  public final RTextView mergeRecordView;

  @NonNull
  public final TextView mergeStartView;

  @NonNull
  public final RTextView recordMergeCancelView;

  @NonNull
  public final TextView recordMergeSureView;

  @NonNull
  public final RecyclerView mergeEditRecycler;

  @NonNull
  public final RecyclerView normalRecycler;

  @NonNull
  public final RecyclerView recordRecycler;

  @NonNull
  public final RecyclerView switchRecycler;

  @NonNull
  public final RecyclerView syncRecycler;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it and rootFrame are
   * one object.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final ImageView selectIconView;

  @NonNull
  public final TextView startRecordView;

  @NonNull
  public final RTextView startSyncView;

  @NonNull
  public final FrameLayout stepRecordLayout;

  /**
   * Stores the views as given, with no checks; only bind confirms that each one was found in the
   * same tree.
   */
  public PopDeviceTabletBinding(@NonNull FrameLayout rootFrame,
      @NonNull FrameLayout containerLayout, @NonNull TextView deviceNameView,
      @NonNull FrameLayout mergeBackLayout, @NonNull FrameLayout recordBackLayout,
      @NonNull ImageButton switchBackButton, @NonNull ImageButton syncBackButton,
      @NonNull LinearLayout mergeLayout, @NonNull RLinearLayout normalLayout,
      @NonNull LinearLayout recordLayout, @NonNull LinearLayout switchLayout,
      @NonNull LinearLayout syncLayout, @NonNull RTextView mergeRecordView,
      @NonNull TextView mergeStartView, @NonNull RTextView recordMergeCancelView,
      @NonNull TextView recordMergeSureView, @NonNull RecyclerView mergeEditRecycler,
      @NonNull RecyclerView normalRecycler, @NonNull RecyclerView recordRecycler,
      @NonNull RecyclerView switchRecycler, @NonNull RecyclerView syncRecycler,
      @NonNull FrameLayout rootLayout, @NonNull LinearLayout selectAllLayout,
      @NonNull ImageView selectIconView, @NonNull TextView startRecordView,
      @NonNull RTextView startSyncView, @NonNull FrameLayout stepRecordLayout) {
    this.rootFrame = rootFrame;
    this.containerLayout = containerLayout;
    this.deviceNameView = deviceNameView;
    this.mergeBackLayout = mergeBackLayout;
    this.recordBackLayout = recordBackLayout;
    this.switchBackButton = switchBackButton;
    this.syncBackButton = syncBackButton;
    this.mergeLayout = mergeLayout;
    this.normalLayout = normalLayout;
    this.recordLayout = recordLayout;
    this.switchLayout = switchLayout;
    this.syncLayout = syncLayout;
    this.mergeRecordView = mergeRecordView;
    this.mergeStartView = mergeStartView;
    this.recordMergeCancelView = recordMergeCancelView;
    this.recordMergeSureView = recordMergeSureView;
    this.mergeEditRecycler = mergeEditRecycler;
    this.normalRecycler = normalRecycler;
    this.recordRecycler = recordRecycler;
    this.switchRecycler = switchRecycler;
    this.syncRecycler = syncRecycler;
    this.rootLayout = rootLayout;
    this.selectAllLayout = selectAllLayout;
    this.selectIconView = selectIconView;
    this.startRecordView = startRecordView;
    this.startSyncView = startSyncView;
    this.stepRecordLayout = stepRecordLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static PopDeviceTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only supplies layout
   * params for the root, which is then added by hand. With attachToParent true the parent must not
   * be null, since addView is called on it.
   */
  @NonNull
  public static PopDeviceTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_device_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the 25 required children in a fixed order and returns a binding only if all are
   * present. For example, if both device_name and start_sync are absent, the exception names
   * device_name, because its lookup runs first.
   */
  @NonNull
  public static PopDeviceTabletBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break id still holds the one that
      // failed.
      id = R.id.container;
      // ViewBindings.findChildViewById searches below the root, and the local variable fixes the
      // expected type. A view of another class under this id throws ClassCastException here rather
      // than breaking out.
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceNameView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameView == null) {
        break missingId;
      }

      id = R.id.iv_back_merge;
      FrameLayout mergeBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (mergeBackLayout == null) {
        break missingId;
      }

      id = R.id.iv_back_record;
      FrameLayout recordBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordBackLayout == null) {
        break missingId;
      }

      id = R.id.iv_back_switch;
      ImageButton switchBackButton = ViewBindings.findChildViewById(rootView, id);
      if (switchBackButton == null) {
        break missingId;
      }

      id = R.id.iv_back_sync;
      ImageButton syncBackButton = ViewBindings.findChildViewById(rootView, id);
      if (syncBackButton == null) {
        break missingId;
      }

      id = R.id.layout_merge;
      LinearLayout mergeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mergeLayout == null) {
        break missingId;
      }

      id = R.id.layout_normal;
      RLinearLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.layout_record;
      LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.layout_switch;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.layout_sync;
      LinearLayout syncLayout = ViewBindings.findChildViewById(rootView, id);
      if (syncLayout == null) {
        break missingId;
      }

      id = R.id.merge_record;
      RTextView mergeRecordView = ViewBindings.findChildViewById(rootView, id);
      if (mergeRecordView == null) {
        break missingId;
      }

      id = R.id.merge_start;
      TextView mergeStartView = ViewBindings.findChildViewById(rootView, id);
      if (mergeStartView == null) {
        break missingId;
      }

      id = R.id.record_merge_cancel;
      RTextView recordMergeCancelView = ViewBindings.findChildViewById(rootView, id);
      if (recordMergeCancelView == null) {
        break missingId;
      }

      id = R.id.record_merge_sure;
      TextView recordMergeSureView = ViewBindings.findChildViewById(rootView, id);
      if (recordMergeSureView == null) {
        break missingId;
      }

      id = R.id.recycler_view_merge_edit;
      RecyclerView mergeEditRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mergeEditRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_view_normal;
      RecyclerView normalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (normalRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_view_record;
      RecyclerView recordRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recordRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_view_switch;
      RecyclerView switchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (switchRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_view_sync;
      RecyclerView syncRecycler = ViewBindings.findChildViewById(rootView, id);
      if (syncRecycler == null) {
        break missingId;
      }

      // If the root is not a FrameLayout this cast throws ClassCastException, but only once the 20
      // lookups above have succeeded, since an earlier miss breaks out first.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.select_all;
      LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = R.id.select_icon;
      ImageView selectIconView = ViewBindings.findChildViewById(rootView, id);
      if (selectIconView == null) {
        break missingId;
      }

      id = R.id.start_record;
      TextView startRecordView = ViewBindings.findChildViewById(rootView, id);
      if (startRecordView == null) {
        break missingId;
      }

      id = R.id.start_sync;
      RTextView startSyncView = ViewBindings.findChildViewById(rootView, id);
      if (startSyncView == null) {
        break missingId;
      }

      id = R.id.step_record;
      FrameLayout stepRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepRecordLayout == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeed; the root is passed twice, once for rootFrame and
      // once for rootLayout.
      return new PopDeviceTabletBinding((FrameLayout) rootView, containerLayout, deviceNameView,
          mergeBackLayout, recordBackLayout, switchBackButton, syncBackButton, mergeLayout,
          normalLayout, recordLayout, switchLayout, syncLayout, mergeRecordView, mergeStartView,
          recordMergeCancelView, recordMergeSureView, mergeEditRecycler, normalRecycler,
          recordRecycler, switchRecycler, syncRecycler, rootLayout, selectAllLayout, selectIconView,
          startRecordView, startSyncView, stepRecordLayout);
    }
    // Turns the failing id into its full resource name, in package:type/entry form ending in id/
    // and the entry, so the message points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a caller that wants to recover from a malformed
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
