/*
 * Binds the views of the recycler_item_room_user layout, whose root is a FrameLayout, into one
 * object with a typed final field per child. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up six required children in a fixed order and throws at the first
 * one absent. Otherwise it stores them along with the root. avatarImage and voiceWaveImage must be
 * RImageView, and svgaImage must be the SVGA player's SVGAImageView.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.ruffian.library.widget.RImageView;

public final class RecyclerItemRoomUserBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RImageView avatarImage;

  @NonNull
  public final ImageView muteMicIcon;

  @NonNull
  public final TextView roomOwner;

  /**
   * Must be an SVGAImageView at id svga; a view of another class there makes bind throw a
   * ClassCastException.
   */
  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final TextView userName;

  /**
   * Uses the same RImageView class as avatarImage, but is filled from the separate id voice_wave.
   */
  @NonNull
  public final RImageView voiceWaveImage;

  /**
   * Stores the views as given; bind is what guarantees they were all found under the root.
   */
  public RecyclerItemRoomUserBinding(@NonNull FrameLayout rootLayout,
      @NonNull RImageView avatarImage, @NonNull ImageView muteMicIcon, @NonNull TextView roomOwner,
      @NonNull SVGAImageView svgaImage, @NonNull TextView userName,
      @NonNull RImageView voiceWaveImage) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.muteMicIcon = muteMicIcon;
    this.roomOwner = roomOwner;
    this.svgaImage = svgaImage;
    this.userName = userName;
    this.voiceWaveImage = voiceWaveImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, not a LinearLayout as in the list-item bindings.
    return rootLayout;
  }

  @NonNull
  public static RecyclerItemRoomUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemRoomUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater choose layout params for it; attach stays false until the
    // check below.
    View root = inflater.inflate(R.layout.recycler_item_room_user, parent, false);
    // A non-null parent is needed on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemRoomUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out with id still naming the missing view.
    missingId: {
      // Assigning id first keeps the error message in step with the lookup that failed.
      id = R.id.avatar;
      RImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.mute_mic;
      ImageView muteMicIcon = ViewBindings.findChildViewById(rootView, id);
      if (muteMicIcon == null) {
        break missingId;
      }

      id = R.id.room_owner;
      TextView roomOwner = ViewBindings.findChildViewById(rootView, id);
      if (roomOwner == null) {
        break missingId;
      }

      id = R.id.svga;
      SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.voice_wave;
      RImageView voiceWaveImage = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveImage == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the layout's top element to
      // be a FrameLayout.
      return new RecyclerItemRoomUserBinding((FrameLayout) rootView, avatarImage, muteMicIcon,
          roomOwner, svgaImage, userName, voiceWaveImage);
    }
    // For example, a missing mute_mic gives a message ending in "id/mute_mic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
