/*
 * Holds direct references to the views of the create_emulator_layout_pop layout so callers avoid
 * repeated id lookups. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind looks up the seven required children by id and hands them, with the root cast
 * to LinearLayout, to the constructor. All fields are final, so a binding stays tied to the one
 * view tree it was built from.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

public final class CreateEmulatorLayoutPopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout button32;

  @NonNull
  public final LinearLayout button64;

  @NonNull
  public final LinearLayout buttonAndroid9;

  @NonNull
  public final RTextView createButton;

  @NonNull
  public final TextView text32;

  @NonNull
  public final TextView text64;

  @NonNull
  public final TextView textAndroid9;

  public CreateEmulatorLayoutPopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout button32, @NonNull LinearLayout button64,
      @NonNull LinearLayout buttonAndroid9, @NonNull RTextView createButton,
      @NonNull TextView text32, @NonNull TextView text64, @NonNull TextView textAndroid9) {
    this.rootView = rootView;
    this.button32 = button32;
    this.button64 = button64;
    this.buttonAndroid9 = buttonAndroid9;
    this.createButton = createButton;
    this.text32 = text32;
    this.text64 = text64;
    this.textAndroid9 = textAndroid9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateEmulatorLayoutPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateEmulatorLayoutPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params; attaching is done
    // by hand below, so attachToParent true with a null parent fails with a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.create_emulator_layout_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateEmulatorLayoutPopBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after any break it holds the id that was not found;
    // lookups run in field order, so only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.button32;
      LinearLayout button32 = ViewBindings.findChildViewById(rootView, id);
      if (button32 == null) {
        break missingId;
      }

      id = R.id.button64;
      LinearLayout button64 = ViewBindings.findChildViewById(rootView, id);
      if (button64 == null) {
        break missingId;
      }

      id = R.id.button_android9;
      LinearLayout buttonAndroid9 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAndroid9 == null) {
        break missingId;
      }

      id = R.id.create;
      RTextView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.text32;
      TextView text32 = ViewBindings.findChildViewById(rootView, id);
      if (text32 == null) {
        break missingId;
      }

      id = R.id.text64;
      TextView text64 = ViewBindings.findChildViewById(rootView, id);
      if (text64 == null) {
        break missingId;
      }

      id = R.id.text_android9;
      TextView textAndroid9 = ViewBindings.findChildViewById(rootView, id);
      if (textAndroid9 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CreateEmulatorLayoutPopBinding((LinearLayout) rootView, button32, button64,
          buttonAndroid9, createButton, text32, text64, textAndroid9);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/create for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
