/*
 * Binds the overlay_air_control_notice layout, a FrameLayout root holding an ImageView and a
 * TextView, to typed fields. inflate builds the views and delegates to bind, which fails with a
 * NullPointerException naming the first missing id.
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

/**
 * ViewBinding 类，对应 overlay_air_control_notice.xml 布局文件。
 */
public final class OverlayAirControlNoticeBinding implements ViewBinding {

  @NonNull
  public final FrameLayout root;// 根 View

  @NonNull
  public final ImageView logo;       // Logo 图标

  @NonNull
  public final TextView state;       // 状态文字

  public OverlayAirControlNoticeBinding(@NonNull FrameLayout rootView, @NonNull ImageView logo,
      @NonNull TextView state) {
    this.root = rootView;
    this.logo = logo;
    this.state = state;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * 使用 LayoutInflater 将布局文件 inflate 成 View 实例。
   */
  @NonNull
  public static OverlayAirControlNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 将布局加载成 View，attachToParent 为 true 时再添加到 parent。
   */
  @NonNull
  public static OverlayAirControlNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root itself; parent
    // only supplies layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.overlay_air_control_notice, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument inflate passes
      // false, so it never reaches here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 核心绑定逻辑：查找布局中的每个控件并赋值给对应字段。
   */
  @NonNull
  public static OverlayAirControlNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // Lookups run iv_logo then tv_state, so when both are missing the error names iv_logo. The
      // root is cast to FrameLayout only after both are found, so a root of another class throws
      // ClassCastException at that point.
      id = R.id.iv_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) break missingId;

      id = R.id.tv_state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) break missingId;

      // 创建并返回当前 Binding 实例
      return new OverlayAirControlNoticeBinding((FrameLayout) rootView, logo, state);
    }

    // 如果某个 ID 没找到，将抛出错误
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
