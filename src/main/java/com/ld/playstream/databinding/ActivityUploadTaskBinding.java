/*
 * Binds the views of the activity_upload_task layout to typed final fields on a LinearLayout root.
 * The inflate overloads create the tree and pass its root to bind, which can also be called
 * directly. bind resolves nine children in a fixed order: the empty-state group, two recycler
 * lists with their labels, and their containers. It builds the instance only when all nine are
 * found and otherwise throws naming the first id that failed.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class ActivityUploadTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView emptyUploadBtn;

  /**
   * Typed as a TextView although its name ends in Img, because the lookup assigns it to a TextView
   * variable.
   */
  @NonNull
  public final TextView noUploadTaskImg;

  @NonNull
  public final LinearLayout searchResultLayout;

  /**
   * One of two separate lists; the other, uploadedTaskRecycler, is found under its own id.
   */
  @NonNull
  public final RecyclerView uploadTaskRecycler;

  @NonNull
  public final RecyclerView uploadedTaskRecycler;

  @NonNull
  public final TextView uploadedTv;

  @NonNull
  public final LinearLayout uploadingContainer;

  @NonNull
  public final TextView uploadingTv;

  public ActivityUploadTaskBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout empty,
      @NonNull TextView emptyUploadBtn, @NonNull TextView noUploadTaskImg,
      @NonNull LinearLayout searchResultLayout, @NonNull RecyclerView uploadTaskRecycler,
      @NonNull RecyclerView uploadedTaskRecycler, @NonNull TextView uploadedTv,
      @NonNull LinearLayout uploadingContainer, @NonNull TextView uploadingTv) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyUploadBtn = emptyUploadBtn;
    this.noUploadTaskImg = noUploadTaskImg;
    this.searchResultLayout = searchResultLayout;
    this.uploadTaskRecycler = uploadTaskRecycler;
    this.uploadedTaskRecycler = uploadedTaskRecycler;
    this.uploadedTv = uploadedTv;
    this.uploadingContainer = uploadingContainer;
    this.uploadingTv = uploadingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params from parent; attaching
    // happens by hand, which needs parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_upload_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadTaskBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookups run in this order, and a break leaves id on the view that failed, so only the
      // earliest missing view is ever reported.
      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_upload_btn;
      TextView emptyUploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyUploadBtn == null) {
        break missingId;
      }

      id = R.id.no_upload_task_img;
      TextView noUploadTaskImg = ViewBindings.findChildViewById(rootView, id);
      if (noUploadTaskImg == null) {
        break missingId;
      }

      // findChildViewById searches only below the root and gives null when nothing matches, which
      // takes the break.
      id = R.id.search_result_layout;
      LinearLayout searchResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLayout == null) {
        break missingId;
      }

      id = R.id.upload_task_recycler;
      RecyclerView uploadTaskRecycler = ViewBindings.findChildViewById(rootView, id);
      if (uploadTaskRecycler == null) {
        break missingId;
      }

      id = R.id.uploaded_task_recycler;
      RecyclerView uploadedTaskRecycler = ViewBindings.findChildViewById(rootView, id);
      if (uploadedTaskRecycler == null) {
        break missingId;
      }

      id = R.id.uploaded_tv;
      TextView uploadedTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadedTv == null) {
        break missingId;
      }

      id = R.id.uploading_container;
      LinearLayout uploadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadingContainer == null) {
        break missingId;
      }

      id = R.id.uploading_tv;
      TextView uploadingTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadingTv == null) {
        break missingId;
      }

      // All nine lookups have succeeded by this point; the cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityUploadTaskBinding((LinearLayout) rootView, empty, emptyUploadBtn,
          noUploadTaskImg, searchResultLayout, uploadTaskRecycler, uploadedTaskRecycler, uploadedTv,
          uploadingContainer, uploadingTv);
    }
    // For example, if every view up to uploaded_tv resolves but uploading_container does not, the
    // message ends in <package>:id/uploading_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
