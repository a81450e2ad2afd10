/*
 * Binds frag_yun_file, whose root is a LinearLayout, to an RTextView, a RecyclerView and a
 * TextView. inflate builds the tree and optionally attaches it, then calls bind. bind resolves
 * path, rcy_file and upload_file in order and throws a NullPointerException naming the first ID it
 * cannot find.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

public final class FragYunFileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * RTextView from the ruffian widget library, looked up by R.id.path.
   */
  @NonNull
  public final RTextView path;

  /**
   * From R.id.rcy_file; uploadFileButton comes from R.id.upload_file and is a plain TextView, not
   * a Button.
   */
  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final TextView uploadFileButton;

  public FragYunFileBinding(@NonNull LinearLayout rootView, @NonNull RTextView path,
      @NonNull RecyclerView fileList, @NonNull TextView uploadFileButton) {
    this.rootView = rootView;
    this.path = path;
    this.fileList = fileList;
    this.uploadFileButton = uploadFileButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragYunFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so layout params are not resolved and the caller must
    // attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragYunFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it is done below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.frag_yun_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragYunFileBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. A break therefore leaves it naming the missing view,
    // and later lookups are skipped.
    missingId: {
      id = R.id.path;
      RTextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.rcy_file;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.upload_file;
      TextView uploadFileButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadFileButton == null) {
        break missingId;
      }

      // All three children are non-null here, and the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new FragYunFileBinding((LinearLayout) rootView, path, fileList, uploadFileButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
