/*
 * Holds typed references to 35 named views of the room_small_panel layout, so callers can reach
 * them without looking them up again. There are two ways to get a binding: inflate creates the
 * layout from a LayoutInflater and passes its root to bind, or bind is called directly on a view
 * tree that already exists. bind looks up every id below the root in a fixed order. It either
 * returns a binding with every field filled or throws, naming the first id it could not find. The
 * fields are final and set only in the constructor, so a binding never changes which views it
 * points at.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ld.projectcore.view.wave.WaveView;
import com.prinono.cloud.core.room.chat.ChatPanel;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Each child view is a public final field, and the root must be a FrameLayout because bind casts
 * it to that type once all lookups succeed.
 */
public final class RoomSmallPanelBinding implements ViewBinding {
  /**
   * This is the root that was inflated or bound, kept so getRoot can return it; every other field
   * is found somewhere below it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RTextView addOpPermission;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final FrameLayout chatEnter;

  @NonNull
  public final ChatPanel chatPanel;

  @NonNull
  public final RFrameLayout chatPanelElevation;

  @NonNull
  public final FrameLayout chatPanelWrapper;

  @NonNull
  public final DanmakuView danmakuView;

  @NonNull
  public final REditText editMsg;

  @NonNull
  public final RLinearLayout headerContainer;

  @NonNull
  public final FrameLayout headerContainerWrapper;

  @NonNull
  public final RLinearLayout inviteUser;

  @NonNull
  public final TextView joinTime;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final TextView micText;

  @NonNull
  public final RLinearLayout openMic;

  @NonNull
  public final TextView playerCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RTextView redPointNum;

  @NonNull
  public final RTextView redPointNum2;

  @NonNull
  public final RTextView redPointSmall;

  @NonNull
  public final RTextView redPointSmall2;

  @NonNull
  public final RTextView removeUser;

  @NonNull
  public final RTextView reportUser;

  @NonNull
  public final LinearLayout roomSpeaker;

  @NonNull
  public final RImageView speakerImage;

  @NonNull
  public final TextView speakerName;

  @NonNull
  public final FrameLayout toggleButtonDown;

  @NonNull
  public final ImageView toggleButtonImageDown;

  @NonNull
  public final ImageView toggleButtonImageUp;

  @NonNull
  public final FrameLayout toggleButtonUp;

  @NonNull
  public final RImageView userAvatar;

  @NonNull
  public final RFrameLayout userDetailContainer;

  @NonNull
  public final FrameLayout userDetailWrapper;

  @NonNull
  public final TextView userName;

  @NonNull
  public final WaveView wave;

  /**
   * Takes one argument per field, in the order bind passes them. It does no lookup or checks of
   * its own, so code calling it directly must supply matching views itself.
   */
  public RoomSmallPanelBinding(@NonNull FrameLayout rootView, @NonNull RTextView addOpPermission,
      @NonNull ImageView bg, @NonNull FrameLayout chatEnter, @NonNull ChatPanel chatPanel,
      @NonNull RFrameLayout chatPanelElevation, @NonNull FrameLayout chatPanelWrapper,
      @NonNull DanmakuView danmakuView, @NonNull REditText editMsg,
      @NonNull RLinearLayout headerContainer, @NonNull FrameLayout headerContainerWrapper,
      @NonNull RLinearLayout inviteUser, @NonNull TextView joinTime, @NonNull ImageView micIcon,
      @NonNull TextView micText, @NonNull RLinearLayout openMic, @NonNull TextView playerCount,
      @NonNull RecyclerView recyclerView, @NonNull RTextView redPointNum,
      @NonNull RTextView redPointNum2, @NonNull RTextView redPointSmall,
      @NonNull RTextView redPointSmall2, @NonNull RTextView removeUser,
      @NonNull RTextView reportUser, @NonNull LinearLayout roomSpeaker,
      @NonNull RImageView speakerImage, @NonNull TextView speakerName,
      @NonNull FrameLayout toggleButtonDown, @NonNull ImageView toggleButtonImageDown,
      @NonNull ImageView toggleButtonImageUp, @NonNull FrameLayout toggleButtonUp,
      @NonNull RImageView userAvatar, @NonNull RFrameLayout userDetailContainer,
      @NonNull FrameLayout userDetailWrapper, @NonNull TextView userName, @NonNull WaveView wave) {
    this.rootView = rootView;
    this.addOpPermission = addOpPermission;
    this.bg = bg;
    this.chatEnter = chatEnter;
    this.chatPanel = chatPanel;
    this.chatPanelElevation = chatPanelElevation;
    this.chatPanelWrapper = chatPanelWrapper;
    this.danmakuView = danmakuView;
    this.editMsg = editMsg;
    this.headerContainer = headerContainer;
    this.headerContainerWrapper = headerContainerWrapper;
    this.inviteUser = inviteUser;
    this.joinTime = joinTime;
    this.micIcon = micIcon;
    this.micText = micText;
    this.openMic = openMic;
    this.playerCount = playerCount;
    this.recyclerView = recyclerView;
    this.redPointNum = redPointNum;
    this.redPointNum2 = redPointNum2;
    this.redPointSmall = redPointSmall;
    this.redPointSmall2 = redPointSmall2;
    this.removeUser = removeUser;
    this.reportUser = reportUser;
    this.roomSpeaker = roomSpeaker;
    this.speakerImage = speakerImage;
    this.speakerName = speakerName;
    this.toggleButtonDown = toggleButtonDown;
    this.toggleButtonImageDown = toggleButtonImageDown;
    this.toggleButtonImageUp = toggleButtonImageUp;
    this.toggleButtonUp = toggleButtonUp;
    this.userAvatar = userAvatar;
    this.userDetailContainer = userDetailContainer;
    this.userDetailWrapper = userDetailWrapper;
    this.userName = userName;
    this.wave = wave;
  }

