/*
 * Shows a fixed-size popup of 104 by 298 dp with previous, next and list buttons and a touchable
 * bar, and it hands every click and bar touch to the ActionBarListener. Callers can use the static
 * size helpers to place it before it exists, and the popup reports the same numbers. The listener
 * is called without a null check, so it must be set.
 */
package com.prinono.cloud.view.preview;

import app.util.DensityUtils2;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.ld.playstream.R;
import com.lxj.xpopup.core.PositionPopupView;

public class QuickSwitchActionBar extends PositionPopupView {

  /**
   * Callback for the buttons and for the raw touch events of the bar.
   */
  public interface ActionBarListener {

    void onPreClick(View v);

    void onNextClick(View v);

    void onListClick(View v);

    void onTouch(View v, MotionEvent event);
  }

  public ActionBarListener listener;

  /**
   * Static so that callers can compute the popup size before creating it; the result is truncated
   * to whole pixels.
   */
  public static int computeWidth(Context context) {
    return (int) DensityUtils2.dpToPx(context, 104f);
  }

  public static int computeHeight(Context context) {
    return (int) DensityUtils2.dpToPx(context, 298f);
  }

  public QuickSwitchActionBar(@NonNull FragmentActivity activity, ActionBarListener listener) {
    super(activity);
    this.listener = listener;
  }

  @Override
  public int getImplLayoutId() {
    return R.layout.pop_action_bar;
  }

  /**
   * Uses the same helpers, so the reported size matches what callers computed.
   */
  @Override
  public int getPopupWidth() {
    return computeWidth(getContext());
  }

  @Override
  public int getPopupHeight() {
    return computeHeight(getContext());
  }

  @Override
  public void onCreate() {
    super.onCreate();
    findViewById(R.id.pre).setOnClickListener(this::handlePreClick);
    findViewById(R.id.next).setOnClickListener(this::handleNextClick);
    findViewById(R.id.list).setOnClickListener(this::handleListClick);
    // Registering a click listener makes the bar clickable.
    findViewById(R.id.bar).setOnClickListener(QuickSwitchActionBar::onBarClick);
    ((ActionBarLayout) findViewById(R.id.bar)).setOnMyTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        // Returning true consumes every bar touch after the listener has seen it.
        listener.onTouch(view, event);
        return true;
      }
    });
  }

  private void handlePreClick(View view) {
    listener.onPreClick(view);
  }

  private void handleNextClick(View view) {
    listener.onNextClick(view);
  }

  private void handleListClick(View view) {
    listener.onListClick(view);
  }

  private static void onBarClick(View view) {
  }
}
