/*
 * Holds typed references to the views of the act_auto_dev_lesson layout, whose root is a
 * ConstraintLayout holding a checkbox, a title bar, close and play images, a bottom row, text
 * views, a media3 PlayerView and a start-click view. Callers get an instance from inflate, which
 * builds the view tree and hands its root to bind, or call bind directly on a tree that is already
 * inflated. bind looks up the eleven child views by id and stops with a NullPointerException
 * naming the first id it cannot find, so every field of an instance it returns is non-null.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

public final class ActAutoDevLessonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FrameLayout flStart;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvNoAgain;

  @NonNull
  public final RTextView tvOpen;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final View viewStartClick;

  /**
   * Stores the references exactly as given, with no checks; bind calls it only after every lookup
   * has succeeded.
   */
  public ActAutoDevLessonBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ConstraintLayout clTitle, @NonNull FrameLayout flStart, @NonNull ImageView ivClose,
      @NonNull ImageView ivVideoPlay, @NonNull LinearLayout llBottom, @NonNull TextView tvNoAgain,
      @NonNull RTextView tvOpen, @NonNull TextView tvTitle, @NonNull PlayerView videoView,
      @NonNull View viewStartClick) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.clTitle = clTitle;
    this.flStart = flStart;
    this.ivClose = ivClose;
    this.ivVideoPlay = ivVideoPlay;
    this.llBottom = llBottom;
    this.tvNoAgain = tvNoAgain;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
    this.viewStartClick = viewStartClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAutoDevLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAutoDevLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can build the root's layout params, and attach is always
    // false here; attaching is done by hand just below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.act_auto_dev_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAutoDevLessonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the id that failed.
    // For example, if checkbox is found but cl_title is not, id is R.id.cl_title and the later
    // lookups never run.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.fl_start;
      FrameLayout flStart = ViewBindings.findChildViewById(rootView, id);
      if (flStart == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_no_again;
      TextView tvNoAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAgain == null) {
        break missingId;
      }

      id = R.id.tv_open;
      RTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_start_click;
      View viewStartClick = ViewBindings.findChildViewById(rootView, id);
      if (viewStartClick == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even though every lookup passed.
      return new ActAutoDevLessonBinding((ConstraintLayout) rootView, checkbox, clTitle, flStart,
          ivClose, ivVideoPlay, llBottom, tvNoAgain, tvOpen, tvTitle, videoView, viewStartClick);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message points
    // to the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
