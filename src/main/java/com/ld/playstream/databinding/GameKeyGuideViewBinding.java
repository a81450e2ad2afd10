/*
 * Binds the game_key_guide_view layout, whose FrameLayout root contains two ImageViews, two
 * RTextViews and a ViewPager2. Inflating goes through bind, which resolves the five children by ID
 * in field order. It builds the binding only after all are found; otherwise it throws a
 * NullPointerException carrying the first absent ID's resource name.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

public final class GameKeyGuideViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RTextView nextBtn;

  @NonNull
  public final RTextView preBtn;

  @NonNull
  public final ImageView step;

  @NonNull
  public final ViewPager2 viewPager;

  public GameKeyGuideViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull RTextView nextBtn, @NonNull RTextView preBtn, @NonNull ImageView step,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.nextBtn = nextBtn;
    this.preBtn = preBtn;
    this.step = step;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameKeyGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameKeyGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the returned view is the layout root. Attachment, when
    // requested, happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.game_key_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameKeyGuideViewBinding bind(@NonNull View rootView) {
    int id;
    // Target of every failed check. Breaking skips the return and reaches the error path with id
    // still set to the failing lookup.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      RTextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.preBtn;
      RTextView preBtn = ViewBindings.findChildViewById(rootView, id);
      if (preBtn == null) {
        break missingId;
      }

      id = R.id.step;
      ImageView step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when close, nextBtn, preBtn, step and view_pager all resolved. Casting the
      // root to FrameLayout throws ClassCastException for any other root class.
      return new GameKeyGuideViewBinding((FrameLayout) rootView, close, nextBtn, preBtn, step,
          viewPager);
    }
    // If only view_pager is missing, the four earlier lookups succeed, id holds R.id.view_pager,
    // and that resource's name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
