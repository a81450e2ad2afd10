/*
 * Shows a popup for switching the player in one slot and hands list display and selection to a
 * DeviceListController. onCreate gives the controller the current player and slot index, binds it
 * to this view and installs a callback. That callback asks the DeviceSwitchListener for the player
 * list and reports the chosen player back to it. onShow reads the current player again and
 * refreshes the list each time the popup appears.
 */
package com.prinono.cloud.view.preview;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.prinono.cloud.core.device.Player;
import com.lxj.xpopup.core.PositionPopupView;

import java.util.List;

import device.DeviceListController;

public class QuickSwitchDevicePopupWindow extends PositionPopupView {

  public interface DeviceSwitchListener {

    List<Player> getDevices();

    Player getCurrentPlayer();

    void onDeviceSelected(Player player);
  }

  /**
   * Passed to the controller in onCreate; changing it later does not reach a controller that is
   * already set up.
   */
  public int slotIndex;
  private DeviceSwitchListener listener;

  public QuickSwitchDevicePopupWindow(@NonNull Context context, int slotIndex, DeviceSwitchListener listener) {
    super(context);
    this.listener = listener;
    this.slotIndex = slotIndex;
  }

  /**
   * Each popup instance owns its own controller, created together with the popup.
   */
  public DeviceListController deviceController = new DeviceListController();

  @Override
  public void onCreate() {
    super.onCreate();
    // listener and its current player must both be non-null when onCreate() runs, because neither is
    // checked here.
    Player currentPlayer = listener.getCurrentPlayer();
    deviceController.setCurrentPlayer(currentPlayer.deviceId, currentPlayer.playerIndex);
    deviceController.setSlotIndex(slotIndex);
    deviceController.bindView(getContext(), this);
    // getPlayers calls the listener without a null check, while onPlayerSelected skips the call
    // when the listener is null.
    DeviceListController.Callback callback = new DeviceListController.Callback() {
      @Override
      public List<Player> getPlayers() {
        return listener.getDevices();
      }

      @Override
      public void onPlayerSelected(Player chosenDevice) {
        if (listener != null) {
          listener.onDeviceSelected(chosenDevice);
        }
      }
    };
    deviceController.setCallback(callback);
  }

  @Override
  public int getImplLayoutId() {
    return R.layout.item_device_list_pop;
  }

  @Override
  public int getMaxHeight() {
    return 0;
  }

  @Override
  public int getMaxWidth() {
    return 0;
  }

  @Override
  public void onShow() {
    super.onShow();
    // Reads the current player again each time onShow() runs. This way a player change made after onCreate()
    // reaches the controller before the refresh.
    if (listener != null) {
      Player currentPlayer = listener.getCurrentPlayer();
      deviceController.setCurrentPlayer(currentPlayer.deviceId, currentPlayer.playerIndex);
      deviceController.refresh();
    }
  }
}
