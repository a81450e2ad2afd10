/*
 * Binds the room tab layout, whose FrameLayout root holds twenty-three required children. They
 * include create and join buttons; empty, error and search-empty containers; a header with icons;
 * a menu of add, join and search entries; a progress bar with its container; a RecyclerView; a
 * SmartRefreshLayout with a refresh button; and search input views. inflate reads
 * R.layout.fragment_tab_room and passes the root to bind. bind resolves every child by id before
 * calling the constructor, so an instance exists only when all of them are present. Callers read
 * the public final fields directly.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTabRoomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from the view whose id is R.id.crate_room, not an id matching this field's name, so a
   * layout change must keep that exact id.
   */
  @NonNull
  public final RTextView createRoom;

  @NonNull
  public final RTextView createRoomPlayWithFriend;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final FrameLayout errorContainer;

  /**
   * Bound from R.id.error_desc_tv; the field name and the layout id differ.
   */
  @NonNull
  public final RTextView errorDescText;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageButton headerIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RTextView joinRoom;

  @NonNull
  public final LinearLayout menuAdd;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final LinearLayout menuJoin;

  @NonNull
  public final LinearLayout menuSearch;

  /**
   * Bound from R.id.progressbar, and progressBarContainer below is bound from
   * R.id.progressbar_container.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Bound from R.id.refresh_btn.
   */
  @NonNull
  public final RTextView refreshButton;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final FrameLayout searchEmptyContainer;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the field order, which is also the argument order used in bind. Five are
   * RTextView, six LinearLayout and four FrameLayout, so swapping two arguments of the same type
   * compiles but wires the wrong view to a field.
   */
  public FragmentTabRoomBinding(@NonNull FrameLayout rootView, @NonNull RTextView createRoom,
      @NonNull RTextView createRoomPlayWithFriend, @NonNull FrameLayout emptyContainer,
      @NonNull FrameLayout errorContainer, @NonNull RTextView errorDescText,
      @NonNull FrameLayout header, @NonNull ImageButton headerIcon, @NonNull ImageView icon,
      @NonNull RTextView joinRoom, @NonNull LinearLayout menuAdd,
      @NonNull LinearLayout menuContainer, @NonNull LinearLayout menuJoin,
      @NonNull LinearLayout menuSearch, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressBarContainer, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refresh, @NonNull RTextView refreshButton,
      @NonNull TextView searchCancel, @NonNull LinearLayout searchContainer,
      @NonNull FrameLayout searchEmptyContainer, @NonNull EditText searchView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.createRoom = createRoom;
    this.createRoomPlayWithFriend = createRoomPlayWithFriend;
    this.emptyContainer = emptyContainer;
    this.errorContainer = errorContainer;
    this.errorDescText = errorDescText;
    this.header = header;
    this.headerIcon = headerIcon;
    this.icon = icon;
    this.joinRoom = joinRoom;
    this.menuAdd = menuAdd;
    this.menuContainer = menuContainer;
    this.menuJoin = menuJoin;
    this.menuSearch = menuSearch;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.refreshButton = refreshButton;
    this.searchCancel = searchCancel;
    this.searchContainer = searchContainer;
    this.searchEmptyContainer = searchEmptyContainer;
    this.searchView = searchView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching so that the returned view is the layout root, then add it to
    // parent only when asked; a null parent with attachToParent true throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_tab_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabRoomBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow the field declaration order, and the first null decides the reported id;
      // for example, a tree lacking both menuJoin and title reports R.id.menuJoin.
      id = R.id.crate_room;
      RTextView createRoom = ViewBindings.findChildViewById(rootView, id);
      if (createRoom == null) {
        break missingId;
      }

      id = R.id.create_room_play_with_friend;
      RTextView createRoomPlayWithFriend = ViewBindings.findChildViewById(rootView, id);
      if (createRoomPlayWithFriend == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      // A view found under error_desc_tv must be an RTextView; a plain TextView there would fail
      // this assignment with ClassCastException.
      id = R.id.error_desc_tv;
      RTextView errorDescText = ViewBindings.findChildViewById(rootView, id);
      if (errorDescText == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageButton headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.join_room;
      RTextView joinRoom = ViewBindings.findChildViewById(rootView, id);
      if (joinRoom == null) {
        break missingId;
      }

      id = R.id.menuAdd;
      LinearLayout menuAdd = ViewBindings.findChildViewById(rootView, id);
      if (menuAdd == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.menuJoin;
      LinearLayout menuJoin = ViewBindings.findChildViewById(rootView, id);
      if (menuJoin == null) {
        break missingId;
      }

      id = R.id.menuSearch;
      LinearLayout menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
        break missingId;
      }

      // progressBar and progressBarContainer are looked up independently from the root, so bind
      // does not check that the bar sits inside the container.
      id = R.id.progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressbar_container;
      LinearLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // refresh_btn is a separate view from refresh, with a different type: RTextView here and
      // SmartRefreshLayout above.
      id = R.id.refresh_btn;
      RTextView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.search_cancel;
      TextView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchEmptyContainer;
      FrameLayout searchEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyContainer == null) {
        break missingId;
      }

      // searchView must be an EditText, the only EditText in this binding. searchContainer and
      // searchEmptyContainer above are distinct views, each found by its own id.
      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every local here is non-null, because each null check above exits the block; the cast
      // still requires the root to be a FrameLayout.
      return new FragmentTabRoomBinding((FrameLayout) rootView, createRoom, createRoomPlayWithFriend,
          emptyContainer, errorContainer, errorDescText, header, headerIcon, icon, joinRoom,
          menuAdd, menuContainer, menuJoin, menuSearch, progressBar, progressBarContainer,
          recyclerView, refresh, refreshButton, searchCancel, searchContainer, searchEmptyContainer,
          searchView, title);
    }
    // id holds the last value assigned before the break, which is exactly the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
