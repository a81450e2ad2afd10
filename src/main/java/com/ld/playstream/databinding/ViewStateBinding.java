/*
 * Binds the view_state layout to typed fields. inflate builds the view tree and passes its root to
 * bind, which looks up each child by ID and hands the results to the constructor; the constructor
 * only stores them. The root must be a FrameLayout, and getRoot returns it. All sixteen children
 * are required: bind checks them in a fixed order and throws on the first one it cannot find, so
 * it returns a binding only when every child was found.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

/**
 * Holds the root plus one reference per required child. Every field is final and set once in the
 * constructor.
 */
public final class ViewStateBinding implements ViewBinding {
  /**
   * Filled by bind with the view passed to it, cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RTextView button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RTextView errorDescTv;

  @NonNull
  public final RTextView errorTipTv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final LinearLayout newStyleContainer;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RTextView refreshBtn;

  @NonNull
  public final RTextView refreshBtn2;

  @NonNull
  public final FrameLayout shareOffContainer;

  @NonNull
  public final LinearLayout stateContainer;

  @NonNull
  public final ProgressBar stateProgressBar;

  @NonNull
  public final RTextView subTitle;

  @NonNull
  public final RTextView title;

  /**
   * Stores the given views without checking them; only bind makes sure each one was actually found
   * under the root.
   */
  public ViewStateBinding(@NonNull FrameLayout rootView, @NonNull RTextView button,
      @NonNull LinearLayout container, @NonNull TextView desc, @NonNull RTextView errorDescTv,
      @NonNull RTextView errorTipTv, @NonNull ImageView icon,
      @NonNull LinearLayout loadingContainer, @NonNull LinearLayout newStyleContainer,
      @NonNull ProgressBar progressbar, @NonNull RTextView refreshBtn,
      @NonNull RTextView refreshBtn2, @NonNull FrameLayout shareOffContainer,
      @NonNull LinearLayout stateContainer, @NonNull ProgressBar stateProgressBar,
      @NonNull RTextView subTitle, @NonNull RTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.desc = desc;
    this.errorDescTv = errorDescTv;
    this.errorTipTv = errorTipTv;
    this.icon = icon;
    this.loadingContainer = loadingContainer;
    this.newStyleContainer = newStyleContainer;
    this.progressbar = progressbar;
    this.refreshBtn = refreshBtn;
    this.refreshBtn2 = refreshBtn2;
    this.shareOffContainer = shareOffContainer;
    this.stateContainer = stateContainer;
    this.stateProgressBar = stateProgressBar;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the view
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies LayoutParams. Attaching is done
    // below instead, so bind receives the layout's own root; inflate would return the parent if it
    // attached the view itself.
    View root = inflater.inflate(R.layout.view_state, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the ID of the lookup that just ran, so after a break it identifies the missing view.
    missingId: {
      id = R.id.button;
      // findChildViewById searches the root's children but not the root itself, and returns null
      // instead of throwing when the ID is absent.
      RTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout has button and container but lacks desc, this break runs with id
      // equal to R.id.desc. The remaining thirteen lookups are skipped, and the exception names
      // desc.
      if (desc == null) {
        break missingId;
      }

      id = R.id.error_desc_tv;
      RTextView errorDescTv = ViewBindings.findChildViewById(rootView, id);
      if (errorDescTv == null) {
        break missingId;
      }

      id = R.id.error_tip_tv;
      RTextView errorTipTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTipTv == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.newStyleContainer;
      LinearLayout newStyleContainer = ViewBindings.findChildViewById(rootView, id);
      if (newStyleContainer == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      RTextView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.refresh_btn2;
      RTextView refreshBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn2 == null) {
        break missingId;
      }

      id = R.id.shareOffContainer;
      FrameLayout shareOffContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareOffContainer == null) {
        break missingId;
      }

      id = R.id.stateContainer;
      LinearLayout stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.state_progress_bar;
      ProgressBar stateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stateProgressBar == null) {
        break missingId;
      }

      id = R.id.subTitle;
      RTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      RTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ViewStateBinding((FrameLayout) rootView, button, container, desc, errorDescTv,
          errorTipTv, icon, loadingContainer, newStyleContainer, progressbar, refreshBtn,
          refreshBtn2, shareOffContainer, stateContainer, stateProgressBar, subTitle, title);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object is created, so a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
