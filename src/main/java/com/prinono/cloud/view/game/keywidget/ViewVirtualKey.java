/*
 * Base view for an on-screen virtual game key that keeps all its settings in a
 * GameKeyConfig.GameKey model and decides which of its child views show the key name, the
 * description or the image. The setters write straight into that model. refreshKeyView and
 * setDescribeVisible look up the child views by id and toggle them based on isCustomKey and the
 * description flags. setDescribeVisible is what binds the describeView field, so refreshKeyView
 * and setDescribe only touch the description view after it has run at least once.
 */
package com.prinono.cloud.view.game.keywidget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.cloud.core.LdMessage;
import com.ld.playstream.R;
import com.prinono.cloud.view.game.GameKeyConfig;

import java.util.List;

import keyboard.KeyWidget;

public abstract class ViewVirtualKey extends FrameLayout implements KeyWidget {
    public boolean editing;
    /**
     * Model backing this widget; every setter below writes into it, and setGameKey swaps in a
     * different object.
     */
    public GameKeyConfig.GameKey gameKey = new GameKeyConfig.GameKey();
    public Context context;

    public static final long EMPTY_ID = 0;

    //是否是动态添加的
    public boolean addedNew = false;

    //控件内的提示内容
    public TextView describeView;

    //是否已经处理过keyViewShown了
    public boolean keyViewShown = false;

    // 是否暗黑模式
    public boolean darkMode;

    public ViewVirtualKey(@NonNull Context context) {
        super(context);
    }

