/*
 * Gives typed access to the views of the air_control_player_control_view layout. The static
 * inflate method inflates that layout straight into a parent the caller supplies, then hands that
 * parent to bind. bind looks up each required child by its resource ID and stores it in a final
 * field. If any lookup fails, bind throws with the resource name of the first missing ID, so a
 * caller gets either a binding with every field filled or no binding at all. Instances hold no
 * other state and do not change after construction.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RFrameLayout;

/**
 * Holds the control views. Each field is set once in the constructor, and every field except
 * rootView is a view found under rootView.
 */
public final class AirControlPlayerControlViewBinding implements ViewBinding {
  /**
   * The view whose children were searched. After inflate this is the parent that was passed in,
   * not a view created from the layout, which is why it is typed only as View.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout basicControls;

  @NonNull
  public final RFrameLayout bottomBar;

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
  public final ImageButton fullscreen;

  @NonNull
  public final LinearLayout minimalControls;

  @NonNull
  public final ImageButton minimalFullscreen;

  @NonNull
  public final ImageButton overflowHide;

  @NonNull
  public final ImageButton overflowShow;

  @NonNull
  public final ImageButton playPause;

  @NonNull
  public final TextView position;

  /**
   * Typed as plain View, so any view class may carry this ID in the layout and the lookup still
   * succeeds.
   */
  @NonNull
  public final View progressPlaceholder;

  @NonNull
  public final ImageButton repeatToggle;

  @NonNull
  public final ImageButton settings;

  @NonNull
  public final ImageButton shuffle;

  @NonNull
  public final ImageButton subtitle;

  @NonNull
  public final LinearLayout time;

  @NonNull
  public final ImageButton vr;

  /**
   * Only stores references and does no lookup or checking, so code that builds a binding by hand
   * must supply matching views itself.
   */
  public AirControlPlayerControlViewBinding(@NonNull View rootView,
      @NonNull LinearLayout basicControls, @NonNull RFrameLayout bottomBar,
      @NonNull LinearLayout centerControls, @NonNull View controlsBackground,
      @NonNull TextView duration, @NonNull LinearLayout extraControls,
      @NonNull HorizontalScrollView extraControlsScrollView, @NonNull ImageButton fullscreen,
      @NonNull LinearLayout minimalControls, @NonNull ImageButton minimalFullscreen,
      @NonNull ImageButton overflowHide, @NonNull ImageButton overflowShow,
      @NonNull ImageButton playPause, @NonNull TextView position,
      @NonNull View progressPlaceholder, @NonNull ImageButton repeatToggle,
      @NonNull ImageButton settings, @NonNull ImageButton shuffle, @NonNull ImageButton subtitle,
      @NonNull LinearLayout time, @NonNull ImageButton vr) {
    this.rootView = rootView;
    this.basicControls = basicControls;
    this.bottomBar = bottomBar;
    this.centerControls = centerControls;
    this.controlsBackground = controlsBackground;
    this.duration = duration;
    this.extraControls = extraControls;
    this.extraControlsScrollView = extraControlsScrollView;
    this.fullscreen = fullscreen;
    this.minimalControls = minimalControls;
    this.minimalFullscreen = minimalFullscreen;
    this.overflowHide = overflowHide;
    this.overflowShow = overflowShow;
    this.playPause = playPause;
    this.position = position;
    this.progressPlaceholder = progressPlaceholder;
    this.repeatToggle = repeatToggle;
    this.settings = settings;
    this.shuffle = shuffle;
    this.subtitle = subtitle;
    this.time = time;
    this.vr = vr;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is mandatory because the layout is inflated directly into it with no separate root,
   * and unlike the other bindings there is no attachToParent choice.
   */
  @NonNull
  public static AirControlPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here with the message "parent", before
    // LayoutInflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so after this call they are
    // children of parent and the return value is not needed.
    inflater.inflate(R.layout.air_control_player_control_view, parent);
    // Binding the parent works because the lookups search beneath whatever view is given, and
    // getRoot will then return that parent.
    return bind(parent);
  }

  /**
   * Looks up each required ID in a fixed order, and the first one that cannot be found aborts the
   * whole bind.
   */
  @NonNull
  public static AirControlPlayerControlViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so when a lookup breaks out of the block this still
    // names the view that was missing.
    int id;
    // Labeled block: a break jumps to the code after it, which is the only way to reach the throw,
    // while a complete run returns from inside the block.
    missingId: {
      id = R.id.exo_basic_controls;
      // findChildViewById is generic, so this assignment casts its result. A view with this ID but
      // of another class fails with ClassCastException, not with the missing-view error.
      LinearLayout basicControls = ViewBindings.findChildViewById(rootView, id);
      if (basicControls == null) {
        break missingId;
      }

      id = R.id.exo_bottom_bar;
      RFrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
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
      ImageButton fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.exo_minimal_controls;
      LinearLayout minimalControls = ViewBindings.findChildViewById(rootView, id);
      if (minimalControls == null) {
        break missingId;
      }

      id = R.id.exo_minimal_fullscreen;
      ImageButton minimalFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (minimalFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_overflow_hide;
      ImageButton overflowHide = ViewBindings.findChildViewById(rootView, id);
      if (overflowHide == null) {
        break missingId;
      }

      id = R.id.exo_overflow_show;
      ImageButton overflowShow = ViewBindings.findChildViewById(rootView, id);
      if (overflowShow == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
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
      ImageButton repeatToggle = ViewBindings.findChildViewById(rootView, id);
      if (repeatToggle == null) {
        break missingId;
      }

      id = R.id.exo_settings;
      ImageButton settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.exo_shuffle;
      ImageButton shuffle = ViewBindings.findChildViewById(rootView, id);
      if (shuffle == null) {
        break missingId;
      }

      id = R.id.exo_subtitle;
      ImageButton subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.exo_time;
      LinearLayout time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.exo_vr;
      ImageButton vr = ViewBindings.findChildViewById(rootView, id);
      if (vr == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned a view.
      return new AirControlPlayerControlViewBinding(rootView, basicControls, bottomBar,
          centerControls, controlsBackground, duration, extraControls, extraControlsScrollView,
          fullscreen, minimalControls, minimalFullscreen, overflowHide, overflowShow, playPause,
          position, progressPlaceholder, repeatToggle, settings, shuffle, subtitle, time, vr);
    }
    // Turns the numeric ID into its full resource name for the message. For example, a missing
    // exo_vr gives a name ending in "id/exo_vr".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that want to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
