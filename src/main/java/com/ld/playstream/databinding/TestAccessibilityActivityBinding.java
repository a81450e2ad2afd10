/*
 * Holds typed references to the four Buttons of the test_accessibility_activity layout, whose root
 * is a ConstraintLayout. Both inflate overloads end in bind, which looks the buttons up by id in a
 * fixed order. bind returns a holder only when all four are found; otherwise it throws naming the
 * first one absent.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class TestAccessibilityActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnMuTest;

  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnSingleTest;

  @NonNull
  public final Button btnTwo;

  public TestAccessibilityActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMuTest, @NonNull Button btnOne, @NonNull Button btnSingleTest,
      @NonNull Button btnTwo) {
    this.rootView = rootView;
    this.btnMuTest = btnMuTest;
    this.btnOne = btnOne;
    this.btnSingleTest = btnSingleTest;
    this.btnTwo = btnTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root is not attached and gets no layout parameters from a parent.
   */
  @NonNull
  public static TestAccessibilityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; when attachToParent is true, addView attaches it,
   * and a null parent then throws a NullPointerException.
   */
  @NonNull
  public static TestAccessibilityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_accessibility_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestAccessibilityActivityBinding bind(@NonNull View rootView) {
    int id;
    // The order is btn_mu_test, btn_one, btn_single_test, btn_two. A break keeps id at the failing
    // entry, so if btn_one is absent the message names btn_one and btn_single_test is never looked
    // up.
    missingId: {
      id = R.id.btn_mu_test;
      Button btnMuTest = ViewBindings.findChildViewById(rootView, id);
      if (btnMuTest == null) {
        break missingId;
      }

      id = R.id.btn_one;
      Button btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_single_test;
      Button btnSingleTest = ViewBindings.findChildViewById(rootView, id);
      if (btnSingleTest == null) {
        break missingId;
      }

      id = R.id.btn_two;
      Button btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view
      // has another type.
      return new TestAccessibilityActivityBinding((ConstraintLayout) rootView, btnMuTest, btnOne,
          btnSingleTest, btnTwo);
    }
    // The message carries the full resource name from getResourceName, not the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