    public ViewVirtualKey(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewVirtualKey(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isEditing(){
        return editing;
    }

    /**
     * True for the five scroll-wheel and mouse-button key codes, or whenever a view style name is
     * set. Both refreshKeyView and setDescribeVisible draw such keys with the image view instead
     * of the name text.
     */
    public boolean isCustomKey() {
        int keyCode = gameKey.keyCode;
        boolean builtIn3rdPartyKeyCode = keyCode == LdMessage.KeyEvent.LD_SCROLL_UP_VALUE
            || keyCode == LdMessage.KeyEvent.LD_SCROLL_DOWN_VALUE
            || keyCode == LdMessage.KeyEvent.LD_LBUTTON_VALUE
            || keyCode == LdMessage.KeyEvent.LD_MBUTTON_VALUE
            || keyCode == LdMessage.KeyEvent.LD_RBUTTON_VALUE;
        
        return  builtIn3rdPartyKeyCode
                || !TextUtils.isEmpty(gameKey.keyViewStyleName);
    }

    /**
     * Default touch handling consumes every event and does nothing else.
     */
    public boolean handleTouch(View v, MotionEvent event){
        return true;
    }

    @Override
    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public GameKeyConfig.GameKey getGameKey()   {
        return gameKey;
    }

    @Override
    public int getKeyCode() {
        return gameKey.keyCode;
    }

    @Override
    public String getKeyName() {
        return gameKey.keyName;
    }

    /**
     * Only stores the values in the model; nothing here lays the view out again.
     */
    public void setScale(float highPercent, float ratio) {
        gameKey.highPercent = highPercent;
        gameKey.ratio = ratio;
    }
    public void setPosition(float x, float y){
        gameKey.position.posX = x;
        gameKey.position.posY = y;
    }


    public void setKeyName(String name) {
        gameKey.keyName = name;
    }

    public void setIsAddedNew(boolean isAdded){
        this.addedNew = isAdded;
    }

    public void setIsDarkMode(boolean isDarkMode){
        this.darkMode = isDarkMode;
    }

    public void setKeyCode(int keyCode){
        gameKey.keyCode = keyCode;
    }


    /**
     * Keeps the caller's object rather than a copy, so later setters change that object; the name
     * is then written back into it.
     */
    public void setGameKey(GameKeyConfig.GameKey key){
        gameKey = key;
         setKeyName(gameKey.keyName);
    }

    /**
     * 刷新按键显示
     */
    public void refreshKeyView() {

        // Marks the key as shown before any lookup, even if the layout lacks the child views.
        keyViewShown = true;

        // A given layout may lack any of these children, so every lookup below is null-checked.
        TextView keyNameView = findViewById(R.id.tv_keyName);

        if (keyNameView != null && !isCustomKey()) {
            keyNameView.setText(gameKey.keyName);
            keyNameView.setVisibility(View.VISIBLE);
        }

        // The order matters: the custom-key block further down runs last and decides the final
        // visibility of the name and image views.
        if (keyNameView != null && gameKey.keyViewStyleName != null
                && !TextUtils.isEmpty(gameKey.keyViewStyleName)) {
            ImageView keyImgView = findViewById(R.id.iv_keyImg);
            if (keyImgView != null) {
                keyImgView.setVisibility(View.GONE);
            }
        }

        // The description is hidden on every refresh; only setDescribeVisible can show it again.
        if (describeView != null) {
            describeView.setVisibility(View.GONE);
        }

        if (isCustomKey()) {
            if (keyNameView != null) {
                keyNameView.setVisibility(View.GONE);
            }

            ImageView keyImgView = findViewById(R.id.iv_keyImg);
            if (keyImgView != null) {
                keyImgView.setVisibility(View.VISIBLE);

            }
        }

        setIsDarkMode(darkMode);
    }

    /**
     * 设置组合按键列表
     */
    public void setCombineKeyList(List<GameKeyConfig.GameKey.SingleKeyConfig> combineKeyList) {
        // Replaces the contents of the model's existing list instead of its reference.
        gameKey.combineKeyList.clear();
        gameKey.combineKeyList.addAll(combineKeyList);
    }

    public void setStyle(int style) {
        gameKey.style = style;
    }

    /**
     * Hides the description view when the text is empty but never makes it visible;
     * setDescribeVisible decides that.
     */
    public void setDescribe(String des) {
        gameKey.describe = des;
        if(describeView != null){
            describeView.setText(des);
            if(TextUtils.isEmpty(gameKey.describe)){
                describeView.setVisibility(GONE);
            }
        }
    }

    public void setHalfScreenMode(int mode) {
        gameKey.halfScreenMode = mode;
    }

    public void setSensitivity(int sensitivity) {
        gameKey.sensitivity = sensitivity;
    }

    public void setDescribeVisible(boolean visible) {

        // Rebinds describeView from the layout on each call; this is the only place in this class
        // that assigns it.
        describeView = findViewById(R.id.tv_desc);
        TextView keyNameView = findViewById(R.id.tv_keyName);
        ImageView keyImgView = findViewById(R.id.iv_keyImg);

        // Custom keys return early. With showKeyDescOnly, the name view shows the description and
        // the image is hidden; otherwise only the image shows.
        if (isCustomKey()) {
            if (gameKey.showKeyDescOnly) {
                if (describeView != null) {
                    describeView.setVisibility(View.GONE);
                }

                if (keyNameView != null) {
                    keyNameView.setText(gameKey.describe);
                    keyNameView.setVisibility(View.VISIBLE);
                }

                if (keyImgView != null) {
                    keyImgView.setVisibility(View.GONE);
                }
            } else {
                if (describeView != null) {
                    describeView.setVisibility(View.GONE);
                }

                if (keyNameView != null) {
                    keyNameView.setVisibility(View.GONE);
                }

                if (keyImgView != null) {
                    keyImgView.setVisibility(View.VISIBLE);
                }
            }

            return;
        }

        // For plain keys with showKeyDescOnly, the description goes into the name view and the
        // describe view stays hidden.
        if (gameKey.showKeyDescOnly) {
            if (describeView != null) {
                describeView.setVisibility(View.GONE);
            }

            if (keyNameView != null) {
                keyNameView.setText(gameKey.describe);
                keyNameView.setVisibility(View.VISIBLE);
            }
        } else {

            // Puts the key name into the small describe view; the check at the end of this branch
            // may hide it again.
            if (describeView != null) {
                describeView.setText(gameKey.keyName);
                describeView.setVisibility(TextUtils.isEmpty(gameKey.keyName) ? View.GONE : View.VISIBLE);
            }

            if (keyNameView != null && !isCustomKey()) {
                // The name view prefers the description and falls back to the key name. Example:
                // keyName "W" and describe "Jump" show "Jump" here and "W" in describeView; with
                // an empty describe it shows "W" and describeView is hidden.
                String keyTxt =
                    TextUtils.isEmpty(gameKey.describe) ? gameKey.keyName : gameKey.describe;
                keyNameView.setText(keyTxt);
                keyNameView.setVisibility(View.VISIBLE);
            }

            if (describeView != null) {
                // The describe view shows only when a description exists and the caller passed
                // visible as true.
                if(TextUtils.isEmpty(gameKey.describe)){
                    describeView.setVisibility(View.GONE);
                }else{
                    describeView.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            }
        }
    }
}
