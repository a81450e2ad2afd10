/*
 * Binds the record-play screen: an RLinearLayout root with a header, a select-all row and its
 * image, a start label, a RecyclerView and a title. bind walks the six required children in a
 * fixed order, stopping at the first one absent and throwing with that id's name. Otherwise it
 * constructs a binding whose fields are all non-null.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class LayoutRecordPlayBinding implements ViewBinding {
  @NonNull
  public final RLinearLayout rootView;

  /**
   * Here header is an RFrameLayout, while the merge layout's header is a FrameLayout. Lookups are
   * scoped to each root, so the same id can carry different classes in different layouts.
   */
  @NonNull
  public final RFrameLayout header;

  @NonNull
  public final LinearLayout recordPlaySelectAll;

  @NonNull
  public final ImageView recordPlaySelectAllImg;

  @NonNull
  public final TextView recordPlayStart;

  @NonNull
  public final RecyclerView recyclerViewPlay;

  @NonNull
  public final TextView titleText;

  /**
   * Direct construction skips bind's checks, so the caller must supply non-null views.
   */
  public LayoutRecordPlayBinding(@NonNull RLinearLayout rootView, @NonNull RFrameLayout header,
      @NonNull LinearLayout recordPlaySelectAll, @NonNull ImageView recordPlaySelectAllImg,
      @NonNull TextView recordPlayStart, @NonNull RecyclerView recyclerViewPlay,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.header = header;
    this.recordPlaySelectAll = recordPlaySelectAll;
    this.recordPlaySelectAllImg = recordPlaySelectAllImg;
    this.recordPlayStart = recordPlayStart;
    this.recyclerViewPlay = recyclerViewPlay;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays off. The view is added below only when
    // requested, and the returned root is always the RLinearLayout item.
    View root = inflater.inflate(R.layout.layout_record_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordPlayBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.header;
      RFrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.record_play_select_all;
      LinearLayout recordPlaySelectAll = ViewBindings.findChildViewById(rootView, id);
      if (recordPlaySelectAll == null) {
        break missingId;
      }

      // The row and its image are separate lookups. Because the search recurses, the image can sit
      // inside record_play_select_all and still be found.
      id = R.id.record_play_select_all_img;
      ImageView recordPlaySelectAllImg = ViewBindings.findChildViewById(rootView, id);
      if (recordPlaySelectAllImg == null) {
        break missingId;
      }

      id = R.id.record_play_start;
      TextView recordPlayStart = ViewBindings.findChildViewById(rootView, id);
      if (recordPlayStart == null) {
        break missingId;
      }

      id = R.id.recycler_view_play;
      RecyclerView recyclerViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlay == null) {
        break missingId;
      }

      // Checked last. If only title is missing, the five earlier views were found and the
      // exception names title.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to RLinearLayout, matching getRoot's return type. Any other root class
      // throws ClassCastException after all the lookups succeed.
      return new LayoutRecordPlayBinding((RLinearLayout) rootView, header, recordPlaySelectAll,
          recordPlaySelectAllImg, recordPlayStart, recyclerViewPlay, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
