/*
 * Holds typed references to the views of the record-setting layout: a root LinearLayout plus
 * fifteen views found by id, namely six EditTexts, five ImageViews, two TextViews, one FrameLayout
 * and one Spinner. Callers either inflate the layout through one of the two inflate methods, both
 * of which end in bind, or call bind directly on a view tree they already have. bind resolves
 * every id before it builds the object. A binding is therefore only ever returned with every field
 * set, and a missing view raises a NullPointerException naming the first absent id. The fields are
 * final and set once in the constructor, so a binding keeps pointing at the same views for its
 * whole life.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class LayoutRecordSettingBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it receives to LinearLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final EditText loopIntervalEdit;

  @NonNull
  public final ImageView recordBootPlay;

  @NonNull
  public final ImageView recordLoopTypeCounted;

  @NonNull
  public final EditText recordLoopTypeCountedEdit;

  @NonNull
  public final ImageView recordLoopTypeInfinite;

  @NonNull
  public final ImageView recordLoopTypeTiming;

  /**
   * Hours, minutes and seconds are three independent EditTexts; this class only holds them and
   * never reads or combines their text.
   */
  @NonNull
  public final EditText recordLoopTypeTimingHours;

  @NonNull
  public final EditText recordLoopTypeTimingMinutes;

  @NonNull
  public final EditText recordLoopTypeTimingSeconds;

  @NonNull
  public final ImageView recordRebootPlay;

  @NonNull
  public final EditText recordRebootPlayTime;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvCount;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each
   * argument was found, so a direct caller must supply non-null views itself.
   */
  public LayoutRecordSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton,
      @NonNull FrameLayout header, @NonNull EditText loopIntervalEdit,
      @NonNull ImageView recordBootPlay, @NonNull ImageView recordLoopTypeCounted,
      @NonNull EditText recordLoopTypeCountedEdit, @NonNull ImageView recordLoopTypeInfinite,
      @NonNull ImageView recordLoopTypeTiming, @NonNull EditText recordLoopTypeTimingHours,
      @NonNull EditText recordLoopTypeTimingMinutes,
      @NonNull EditText recordLoopTypeTimingSeconds, @NonNull ImageView recordRebootPlay,
      @NonNull EditText recordRebootPlayTime, @NonNull Spinner spinner,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.header = header;
    this.loopIntervalEdit = loopIntervalEdit;
    this.recordBootPlay = recordBootPlay;
    this.recordLoopTypeCounted = recordLoopTypeCounted;
    this.recordLoopTypeCountedEdit = recordLoopTypeCountedEdit;
    this.recordLoopTypeInfinite = recordLoopTypeInfinite;
    this.recordLoopTypeTiming = recordLoopTypeTiming;
    this.recordLoopTypeTimingHours = recordLoopTypeTimingHours;
    this.recordLoopTypeTimingMinutes = recordLoopTypeTimingMinutes;
    this.recordLoopTypeTimingSeconds = recordLoopTypeTimingSeconds;
    this.recordRebootPlay = recordRebootPlay;
    this.recordRebootPlayTime = recordRebootPlayTime;
    this.spinner = spinner;
    this.tvCount = tvCount;
  }

  /**
   * Returns the LinearLayout stored at construction, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a hierarchy or use it as a content view.
   */
  @NonNull
  public static LayoutRecordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets layout params fitted to that container,
   * always with attach set to false, then adds the root itself when attachToParent is true; parent
   * must then be non-null, because addView is called on it.
   */
  @NonNull
  public static LayoutRecordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_record_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so an inflated layout that lacks any bound id
    // fails here.
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order, storing each id in id before its lookup so that a break
   * leaves id on the view that was not found. For example, if back_button and header are present
   * but loop_interval_edit is absent, the block exits at the third check and the exception names
   * loop_interval_edit, even if later views are also missing.
   */
  @NonNull
  public static LayoutRecordSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.back_button;
      // The lookup takes its type from the assignment target; if the view under this id is not a
      // TextView, the assignment throws ClassCastException instead of yielding null.
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loop_interval_edit;
      EditText loopIntervalEdit = ViewBindings.findChildViewById(rootView, id);
      if (loopIntervalEdit == null) {
        break missingId;
      }

      id = R.id.record_boot_play;
      ImageView recordBootPlay = ViewBindings.findChildViewById(rootView, id);
      if (recordBootPlay == null) {
        break missingId;
      }

      id = R.id.record_loopType_counted;
      ImageView recordLoopTypeCounted = ViewBindings.findChildViewById(rootView, id);
      if (recordLoopTypeCounted == null) {
        break missingId;
      }

      id = R.id.record_loopType_counted_edit;
      EditText recordLoopTypeCountedEdit = ViewBindings.findChildViewById(rootView, id);
      if (recordLoopTypeCountedEdit == null) {
        break missingId;
      }

      id = R.id.record_loopType_infinite;
      ImageView recordLoopTypeInfinite = ViewBindings.findChildViewById(rootView, id);
      if (recordLoopTypeInfinite == null) {
        break missingId;
      }

      id = R.id.record_loopType_timing;
      ImageView recordLoopTypeTiming = ViewBindings.findChildViewById(rootView, id);
      if (recordLoopTypeTiming == null) {
        break missingId;
      }

      id = R.id.record_loopType_timing_hours;
      EditText recordLoopTypeTimingHours = ViewBindings.findChildViewById(rootView, id);
      if (recordLoopTypeTimingHours == null) {
        break missingId;
      }

      id = R.id.record_loopType_timing_minutes;
      EditText recordLoopTypeTimingMinutes = ViewBindings.findChildViewById(rootView, id);
      if (recordLoopTypeTimingMinutes == null) {
        break missingId;
      }

      id = R.id.record_loopType_timing_seconds;
      EditText recordLoopTypeTimingSeconds = ViewBindings.findChildViewById(rootView, id);
      if (recordLoopTypeTimingSeconds == null) {
        break missingId;
      }

      id = R.id.record_reboot_play;
      ImageView recordRebootPlay = ViewBindings.findChildViewById(rootView, id);
      if (recordRebootPlay == null) {
        break missingId;
      }

      id = R.id.record_reboot_play_time;
      EditText recordRebootPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (recordRebootPlayTime == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires rootView to be a
      // LinearLayout.
      return new LayoutRecordSettingBinding((LinearLayout) rootView, backButton, header,
          loopIntervalEdit, recordBootPlay, recordLoopTypeCounted, recordLoopTypeCountedEdit,
          recordLoopTypeInfinite, recordLoopTypeTiming, recordLoopTypeTimingHours,
          recordLoopTypeTimingMinutes, recordLoopTypeTimingSeconds, recordRebootPlay,
          recordRebootPlayTime, spinner, tvCount);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // identifies the layout element rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