  /**
   * Returns the same root object that was given to the constructor, typed as FrameLayout instead
   * of plain View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from any container and is attached to
   * nothing; the caller adds getRoot wherever it is needed.
   */
  @NonNull
  public static RoomSmallPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the layout params for the root, and attachToParent decides whether
   * the root is also added to it. attachToParent true needs a non-null parent, because addView is
   * then called on it.
   */
  @NonNull
  public static RoomSmallPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so the returned view is the layout's own
    // root and not the parent. bind needs that root, since it searches below it and casts it to
    // FrameLayout.
    View root = inflater.inflate(R.layout.room_small_panel, parent, false);
    // Attaching happens only after inflation, and addView without an index appends the root as the
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share the same checks, so a layout that lacks any required id throws
    // from here as well.
    return bind(root);
  }

  /**
   * rootView must be a ViewGroup whose descendants carry all 35 ids. findChildViewById searches
   * only its children and their subtrees, never the root itself, and returns the first match in
   * child order. A found view of the wrong class for its field raises a ClassCastException at the
   * assignment, because the generic result is cast there.
   */
  @NonNull
  public static RoomSmallPanelBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // The block ends only by the return at its bottom or by a break, so reaching the code after it
    // always means one lookup returned null.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if
      // add_op_permission is present but bg is absent, id holds R.id.bg at the break and the
      // message names bg, even if later ids are missing too.
      id = R.id.add_op_permission;
      RTextView addOpPermission = ViewBindings.findChildViewById(rootView, id);
      if (addOpPermission == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.chatEnter;
      FrameLayout chatEnter = ViewBindings.findChildViewById(rootView, id);
      if (chatEnter == null) {
        break missingId;
      }

      id = R.id.chatPanel;
      ChatPanel chatPanel = ViewBindings.findChildViewById(rootView, id);
      if (chatPanel == null) {
        break missingId;
      }

      id = R.id.chatPanelElevation;
      RFrameLayout chatPanelElevation = ViewBindings.findChildViewById(rootView, id);
      if (chatPanelElevation == null) {
        break missingId;
      }

      id = R.id.chatPanelWrapper;
      FrameLayout chatPanelWrapper = ViewBindings.findChildViewById(rootView, id);
      if (chatPanelWrapper == null) {
        break missingId;
      }

      id = R.id.danmakuView;
      DanmakuView danmakuView = ViewBindings.findChildViewById(rootView, id);
      if (danmakuView == null) {
        break missingId;
      }

      id = R.id.editMsg;
      REditText editMsg = ViewBindings.findChildViewById(rootView, id);
      if (editMsg == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      RLinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerContainerWrapper;
      FrameLayout headerContainerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (headerContainerWrapper == null) {
        break missingId;
      }

      id = R.id.invite_user;
      RLinearLayout inviteUser = ViewBindings.findChildViewById(rootView, id);
      if (inviteUser == null) {
        break missingId;
      }

      id = R.id.join_time;
      TextView joinTime = ViewBindings.findChildViewById(rootView, id);
      if (joinTime == null) {
        break missingId;
      }

      id = R.id.mic_icon;
      ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.mic_text;
      TextView micText = ViewBindings.findChildViewById(rootView, id);
      if (micText == null) {
        break missingId;
      }

      id = R.id.open_mic;
      RLinearLayout openMic = ViewBindings.findChildViewById(rootView, id);
      if (openMic == null) {
        break missingId;
      }

      id = R.id.player_count;
      TextView playerCount = ViewBindings.findChildViewById(rootView, id);
      if (playerCount == null) {
        break missingId;
      }

      // This recycler_view id differs from the recyclerView id that SceneRecyclerViewBinding looks
      // up; RoomUserHeaderViewBinding uses recycler_view, like this class.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.red_point_num;
      RTextView redPointNum = ViewBindings.findChildViewById(rootView, id);
      if (redPointNum == null) {
        break missingId;
      }

      id = R.id.red_point_num_2;
      RTextView redPointNum2 = ViewBindings.findChildViewById(rootView, id);
      if (redPointNum2 == null) {
        break missingId;
      }

      id = R.id.red_point_small;
      RTextView redPointSmall = ViewBindings.findChildViewById(rootView, id);
      if (redPointSmall == null) {
        break missingId;
      }

      id = R.id.red_point_small_2;
      RTextView redPointSmall2 = ViewBindings.findChildViewById(rootView, id);
      if (redPointSmall2 == null) {
        break missingId;
      }

      id = R.id.remove_user;
      RTextView removeUser = ViewBindings.findChildViewById(rootView, id);
      if (removeUser == null) {
        break missingId;
      }

      id = R.id.report_user;
      RTextView reportUser = ViewBindings.findChildViewById(rootView, id);
      if (reportUser == null) {
        break missingId;
      }

      id = R.id.room_speaker;
      LinearLayout roomSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (roomSpeaker == null) {
        break missingId;
      }

      id = R.id.speakerImage;
      RImageView speakerImage = ViewBindings.findChildViewById(rootView, id);
      if (speakerImage == null) {
        break missingId;
      }

      id = R.id.speakerName;
      TextView speakerName = ViewBindings.findChildViewById(rootView, id);
      if (speakerName == null) {
        break missingId;
      }

      id = R.id.toggle_button_down;
      FrameLayout toggleButtonDown = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonDown == null) {
        break missingId;
      }

      id = R.id.toggleButtonImageDown;
      ImageView toggleButtonImageDown = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonImageDown == null) {
        break missingId;
      }

      id = R.id.toggleButtonImageUp;
      ImageView toggleButtonImageUp = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonImageUp == null) {
        break missingId;
      }

      id = R.id.toggle_button_up;
      FrameLayout toggleButtonUp = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonUp == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      RImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userDetailContainer;
      RFrameLayout userDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (userDetailContainer == null) {
        break missingId;
      }

      id = R.id.userDetailWrapper;
      FrameLayout userDetailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (userDetailWrapper == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // This is the last of the 35 lookups, so reaching the return below means no field of the
      // binding is null.
      id = R.id.wave;
      WaveView wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup succeeds. A root that is a ViewGroup of
      // another type therefore fails with a ClassCastException, not a missing-view message. A root
      // that is not a ViewGroup at all fails earlier, at the first lookup, as a missing
      // add_op_permission.
      return new RoomSmallPanelBinding((FrameLayout) rootView, addOpPermission, bg, chatEnter,
          chatPanel, chatPanelElevation, chatPanelWrapper, danmakuView, editMsg, headerContainer,
          headerContainerWrapper, inviteUser, joinTime, micIcon, micText, openMic, playerCount,
          recyclerView, redPointNum, redPointNum2, redPointSmall, redPointSmall2, removeUser,
          reportUser, roomSpeaker, speakerImage, speakerName, toggleButtonDown, toggleButtonImageDown,
          toggleButtonImageUp, toggleButtonUp, userAvatar, userDetailContainer, userDetailWrapper,
          userName, wave);
    }
    // getResourceName turns the failed int id back into its full package:type/entry name, so the
    // message shows which view is absent instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning, means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
