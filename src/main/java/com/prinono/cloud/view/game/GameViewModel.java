/*
 * Groups the game screen's on/off switches as MutableLiveData<Boolean> fields in a ViewModel, so
 * they survive configuration changes and are shared by everything that obtains the same model.
 * Each field starts with no value: getValue returns null, and observers receive nothing until a
 * value is first set.
 */
package com.prinono.cloud.view.game;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Switches of the game screen that its panels flip and the preview view observes. */
public class GameViewModel extends ViewModel {
    public final MutableLiveData<Boolean> imeState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> switchState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> virtualMouseState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> virtualMouseToggleState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> tabletState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mouseModeState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> menuState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> deviceState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> playerState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> videoState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cursorState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> modeState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> inputState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> sizeState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> rebootState = new MutableLiveData<>();
    /**
     * This is an alias, not a new LiveData: it refers to cursorState itself, so a value set
     * through either field reaches the observers of both.
     */
    public final MutableLiveData<Boolean> cursorLive = cursorState;
}
