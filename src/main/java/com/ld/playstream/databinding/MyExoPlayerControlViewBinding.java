/*
 * Gives typed, final references to the 21 id-bearing views of the my_exo_player_control_view
 * layout, together with the view they were found under. inflate adds the layout's views directly
 * into a required parent and then hands that parent to bind, so the parent becomes the binding's
 * root. bind looks each id up in a fixed order. It either passes all 21 views to the constructor
 * or throws a NullPointerException naming the first id it could not find. Nothing is looked up
 * again later, so the fields reflect the view tree as it was at bind time.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class MyExoPlayerControlViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout basicControls;

  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final LinearLayout centerControls;

  @NonNull
  public final View controlsBackground;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout extraControls;

  @NonNull
  public final HorizontalScrollView extraControlsScrollView;

  @NonNull
  public final ImageButton fullscreenButton;

  @NonNull
  public final LinearLayout minimalControls;

  @NonNull
  public final ImageButton minimalFullscreenButton;

  @NonNull
  public final ImageButton overflowHideButton;

  @NonNull
  public final ImageButton overflowShowButton;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final TextView position;

  /**
   * Declared as a plain View, so the layout may use any view class for exo_progress_placeholder;
   * only the id is checked.
   */
  @NonNull
  public final View progressPlaceholder;

  @NonNull
  public final ImageButton repeatToggleButton;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final ImageButton shuffleButton;

  @NonNull
  public final ImageButton subtitleButton;

  /**
   * Bound from exo_time and typed as a LinearLayout container, unlike duration and position, which
   * are TextViews.
   */
  @NonNull
  public final LinearLayout time;

  @NonNull
  public final ImageButton vrButton;

  /**
   * Stores each argument as given without checking it; bind only passes views it actually found,
   * so code calling this directly must supply non-null views itself.
   */
  public MyExoPlayerControlViewBinding(@NonNull View rootView, @NonNull LinearLayout basicControls,
      @NonNull FrameLayout bottomBar, @NonNull LinearLayout centerControls,
      @NonNull View controlsBackground, @NonNull TextView duration,
      @NonNull LinearLayout extraControls, @NonNull HorizontalScrollView extraControlsScrollView,
      @NonNull ImageButton fullscreenButton, @NonNull LinearLayout minimalControls,
      @NonNull ImageButton minimalFullscreenButton, @NonNull ImageButton overflowHideButton,
      @NonNull ImageButton overflowShowButton, @NonNull ImageButton playPauseButton,
      @NonNull TextView position, @NonNull View progressPlaceholder,
      @NonNull ImageButton repeatToggleButton, @NonNull ImageButton settingsButton,
      @NonNull ImageButton shuffleButton, @NonNull ImageButton subtitleButton,
      @NonNull LinearLayout time, @NonNull ImageButton vrButton) {
    this.rootView = rootView;
    this.basicControls = basicControls;
    this.bottomBar = bottomBar;
    this.centerControls = centerControls;
    this.controlsBackground = controlsBackground;
    this.duration = duration;
    this.extraControls = extraControls;
    this.extraControlsScrollView = extraControlsScrollView;
    this.fullscreenButton = fullscreenButton;
    this.minimalControls = minimalControls;
    this.minimalFullscreenButton = minimalFullscreenButton;
    this.overflowHideButton = overflowHideButton;
    this.overflowShowButton = overflowShowButton;
    this.playPauseButton = playPauseButton;
    this.position = position;
    this.progressPlaceholder = progressPlaceholder;
    this.repeatToggleButton = repeatToggleButton;
    this.settingsButton = settingsButton;
    this.shuffleButton = shuffleButton;
    this.subtitleButton = subtitleButton;
    this.time = time;
    this.vrButton = vrButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view bind received; for bindings made by inflate that is the caller's parent,
    // which may hold other children besides this layout's views.
    return rootView;
  }

  @NonNull
  public static MyExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views can only be added to an existing parent, so a null parent fails here with
    // the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is inflated directly into parent, which then serves as the root view.
    inflater.inflate(R.layout.my_exo_player_control_view, parent);
    // bind searches under parent, so if parent already held an earlier child carrying one of these
    // ids, findChildViewById returns that view rather than the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static MyExoPlayerControlViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; each step assigns it before the search so that,
    // after a break, it still names the view that was missing.
    int id;
    // Labeled block used as a single exit for failures: any null lookup breaks out to the error
    // code below, while full success returns from inside the block. The lookup order fixes which
    // id is reported when several are missing; if both exo_duration and exo_vr are absent, the
    // error names exo_duration, checked fifth, not exo_vr, checked last.
    missingId: {
      id = R.id.exo_basic_controls;
      // findChildViewById casts its result to the declared type without checking, so an XML
      // element of a different class makes this assignment throw ClassCastException instead of the
      // missing-id error.
      LinearLayout basicControls = ViewBindings.findChildViewById(rootView, id);
      if (basicControls == null) {
        break missingId;
      }

      id = R.id.exo_bottom_bar;
      FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.exo_center_controls;
      LinearLayout centerControls = ViewBindings.findChildViewById(rootView, id);
      if (centerControls == null) {
        break missingId;
      }

      id = R.id.exo_controls_background;
      View controlsBackground = ViewBindings.findChildViewById(rootView, id);
      if (controlsBackground == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.exo_extra_controls;
      LinearLayout extraControls = ViewBindings.findChildViewById(rootView, id);
      if (extraControls == null) {
        break missingId;
      }

      id = R.id.exo_extra_controls_scroll_view;
      HorizontalScrollView extraControlsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (extraControlsScrollView == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen;
      ImageButton fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.exo_minimal_controls;
      LinearLayout minimalControls = ViewBindings.findChildViewById(rootView, id);
      if (minimalControls == null) {
        break missingId;
      }

      id = R.id.exo_minimal_fullscreen;
      ImageButton minimalFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (minimalFullscreenButton == null) {
        break missingId;
      }

      id = R.id.exo_overflow_hide;
      ImageButton overflowHideButton = ViewBindings.findChildViewById(rootView, id);
      if (overflowHideButton == null) {
        break missingId;
      }

      id = R.id.exo_overflow_show;
      ImageButton overflowShowButton = ViewBindings.findChildViewById(rootView, id);
      if (overflowShowButton == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.exo_progress_placeholder;
      View progressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (progressPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_repeat_toggle;
      ImageButton repeatToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatToggleButton == null) {
        break missingId;
      }

      id = R.id.exo_settings;
      ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.exo_shuffle;
      ImageButton shuffleButton = ViewBindings.findChildViewById(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }

      id = R.id.exo_subtitle;
      ImageButton subtitleButton = ViewBindings.findChildViewById(rootView, id);
      if (subtitleButton == null) {
        break missingId;
      }

      id = R.id.exo_time;
      LinearLayout time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.exo_vr;
      ImageButton vrButton = ViewBindings.findChildViewById(rootView, id);
      if (vrButton == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null; the arguments must follow the
      // constructor's parameter order, since many share a type and a swapped pair would still
      // compile.
      return new MyExoPlayerControlViewBinding(rootView, basicControls, bottomBar, centerControls,
          controlsBackground, duration, extraControls, extraControlsScrollView, fullscreenButton,
          minimalControls, minimalFullscreenButton, overflowHideButton, overflowShowButton,
          playPauseButton, position, progressPlaceholder, repeatToggleButton, settingsButton,
          shuffleButton, subtitleButton, time, vrButton);
    }
    // Turns the numeric id of the missing view into its full resource name in the form
    // package:id/entry, for example ending in id/exo_bottom_bar when only the second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
