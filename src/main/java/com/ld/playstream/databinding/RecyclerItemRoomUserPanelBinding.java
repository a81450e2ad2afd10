/*
 * Binds the views of the recycler_item_room_user_panel layout into one object, with a FrameLayout
 * root and six typed child fields. The inflate overloads inflate the layout and give the root to
 * bind. bind finds each required child by id in a fixed order and throws at the first one absent.
 * It reads the same six ids with the same classes as the room user binding, but from a different
 * layout resource, so the two layouts must each keep these ids.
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

public final class RecyclerItemRoomUserPanelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RImageView avatarImage;

  @NonNull
  public final ImageView muteMicIcon;

  @NonNull
  public final TextView roomOwner;

  /**
   * Must be an SVGAImageView at id svga in this panel layout.
   */
  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final TextView userName;

  /**
   * Filled from id voice_wave, which must be an RImageView.
   */
  @NonNull
  public final RImageView voiceWaveImage;

  /**
   * Assigns the references without checks; instances built through bind have every view present.
   */
  public RecyclerItemRoomUserPanelBinding(@NonNull FrameLayout rootLayout,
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
    // Returns the FrameLayout that bind received as the root.
    return rootLayout;
  }

  @NonNull
  public static RecyclerItemRoomUserPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so there is no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemRoomUserPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create fitting layout params; the manual addView below handles
    // attaching.
    View root = inflater.inflate(R.layout.recycler_item_room_user_panel, parent, false);
    // Needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemRoomUserPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // All failed lookups leave through a break and share the throw below.
    missingId: {
      // id is set ahead of each lookup so that a break leaves the right id for the message.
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

      // Reached only once all six children are found; the root must be a FrameLayout or the cast
      // throws.
      return new RecyclerItemRoomUserPanelBinding((FrameLayout) rootView, avatarImage, muteMicIcon,
          roomOwner, svgaImage, userName, voiceWaveImage);
    }
    // For example, if room_owner is absent, the message ends in "id/room_owner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
