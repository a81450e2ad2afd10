/*
 * Gives typed access to the dialog_test_speed layout: a refresh frame, a RecyclerView list, a
 * loading label, a result container with its text, and a start container, all under a FrameLayout
 * root. Callers get an instance from inflate, or call bind on a view they already hold. bind finds
 * all six children in a fixed order before constructing, so a finished binding never holds null
 * fields.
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
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class DialogTestSpeedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * An RFrameLayout found under ID refresh.
   */
  @NonNull
  public final RFrameLayout refresh;

  @NonNull
  public final RecyclerView testList;

  @NonNull
  public final TextView testLoading;

  @NonNull
  public final RLinearLayout testResult;

  @NonNull
  public final TextView testResultText;

  @NonNull
  public final LinearLayout testStart;

  public DialogTestSpeedBinding(@NonNull FrameLayout rootView, @NonNull RFrameLayout refresh,
      @NonNull RecyclerView testList, @NonNull TextView testLoading,
      @NonNull RLinearLayout testResult, @NonNull TextView testResultText,
      @NonNull LinearLayout testStart) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.testList = testList;
    this.testLoading = testLoading;
    this.testResult = testResult;
    this.testResultText = testResultText;
    this.testStart = testStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root is unattached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is given false so it returns the layout root rather than parent, which bind casts to
    // FrameLayout. If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_test_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestSpeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each ID is stored in id before its search so a break leaves id naming the first absent view.
    // Lookups follow the order refresh, testList, testLoading, testResult, testResultText,
    // testStart; a layout missing testLoading and testStart reports only testLoading.
    missingId: {
      id = R.id.refresh;
      RFrameLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.testList;
      RecyclerView testList = ViewBindings.findChildViewById(rootView, id);
      if (testList == null) {
        break missingId;
      }

      id = R.id.testLoading;
      TextView testLoading = ViewBindings.findChildViewById(rootView, id);
      if (testLoading == null) {
        break missingId;
      }

      id = R.id.testResult;
      RLinearLayout testResult = ViewBindings.findChildViewById(rootView, id);
      if (testResult == null) {
        break missingId;
      }

      id = R.id.testResultText;
      TextView testResultText = ViewBindings.findChildViewById(rootView, id);
      if (testResultText == null) {
        break missingId;
      }

      id = R.id.testStart;
      LinearLayout testStart = ViewBindings.findChildViewById(rootView, id);
      if (testStart == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new DialogTestSpeedBinding((FrameLayout) rootView, refresh, testList, testLoading,
          testResult, testResultText, testStart);
    }
    // Turns the failing id into its resource name, such as one ending in id/testLoading, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
