/*
 * Binds the record-merge screen: a LinearLayout root with a back button, a header, start and tip
 * labels, and two RecyclerViews. inflate builds the views, attaches them only when asked, and
 * passes the root to bind. bind checks the six children in a fixed order and builds the binding
 * only if all are present. The first gap throws NullPointerException naming that view's id.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class LayoutRecordMergeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final TextView recordMergeStart;

  @NonNull
  public final TextView recordMergeTitleTip;

  @NonNull
  public final RecyclerView recyclerViewMerge;

  /**
   * A second, independent list under its own id. Both RecyclerViews are resolved separately, and
   * either one missing stops binding.
   */
  @NonNull
  public final RecyclerView recyclerViewMergeEdit;

  /**
   * Takes all seven views ready-made. Calling it directly bypasses bind's presence checks.
   */
  public LayoutRecordMergeBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton,
      @NonNull FrameLayout header, @NonNull TextView recordMergeStart,
      @NonNull TextView recordMergeTitleTip, @NonNull RecyclerView recyclerViewMerge,
      @NonNull RecyclerView recyclerViewMergeEdit) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.header = header;
    this.recordMergeStart = recordMergeStart;
    this.recordMergeTitleTip = recordMergeTitleTip;
    this.recyclerViewMerge = recyclerViewMerge;
    this.recyclerViewMergeEdit = recyclerViewMergeEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root correct layout params. Forcing attach off keeps the returned view
    // the screen root, so bind's LinearLayout cast holds.
    View root = inflater.inflate(R.layout.layout_record_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordMergeBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order matters only for the message. If header and record_merge_start are both absent,
      // the exception names header, since back_button passed and header is checked next.
      id = R.id.back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.record_merge_start;
      TextView recordMergeStart = ViewBindings.findChildViewById(rootView, id);
      if (recordMergeStart == null) {
        break missingId;
      }

      id = R.id.record_merge_title_tip;
      TextView recordMergeTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (recordMergeTitleTip == null) {
        break missingId;
      }

      id = R.id.recycler_view_merge;
      RecyclerView recyclerViewMerge = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMerge == null) {
        break missingId;
      }

      id = R.id.recycler_view_merge_edit;
      RecyclerView recyclerViewMergeEdit = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMergeEdit == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root must be a LinearLayout or the
      // cast throws.
      return new LayoutRecordMergeBinding((LinearLayout) rootView, backButton, header,
          recordMergeStart, recordMergeTitleTip, recyclerViewMerge, recyclerViewMergeEdit);
    }
    // getResourceName turns the failing id into a package:id/name string. A missing
    // recycler_view_merge_edit, for example, produces a name ending in
    // id/recycler_view_merge_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
