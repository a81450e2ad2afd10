/*
 * Gives typed access to act_splash's banner, try-it-now text and page indicator. Both inflate
 * forms end in bind, which finds banner, try_it_now and indicator in that order under the root. It
 * stops at the first one missing and throws NullPointerException with its resource name, so a
 * successful bind holds all three.
 */
package com.ld.mian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.ld.mian.R;
import me.relex.circleindicator.CircleIndicator;

/**
 * Binding for act_splash: the guide banner, the "try it now" button and the page indicator.
 */
public final class ActSplashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BGABanner banner;

  @NonNull
  public final TextView tryItNow;

  @NonNull
  public final CircleIndicator indicator;

  public ActSplashBinding(@NonNull RelativeLayout rootView, @NonNull BGABanner banner,
      @NonNull TextView tryItNow, @NonNull CircleIndicator indicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.tryItNow = tryItNow;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.act_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSplashBinding bind(@NonNull View rootView) {
    // id tracks the last ID looked up, so the exception names the first missing view.
    int id;
    // Leaving this block by break skips the return and lands on the throw.
    missingId: {
      id = R.id.banner;
      BGABanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.try_it_now;
      TextView tryItNow = ViewBindings.findChildViewById(rootView, id);
      if (tryItNow == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root other than a RelativeLayout fails
      // this cast.
      return new ActSplashBinding((RelativeLayout) rootView, banner, tryItNow, indicator);
    }
    // Example: with banner and try_it_now present and indicator absent, id is R.id.indicator here,
    // and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
