/*
 * Binds a device list popup item made of a title row and two RecyclerViews under a LinearLayout
 * root. Callers normally use one of the two inflate methods, which forward to bind. bind resolves
 * six children in a fixed order and builds the binding only once all six exist. Nothing here
 * configures the RecyclerViews; the binding only exposes them to whoever owns it.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class ItemDeviceListPopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView pcListRecyclerView;

  @NonNull
  public final RecyclerView playerListRecyclerView;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ImageView titleMore;

  @NonNull
  public final TextView titleText;

  public ItemDeviceListPopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView pcListRecyclerView, @NonNull RecyclerView playerListRecyclerView,
      @NonNull ImageView titleImage, @NonNull LinearLayout titleLayout,
      @NonNull ImageView titleMore, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.pcListRecyclerView = pcListRecyclerView;
    this.playerListRecyclerView = playerListRecyclerView;
    this.titleImage = titleImage;
    this.titleLayout = titleLayout;
    this.titleMore = titleMore;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. Attaching is
    // done manually below, so passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_device_list_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListPopBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its ID for the error message.
    int id;
    // Each lookup overwrites id before searching, so when a break leaves the block the last
    // assigned ID is the one that was not found. For example, if pcListRecyclerView exists but
    // playerListRecyclerView does not, the exception names playerListRecyclerView, and the four
    // later IDs are never searched.
    missingId: {
      id = R.id.pcListRecyclerView;
      RecyclerView pcListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pcListRecyclerView == null) {
        break missingId;
      }

      id = R.id.playerListRecyclerView;
      RecyclerView playerListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (playerListRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleImage;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleMore;
      ImageView titleMore = ViewBindings.findChildViewById(rootView, id);
      if (titleMore == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The two RecyclerViews share a
      // type, and so do the two ImageViews, so swapping either pair would still compile and
      // silently bind the wrong views.
      return new ItemDeviceListPopBinding((LinearLayout) rootView, pcListRecyclerView,
          playerListRecyclerView, titleImage, titleLayout, titleMore, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
