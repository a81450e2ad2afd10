/*
 * Binds the item_tool_record_playlist layout: a RelativeLayout root with a play-index name text
 * and two images, one for the current phone and one for play selection. inflate creates the layout
 * and passes the root to bind, which resolves play_index_name, record_current_phone and
 * record_play_select in that order. The binding is built only when all three are present;
 * otherwise bind throws, naming the first missing ID.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class ItemToolRecordPlaylistBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView playIndexName;

  @NonNull
  public final ImageView recordCurrentPhone;

  @NonNull
  public final ImageView recordPlaySelect;

  public ItemToolRecordPlaylistBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView playIndexName, @NonNull ImageView recordCurrentPhone,
      @NonNull ImageView recordPlaySelect) {
    this.rootView = rootView;
    this.playIndexName = playIndexName;
    this.recordCurrentPhone = recordCurrentPhone;
    this.recordPlaySelect = recordPlaySelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolRecordPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolRecordPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the value given to bind; addView attaches it
    // afterward only on request, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_tool_record_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolRecordPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; if play_index_name is found but record_current_phone is not, the
    // block exits with id at R.id.record_current_phone.
    missingId: {
      id = R.id.play_index_name;
      TextView playIndexName = ViewBindings.findChildViewById(rootView, id);
      if (playIndexName == null) {
        break missingId;
      }

      id = R.id.record_current_phone;
      ImageView recordCurrentPhone = ViewBindings.findChildViewById(rootView, id);
      if (recordCurrentPhone == null) {
        break missingId;
      }

      id = R.id.record_play_select;
      ImageView recordPlaySelect = ViewBindings.findChildViewById(rootView, id);
      if (recordPlaySelect == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching the field type; a different root type throws
      // ClassCastException after all children were found.
      return new ItemToolRecordPlaylistBinding((RelativeLayout) rootView, playIndexName,
          recordCurrentPhone, recordPlaySelect);
    }
    // Reached only after a break, so id always refers to a view that was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
