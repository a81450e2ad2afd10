/*
 * Binds the feedback form inside a NestedScrollView root: two text inputs, a submit button and a
 * RecyclerView. inflate builds the layout from R.layout.feekback_layout and passes the root to
 * bind. bind resolves the four children by id in order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.mine.R;
import com.ld.projectcore.view.CommonBlueButton;

public final class FeekbackLayoutBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText contactEditText;

  @NonNull
  public final EditText issueEditText;

  /**
   * The button comes from the project's CommonBlueButton class, so the view at issue_button must
   * be that class or a subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final CommonBlueButton issueButton;

  @NonNull
  public final RecyclerView recyclerView;

  public FeekbackLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText contactEditText, @NonNull EditText issueEditText,
      @NonNull CommonBlueButton issueButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contactEditText = contactEditText;
    this.issueEditText = issueEditText;
    this.issueButton = issueButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeekbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached; the caller
    // adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeekbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feekback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeekbackLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run contact, issue, issue_button, recycler_view, so a layout missing both issue and
    // recycler_view reports issue.
    missingId: {
      id = R.id.contact;
      EditText contactEditText = ViewBindings.findChildViewById(rootView, id);
      if (contactEditText == null) {
        break missingId;
      }

      id = R.id.issue;
      EditText issueEditText = ViewBindings.findChildViewById(rootView, id);
      if (issueEditText == null) {
        break missingId;
      }

      id = R.id.issue_button;
      CommonBlueButton issueButton = ViewBindings.findChildViewById(rootView, id);
      if (issueButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or this cast throws ClassCastException.
      return new FeekbackLayoutBinding((NestedScrollView) rootView, contactEditText, issueEditText,
          issueButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
