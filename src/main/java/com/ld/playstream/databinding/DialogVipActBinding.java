/*
 * Exposes the views of the dialog_vip_act layout as typed fields on one object whose root is a
 * FrameLayout. Callers obtain it through inflate, which inflates the layout and optionally
 * attaches it, or through bind when they already hold the inflated root. bind looks up 19 children
 * by id, in the same order as the constructor parameters, and hands them to the constructor. The
 * first lookup that returns null aborts the search and turns into a NullPointerException naming
 * that id, so a returned binding never holds a null field.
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

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

public final class DialogVipActBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies bind; callers who need a
   * specific subtype must cast it themselves.
   */
  @NonNull
  public final View close;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout countDownTimeContainer;

  /**
   * The RTextView fields come from the com.ruffian widget library. A view with a matching id but
   * an incompatible class fails with ClassCastException when the lookup result is assigned, not
   * with the missing-view message.
   */
  @NonNull
  public final RTextView day1;

  @NonNull
  public final RTextView day2;

  @NonNull
  public final RTextView dayDivider;

  @NonNull
  public final RTextView end1;

  @NonNull
  public final RTextView end2;

  @NonNull
  public final RTextView hour1;

  @NonNull
  public final RTextView hour2;

  @NonNull
  public final RTextView hourDivider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RTextView min1;

  @NonNull
  public final RTextView min2;

  @NonNull
  public final RTextView minDivider;

  @NonNull
  public final TextView newActCountDownText;

  @NonNull
  public final RTextView sec1;

  @NonNull
  public final RTextView sec2;

  @NonNull
  public final RTextView secDivider;

  /**
   * Fifteen of the parameters share the RTextView type, so swapping two of them, such as hour1 and
   * hour2, still compiles but binds the wrong views. The argument list in bind must follow this
   * order exactly.
   */
  public DialogVipActBinding(@NonNull FrameLayout rootView, @NonNull View close,
      @NonNull FrameLayout container, @NonNull LinearLayout countDownTimeContainer,
      @NonNull RTextView day1, @NonNull RTextView day2, @NonNull RTextView dayDivider,
      @NonNull RTextView end1, @NonNull RTextView end2, @NonNull RTextView hour1,
      @NonNull RTextView hour2, @NonNull RTextView hourDivider, @NonNull ImageView image,
      @NonNull RTextView min1, @NonNull RTextView min2, @NonNull RTextView minDivider,
      @NonNull TextView newActCountDownText, @NonNull RTextView sec1, @NonNull RTextView sec2,
      @NonNull RTextView secDivider) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.countDownTimeContainer = countDownTimeContainer;
    this.day1 = day1;
    this.day2 = day2;
    this.dayDivider = dayDivider;
    this.end1 = end1;
    this.end2 = end2;
    this.hour1 = hour1;
    this.hour2 = hour2;
    this.hourDivider = hourDivider;
    this.image = image;
    this.min1 = min1;
    this.min2 = min2;
    this.minDivider = minDivider;
    this.newActCountDownText = newActCountDownText;
    this.sec1 = sec1;
    this.sec2 = sec2;
    this.secDivider = secDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipActBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the root is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root even when a parent is given, which bind
    // requires; the parent only shapes the LayoutParams. It is attached explicitly below, so
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vip_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipActBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path while id keeps the failing value.
    missingId: {
      id = R.id.close;
      // Lookups go through the children of rootView, so a root that itself carries one of these
      // ids does not satisfy the check.
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Ids mix snake_case and camelCase (count_down_time_container beside dayDivider), so a new
      // or renamed id has to match the layout's spelling exactly, not a naming pattern.
      id = R.id.count_down_time_container;
      LinearLayout countDownTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimeContainer == null) {
        break missingId;
      }

      id = R.id.day1;
      RTextView day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day2;
      RTextView day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.dayDivider;
      RTextView dayDivider = ViewBindings.findChildViewById(rootView, id);
      if (dayDivider == null) {
        break missingId;
      }

      id = R.id.end1;
      RTextView end1 = ViewBindings.findChildViewById(rootView, id);
      if (end1 == null) {
        break missingId;
      }

      id = R.id.end2;
      RTextView end2 = ViewBindings.findChildViewById(rootView, id);
      if (end2 == null) {
        break missingId;
      }

      id = R.id.hour1;
      RTextView hour1 = ViewBindings.findChildViewById(rootView, id);
      if (hour1 == null) {
        break missingId;
      }

      id = R.id.hour2;
      RTextView hour2 = ViewBindings.findChildViewById(rootView, id);
      if (hour2 == null) {
        break missingId;
      }

      id = R.id.hourDivider;
      RTextView hourDivider = ViewBindings.findChildViewById(rootView, id);
      if (hourDivider == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.min1;
      RTextView min1 = ViewBindings.findChildViewById(rootView, id);
      if (min1 == null) {
        break missingId;
      }

      id = R.id.min2;
      RTextView min2 = ViewBindings.findChildViewById(rootView, id);
      if (min2 == null) {
        break missingId;
      }

      id = R.id.minDivider;
      RTextView minDivider = ViewBindings.findChildViewById(rootView, id);
      if (minDivider == null) {
        break missingId;
      }

      // The id new_act_count_down_text maps to the field newActCountDownText, a plain TextView
      // rather than an RTextView like its neighbours.
      id = R.id.new_act_count_down_text;
      TextView newActCountDownText = ViewBindings.findChildViewById(rootView, id);
      if (newActCountDownText == null) {
        break missingId;
      }

      id = R.id.sec1;
      RTextView sec1 = ViewBindings.findChildViewById(rootView, id);
      if (sec1 == null) {
        break missingId;
      }

      id = R.id.sec2;
      RTextView sec2 = ViewBindings.findChildViewById(rootView, id);
      if (sec2 == null) {
        break missingId;
      }

      id = R.id.secDivider;
      RTextView secDivider = ViewBindings.findChildViewById(rootView, id);
      if (secDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout, even when every
      // child was found.
      return new DialogVipActBinding((FrameLayout) rootView, close, container,
          countDownTimeContainer, day1, day2, dayDivider, end1, end2, hour1, hour2, hourDivider,
          image, min1, min2, minDivider, newActCountDownText, sec1, sec2, secDivider);
    }
    // Only the first missing id is reported; other children that are also missing stay unreported
    // until this one is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
