/*
 * Builds an on-screen input panel that sends key presses to a remote target named by a package
 * string and an id. It offers three modes: the system soft keyboard, a virtual keyboard built in
 * code from KeyItem row tables, and a grid of saved shortcuts. Each key button carries its key
 * code as a String tag, and taps flow through onKeyTap or sendComboWithKey. Those merge in any
 * held modifier keys from selectedKeys, hand the chord to KeyEventSender, and follow it with a
 * null send. panelState, capsLock, moreKeysShown and landscape drive refreshLayout and
 * refreshVisibility, and because rebuilds discard and recreate buttons, selectedViews is
 * re-pointed after each one. showInputPanel supplies the target, editor and offset that later
 * sends and positioning use.
 */
package com.prinono.cloud.view.preview;

import static app.util.DensityUtils2.dpToPx;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.input.KeyEventSender;
import app.util.InputMethodUtils;
import app.util.LocaleUtils;
import app.util.ScreenUtils;
import app.window.EditMenuItemFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.cloud.core.LdMessage;
import com.ld.playstream.R;
import com.prinono.cloud.view.preview.menu.AddShortcutKeyBoardDialog;
import com.prinono.cloud.view.preview.menu.DeleteShortCutKeyDialog;
import com.prinono.cloud.view.preview.menu.EditMenuItem;
import com.quarevo.modular.eventbus.generated.events.EventDefineOfShortcutKeyUpDataEvent;
import com.ruffian.library.widget.RTextView;

import common.ArrayUtils;
import common.FileUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import keyboard.KeyItem;

public class WindowInputKeyLayout extends FrameLayout implements View.OnClickListener {
    /**
     * Values stored in panelState; only STATE_KEYBOARD and STATE_SHORTCUT make refreshVisibility
     * anchor the view to its parent's bottom and show a panel, while the other two hide it there.
     */
    public static final int STATE_HIDDEN = 0;       // 隐藏
    public static final int STATE_INPUT_METHOD = 1; // 系统输入法
    public static final int STATE_KEYBOARD = 2;     // 虚拟键盘
    public static final int STATE_SHORTCUT = 3;     // 快捷键
    /**
     * Receives showSoftInput and hideSoftInput calls when tabs switch; it is assigned by
     * showInputPanel, so it is null until that has run.
     */
    public EditText editText;
    /**
     * Created in setupShortcutList and reused by onShortcutDeleted to reload the full shortcut
     * list after a deletion.
     */
    public EditMenuItemFactory menuManager;
    public ShortcutKeyAdapter shortcutAdapter;
    /**
     * Portrait only: makes refreshLayout build the more-keys page instead of the main page; the
     * -1000 key flips it.
     */
    public boolean moreKeysShown;
    /**
     * Paired with targetPackage to address every KeyEventSender call in this class; both are set
     * by showInputPanel.
     */
    public int targetId;
    public String targetPackage;
    /**
     * Set once in initView from screen width versus height, the only assignment in this class; it
     * chooses the wide row tables and an 8-column shortcut grid instead of the portrait rows and 4
     * columns.
     */
    public boolean landscape;
    public int panelState = STATE_HIDDEN; // 默认隐藏
    /**
     * Extra lift used only in input-method mode: with a parent 2000 px tall, a panel 300 px tall
     * and offsetY 800, showInputPanel sets y to 2000 - 300 - 800 = 900.
     */
    public int offsetY;
    public View.OnClickListener viewClickListener;
    /**
     * Held modifier codes in tap order; values are only ever put as true, and clearSelection
     * empties the map after every send.
     */
    public Map<Integer, Boolean> selectedKeys = new LinkedHashMap<>();
    public View inflatedView;
    /**
     * Buttons of the held modifiers in tap order, read by updateComboDescription and by
     * clearSelection to drop their selected look; refreshLayout swaps in the rebuilt buttons.
     */
    public ArrayList<TextView> selectedViews = new ArrayList<>();
    public Activity activity;
    /**
     * When true, keys flagged isUppercase get upper-cased labels on the next rebuild; the
     * on-screen Caps key also sends code 20 to the target, while setIsCapsLock only redraws.
     */
    public boolean capsLock;
    // 定义回调接口
    public interface InputKeyListener {
        /**
         * Called after an on-screen Caps tap, posted so it runs once the click has finished;
         * setIsCapsLock never calls it.
         */
        void onCapsLockChanged(boolean isCapsLock);

        /**
         * Posted after the shortcut tab opens, either from onClick or from showInputPanel.
         */
        void onShortcutPanelShown();

        /**
         * Posted after the virtual keyboard opens, either from onClick or from showInputPanel.
         */
        void onKeyboardPanelShown();

        /**
         * Called directly, not posted, when the close view is tapped, after the soft input and the
         * panel have been hidden.
         */
        void onClose();
    }

    /**
     * Optional; every path that calls it checks for null first, so clearing it with null is
     * allowed.
     */
    public InputKeyListener inputKeyListener;

    /**
     * Each constructor wires the whole panel through initView; the context must be an
     * AppCompatActivity because registerEventListeners casts it, and no key buttons exist until
     * refreshLayout runs.
     */
    public WindowInputKeyLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public WindowInputKeyLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WindowInputKeyLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shows the main portrait page, then fills its six row containers from KeyItem.portraitRows
     * with one RTextView per KeyItem. When either portrait container is missing from the inflated
     * layout, nothing is built.
     */
    public final void populatePortraitLayout() {
        View portraitMain = findViewById(R.id.keyboard_port);
        View portraitMore = findViewById(R.id.keyboard_port_more);

        if (portraitMain != null && portraitMore != null) {
            portraitMain.setVisibility(View.VISIBLE);
            portraitMore.setVisibility(View.INVISIBLE);  // 仍然占位但不可见

            // Row i of portraitRows goes into container i, so portraitRows must not hold more than
            // six rows.
            List<LinearLayout> rows = new ArrayList<>();
            rows.add(inflatedView.findViewById(R.id.line1));
            rows.add(inflatedView.findViewById(R.id.line2));
            rows.add(inflatedView.findViewById(R.id.line3));
            rows.add(inflatedView.findViewById(R.id.line4));
            rows.add(inflatedView.findViewById(R.id.line5));
            rows.add(inflatedView.findViewById(R.id.line6));

            // Margins count in 4 dp units, so a KeyItem margin of 1.5 starts the button 6 dp after
            // its neighbour; width is 0 with the key's weight, so buttons split the row width by
            // weight.
            float unit = dpToPx(getContext(), 4);
            float btnHeightPx = dpToPx(getContext(), 36);

            for (int i = 0; i < KeyItem.portraitRows.size(); i++) {
                LinearLayout rowLayout = rows.get(i);
                // Clearing first means repeated rebuilds (caps, page switch, showInputPanel)
                // replace the row's buttons rather than append to them.
                rowLayout.removeAllViews();

                List<KeyItem> row = KeyItem.portraitRows.get(i);
                for (KeyItem key : row) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            0, (int) btnHeightPx, key.weight
                    );
                    params.setMarginStart((int) (key.margin * unit));
                    RTextView button = new RTextView(getContext());
                    // The key code travels as a String tag: click handlers parse it back to an
                    // int, and refreshLayout finds rebuilt modifiers by it.
                    button.setTag(String.valueOf(key.code));
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.textSize);
                    button.setGravity(Gravity.CENTER);
                    // getKeyLabel runs first, so a two-line KR label has its letter upper-cased
                    // and keeps its second line; keys not flagged isUppercase ignore Caps.
                    if (capsLock && key.isUppercase) {
                        button.setText(getKeyLabel(key).toUpperCase());
                    } else {
                        button.setText(getKeyLabel(key));
                    }
                    // Normal, pressed and selected states are styled separately; the selected
                    // colours are what mark a held modifier after toggleComboKey.
                    button.getHelper().setTextColorNormal(ContextCompat.getColor(getContext(), R.color.color_020614));
                    button.getHelper().setTextColorPressed(ContextCompat.getColor(getContext(), R.color.white));
                    button.getHelper().setTextColorSelected(ContextCompat.getColor(getContext(), R.color.white));
                    button.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.white));
                    button.getHelper().setBackgroundColorPressed(ContextCompat.getColor(getContext(), R.color.color_006FFF));
                    button.getHelper().setBackgroundColorSelected(ContextCompat.getColor(getContext(), R.color.color_006FFF));
                    button.getHelper().setCornerRadius(dpToPx(3));
                    rowLayout.addView(button, params);
                    // Image keys keep their text label but shrink it to 1 sp and make it
                    // transparent, so the icon shows while the preview bubble and the combination
                    // description can still read the label.
                    switch (key.code) {
                        case 91:
                        case 92: { /* Win image key */
                            button.setTextSize(1.0F);
                            button.setPadding(0, (int) dpToPx(8), 0, 0);
                            button.getHelper().setIconSize((int) dpToPx(24), (int) dpToPx(24));
                            button.getHelper().setIconPressed(ContextCompat.getDrawable(getContext(), R.drawable.ic_key_win_white));
                            button.getHelper().setIconSelected(ContextCompat.getDrawable(getContext(), R.drawable.ic_key_win_white));
                            button.getHelper().setIconNormal(ContextCompat.getDrawable(getContext(), R.drawable.ic_key_win));
                            button.getHelper().setTextColorNormal(ContextCompat.getColor(getContext(), R.color.transparent));
                            button.getHelper().setTextColorPressed(ContextCompat.getColor(getContext(), R.color.transparent));
                            button.getHelper().setTextColorSelected(ContextCompat.getColor(getContext(), R.color.transparent));
                            break;
                        }
                        case 93: { /* App image key */
                            button.setTextSize(1.0F);
                            button.setPadding(0, (int) dpToPx(8), 0, 0);
                            button.getHelper().setIconSize((int) dpToPx(24), (int) dpToPx(24));
                            button.getHelper().setIconPressed(ContextCompat.getDrawable(getContext(), R.drawable.ic_key_app_white));
                            button.getHelper().setIconSelected(ContextCompat.getDrawable(getContext(), R.drawable.ic_key_app_white));
                            button.getHelper().setIconNormal(ContextCompat.getDrawable(getContext(), R.drawable.ic_key_app));
                            button.getHelper().setTextColorNormal(ContextCompat.getColor(getContext(), R.color.transparent));
                            button.getHelper().setTextColorPressed(ContextCompat.getColor(getContext(), R.color.transparent));
                            button.getHelper().setTextColorSelected(ContextCompat.getColor(getContext(), R.color.transparent));
                            break;
                        }
                        // The -1000 key opens the more-keys page; its label is replaced with the
                        // more string and it gets its own text and background colour.
                        case -1000: { /* moreFlag */
                            button.setText(R.string.more);
                            button.setTextColor(Color.parseColor("#FFFFFF"));
                            button.getHelper().setBackgroundColorNormal(Color.parseColor("#2D568B"));
                            break;
                        }
                    }
                    // Clicks route through onKeyTap, which handles modifiers, Caps and the page
                    // switch before sending ordinary keys.
                    button.setOnClickListener(v -> onPortraitKeyClick(button, v));
                    // This listener only shows and hides the preview bubble; returning false
                    // leaves the event unconsumed, so the click listener still fires.
                    button.setOnTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            int action = event.getAction();
                            if (action == MotionEvent.ACTION_DOWN) {
                                onKeyPreviewPress((TextView) v, event.getRawX(), event.getRawY());
                            } else if (action == MotionEvent.ACTION_UP) {
                                onKeyPreviewDismiss();
                            }
                            return false;
                        }
                    });
                }
            }
        }
    }

    /**
     * Bridges the click lambda to onKeyTap; the view and the button are the same object here.
     */
    private void onPortraitKeyClick(RTextView button, View view) {
        onKeyTap(view, button);
    }

    /**
     * Landscape counterpart of populatePortraitLayout. It builds keys the same way from
     * KeyItem.wideRows, but with a 3 dp margin unit, 28 dp height and 4 dp icon padding. Missing
     * row containers are skipped, but wideRows needs at least six rows because the loop runs over
     * all six containers.
     */
    public final void populateWideLayout() {
        List<LinearLayout> rows = new ArrayList<>();
        rows.add(inflatedView.findViewById(R.id.line1));
        rows.add(inflatedView.findViewById(R.id.line2));
        rows.add(inflatedView.findViewById(R.id.line3));
        rows.add(inflatedView.findViewById(R.id.line4));
        rows.add(inflatedView.findViewById(R.id.line5));
        rows.add(inflatedView.findViewById(R.id.line6));
        float unit = dpToPx(getContext(), 3);
        dpToPx(getContext(), 2);
        float btnHeightPx = dpToPx(getContext(), 28);
        for (int i = 0; i < rows.size(); i++) {
            LinearLayout rowLayout = rows.get(i);
            if (rowLayout != null) {
                rowLayout.removeAllViews();
                List<KeyItem> row = KeyItem.wideRows.get(i);
                for (KeyItem key : row) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            0, (int) btnHeightPx, key.weight
                    );
                    params.setMarginStart((int) (key.margin * unit));
                    RTextView button = new RTextView(getContext());
                    button.setTag(String.valueOf(key.code));
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.textSize);
                    button.setGravity(Gravity.CENTER);
                    if (capsLock && key.isUppercase) {
                        button.setText(getKeyLabel(key).toUpperCase());
                    } else {
                        button.setText(getKeyLabel(key));
                    }
                    button.getHelper().setTextColorNormal(ContextCompat.getColor(getContext(), R.color.color_020614));
                    button.getHelper().setTextColorPressed(ContextCompat.getColor(getContext(), R.color.white));
                    button.getHelper().setTextColorSelected(ContextCompat.getColor(getContext(), R.color.white));
                    button.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.white));
                    button.getHelper().setBackgroundColorPressed(ContextCompat.getColor(getContext(), R.color.color_006FFF));
                    button.getHelper().setBackgroundColorSelected(ContextCompat.getColor(getContext(), R.color.color_006FFF));
                    button.getHelper().setCornerRadius(dpToPx(3));
                    rowLayout.addView(button, params);
                    // There is no -1000 case here; refreshLayout never reads moreKeysShown in
                    // landscape, so this page has no page switch.
                    switch (key.code) {
                        case 91:
                        case 92: { /* Win image key */
                            button.setTextSize(1.0F);
                            button.setPadding(0, (int) dpToPx(4), 0, 0);
                            button.getHelper().setIconSize((int) dpToPx(24), (int) dpToPx(24));
                            button.getHelper().setIconPressed(ContextCompat.getDrawable(getContext(), R.drawable.ic_key_win_white));
                            button.getHelper().setIconSelected(ContextCompat.getDrawable(getContext(), R.drawable.ic_key_win_white));
                            button.getHelper().setIconNormal(ContextCompat.getDrawable(getContext(), R.drawable.ic_key_win));
                            button.getHelper().setTextColorNormal(ContextCompat.getColor(getContext(), R.color.transparent));
                            button.getHelper().setTextColorPressed(ContextCompat.getColor(getContext(), R.color.transparent));
                            button.getHelper().setTextColorSelected(ContextCompat.getColor(getContext(), R.color.transparent));
                            break;
                        }
                        case 93: { /* App image key */
                            button.setTextSize(1.0F);
                            button.setPadding(0, (int) dpToPx(4), 0, 0);
                            button.getHelper().setIconSize((int) dpToPx(24), (int) dpToPx(24));
                            button.getHelper().setIconPressed(ContextCompat.getDrawable(getContext(), R.drawable.ic_key_app_white));
                            button.getHelper().setIconSelected(ContextCompat.getDrawable(getContext(), R.drawable.ic_key_app_white));
                            button.getHelper().setIconNormal(ContextCompat.getDrawable(getContext(), R.drawable.ic_key_app));
                            button.getHelper().setTextColorNormal(ContextCompat.getColor(getContext(), R.color.transparent));
                            button.getHelper().setTextColorPressed(ContextCompat.getColor(getContext(), R.color.transparent));
                            button.getHelper().setTextColorSelected(ContextCompat.getColor(getContext(), R.color.transparent));
                            break;
                        }
                    }
                    // Same path as portrait keys: modifiers toggle, Caps flips and rebuilds, and
                    // other codes are sent with held modifiers.
                    button.setOnClickListener(v -> onWideKeyClick(button, v));
                    button.setOnTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            int action = event.getAction();
                            if (action == MotionEvent.ACTION_DOWN) {
                                onKeyPreviewPress((TextView) v, event.getRawX(), event.getRawY());
                            } else if (action == MotionEvent.ACTION_UP) {
                                onKeyPreviewDismiss();
                            }
                            return false;
                        }
                    });
                }
            }
        }
    }

    /**
     * Fills the six right-hand column rows for landscape from KeyItem.wideRightRows. Labels are
     * used as given, with no KR second line and no Caps upper-casing. Keys marked not visible are
     * set INVISIBLE, so they still hold their slot in the row.
     */
    public final void populateWideRightKeys() {
        List<LinearLayout> rows = new ArrayList<>();
        rows.add(inflatedView.findViewById(R.id.right_line1));
        rows.add(inflatedView.findViewById(R.id.right_line2));
        rows.add(inflatedView.findViewById(R.id.right_line3));
        rows.add(inflatedView.findViewById(R.id.right_line4));
        rows.add(inflatedView.findViewById(R.id.right_line5));
        rows.add(inflatedView.findViewById(R.id.right_line6));
        float marginUnit = dpToPx(getContext(), 3);
        dpToPx(getContext(), 2);
        float keyHeightPx = dpToPx(getContext(), 28);
        for (int i = 0; i < rows.size(); i++) {
            LinearLayout rowLayout = rows.get(i);
            if (rowLayout != null) {
                rowLayout.removeAllViews();
                List<KeyItem> row = KeyItem.wideRightRows.get(i);
                for (KeyItem key : row) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            0, (int) keyHeightPx, key.weight
                    );
                    params.setMarginStart((int) (key.margin * marginUnit));
                    RTextView button = new RTextView(getContext());
                    button.setText(key.label);
                    button.setTag(String.valueOf(key.code));
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.textSize);
                    button.setGravity(Gravity.CENTER);
                    if (!key.visible) {
                        button.setVisibility(View.INVISIBLE);
                    }
                    button.getHelper().setTextColorNormal(ContextCompat.getColor(getContext(), R.color.color_020614));
                    button.getHelper().setTextColorPressed(ContextCompat.getColor(getContext(), R.color.white));
                    button.getHelper().setTextColorSelected(ContextCompat.getColor(getContext(), R.color.white));
                    button.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.white));
                    button.getHelper().setBackgroundColorPressed(ContextCompat.getColor(getContext(), R.color.color_006FFF));
                    button.getHelper().setBackgroundColorSelected(ContextCompat.getColor(getContext(), R.color.color_006FFF));
                    button.getHelper().setCornerRadius(dpToPx(3));
                    rowLayout.addView(button, params);
                    // These keys bypass onKeyTap and go straight to sendComboWithKey, so held
                    // modifiers are pressed together with the tapped key, and a modifier or Caps
                    // code here is sent as a plain key rather than toggled.
                    button.setOnClickListener(v -> onSideKeyClick(v));
                    button.setOnTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            int action = event.getAction();
                            if (action == MotionEvent.ACTION_DOWN) {
                                onKeyPreviewPress((TextView) v, event.getRawX(), event.getRawY());
                            } else if (action == MotionEvent.ACTION_UP) {
                                onKeyPreviewDismiss();
                            }
                            return false;
                        }
                    });
                }
            }

        }
    }

    /**
     * Bridges the wide-page click lambda to onKeyTap.
     */
    private void onWideKeyClick(RTextView button, View view) {
        onKeyTap(view, button);
    }

    // 右侧按键
    public final void populateRightKeys() {
        // Portrait right column, built from KeyItem.rightRows with 4 dp margin units and 36 dp
        // height; within this class only showMoreKeyboard calls it. The containers are not
        // null-checked, and rightRows must not exceed six rows.
        List<LinearLayout> rows = new ArrayList<>();
        rows.add(inflatedView.findViewById(R.id.right_line1));
        rows.add(inflatedView.findViewById(R.id.right_line2));
        rows.add(inflatedView.findViewById(R.id.right_line3));
        rows.add(inflatedView.findViewById(R.id.right_line4));
        rows.add(inflatedView.findViewById(R.id.right_line5));
        rows.add(inflatedView.findViewById(R.id.right_line6));
        float marginUnit = dpToPx(getContext(), 4);
        float keyHeightPx = dpToPx(getContext(), 36);
        for (int i = 0; i < KeyItem.rightRows.size(); i++) {
            LinearLayout rowLayout = rows.get(i);
            rowLayout.removeAllViews();
            List<KeyItem> row = KeyItem.rightRows.get(i);
            for (KeyItem key : row) {
                // 计算按钮宽度和边距
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0, (int) keyHeightPx, key.weight
                );
                params.setMarginStart((int) (key.margin * marginUnit));
                RTextView button = new RTextView(getContext());
                button.setText(key.label);
                button.setTag(String.valueOf(key.code));
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.textSize);

                button.setGravity(Gravity.CENTER);
                if (!key.visible) {
                    button.setVisibility(View.INVISIBLE);
                }

                button.getHelper().setTextColorNormal(ContextCompat.getColor(getContext(), R.color.color_020614));
                button.getHelper().setTextColorPressed(ContextCompat.getColor(getContext(), R.color.white));
                button.getHelper().setTextColorSelected(ContextCompat.getColor(getContext(), R.color.white));
                button.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.white));
                button.getHelper().setBackgroundColorPressed(ContextCompat.getColor(getContext(), R.color.color_006FFF));
                button.getHelper().setBackgroundColorSelected(ContextCompat.getColor(getContext(), R.color.color_006FFF));
                button.getHelper().setCornerRadius(dpToPx(3));
                rowLayout.addView(button, params);
                // Sends the key with any held modifiers through sendComboWithKey, the same as the
                // landscape side column.
                button.setOnClickListener(v -> onRightLineClick(v));
                button.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int action = event.getAction();
                        if (action == MotionEvent.ACTION_DOWN) {
                            onKeyPreviewPress((TextView) v, event.getRawX(), event.getRawY());
                        } else if (action == MotionEvent.ACTION_UP) {
                            onKeyPreviewDismiss();
                        }
                        return false;
                    }
                });
            }
        }
    }

    /**
     * A tag that fails to parse, or a failing send, is printed and swallowed, so the tap has no
     * visible effect.
     */
    private void onRightLineClick(View view) {
        try {
            sendComboWithKey(Integer.parseInt(view.getTag().toString()));
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Landscape side-column handler; it behaves the same as onRightLineClick.
     */
    private void onSideKeyClick(View view) {
        try {
            sendComboWithKey(Integer.parseInt(view.getTag().toString()));
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Hides the main portrait page (INVISIBLE, so it keeps its layout space) and shows the more
     * page, then fills the more page and the right column; if either container is absent, it
     * returns before building anything.
     */
    public final void showMoreKeyboard() {
        View portraitMain = findViewById(R.id.keyboard_port);
        View portraitMore = findViewById(R.id.keyboard_port_more);
        if (portraitMain != null && portraitMore != null) {
            portraitMore.setVisibility(View.VISIBLE);
            portraitMain.setVisibility(View.INVISIBLE);
        } else {
            return;
        }
        populateMoreKeys();
        populateRightKeys();
    }

    /**
     * Builds the portrait more-keys page from KeyItem.moreRows into six more_line containers.
     * Labels come straight from key.label, so the KR second line is not added here, while Caps
     * still upper-cases flagged keys.
     */
    public final void populateMoreKeys() {
        List<LinearLayout> rows = new ArrayList<>();
        rows.add(inflatedView.findViewById(R.id.more_line1));
        rows.add(inflatedView.findViewById(R.id.more_line2));
        rows.add(inflatedView.findViewById(R.id.more_line3));
        rows.add(inflatedView.findViewById(R.id.more_line4));
        rows.add(inflatedView.findViewById(R.id.more_line5));
        rows.add(inflatedView.findViewById(R.id.more_line6));

        float marginUnit = dpToPx(getContext(), 4);
        float keyHeightPx = dpToPx(getContext(), 36);

        for (int i = 0; i < KeyItem.moreRows.size(); i++) {
            LinearLayout rowLayout = rows.get(i);
            rowLayout.removeAllViews();

            List<KeyItem> row = KeyItem.moreRows.get(i);
            for (KeyItem key : row) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0, (int) keyHeightPx, key.weight
                );
                params.setMarginStart((int) (key.margin * marginUnit));
                RTextView button = new RTextView(getContext());
                button.setTag(String.valueOf(key.code));
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.textSize);
                button.setGravity(Gravity.CENTER);

                // 如果是大写键，直接显示大写字母
                if (capsLock && key.isUppercase) {
                    button.setText(key.label.toUpperCase());
                } else {
                    button.setText(key.label);
                }
                button.getHelper().setTextColorNormal(ContextCompat.getColor(getContext(), R.color.color_020614));
                button.getHelper().setTextColorPressed(ContextCompat.getColor(getContext(), R.color.white));
                button.getHelper().setTextColorSelected(ContextCompat.getColor(getContext(), R.color.white));
                button.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.white));
                button.getHelper().setBackgroundColorPressed(ContextCompat.getColor(getContext(), R.color.color_006FFF));
                button.getHelper().setBackgroundColorSelected(ContextCompat.getColor(getContext(), R.color.color_006FFF));
                button.getHelper().setCornerRadius(dpToPx(3));
                rowLayout.addView(button, params);
                switch (key.code) {
                    case 91:
                    case 92: { /* Win image key */
                        button.setTextSize(1.0F);
                        button.setPadding(0, (int) dpToPx(8), 0, 0);
                        button.getHelper().setIconSize((int) dpToPx(24), (int) dpToPx(24));
                        button.getHelper().setIconPressed(ContextCompat.getDrawable(getContext(), R.drawable.ic_key_win_white));
                        button.getHelper().setIconSelected(ContextCompat.getDrawable(getContext(), R.drawable.ic_key_win_white));
                        button.getHelper().setIconNormal(ContextCompat.getDrawable(getContext(), R.drawable.ic_key_win));
                        button.getHelper().setTextColorNormal(ContextCompat.getColor(getContext(), R.color.transparent));
                        button.getHelper().setTextColorPressed(ContextCompat.getColor(getContext(), R.color.transparent));
                        button.getHelper().setTextColorSelected(ContextCompat.getColor(getContext(), R.color.transparent));
                        break;
                    }
                    case 93: { /* App image key */
                        button.setTextSize(1.0F);
                        button.setPadding(0, (int) dpToPx(8), 0, 0);
                        button.getHelper().setIconSize((int) dpToPx(24), (int) dpToPx(24));
                        button.getHelper().setIconPressed(ContextCompat.getDrawable(getContext(), R.drawable.ic_key_app_white));
                        button.getHelper().setIconSelected(ContextCompat.getDrawable(getContext(), R.drawable.ic_key_app_white));
                        button.getHelper().setIconNormal(ContextCompat.getDrawable(getContext(), R.drawable.ic_key_app));
                        button.getHelper().setTextColorNormal(ContextCompat.getColor(getContext(), R.color.transparent));
                        button.getHelper().setTextColorPressed(ContextCompat.getColor(getContext(), R.color.transparent));
                        button.getHelper().setTextColorSelected(ContextCompat.getColor(getContext(), R.color.transparent));
                        break;
                    }
                    // On this page the -1000 key shows the back string; tapping it flips
                    // moreKeysShown again, and refreshLayout returns to the main page.
                    case -1000: { /* moreFlag */
                        button.setText(R.string.back);
                        button.setTextColor(Color.parseColor("#FFFFFF"));
                        button.getHelper().setBackgroundColorNormal(Color.parseColor("#2D568B"));
                        break;
                    }
                }

                // Clicks go through onKeyTap, as on the main portrait page.
                button.setOnClickListener(v -> onMoreKeyClick(button, v));

                button.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int action = event.getAction();
                        if (action == MotionEvent.ACTION_DOWN) {
                            onKeyPreviewPress((TextView) v, event.getRawX(), event.getRawY());
                        } else if (action == MotionEvent.ACTION_UP) {
                            onKeyPreviewDismiss();
                        }
                        return false;
                    }
                });
            }
        }
    }

    private void onMoreKeyClick(RTextView button, View view) {
        onKeyTap(view, button);
    }

    /**
     * Builds the shortcut grid: a new adapter loaded with every menu item from
     * EditMenuItemFactory, a footer that opens the add dialog, and tap and long-press handlers. It
     * reads landscape for the column count, so initView must set that first.
     */
    public final void setupShortcutList() {
        shortcutAdapter = new ShortcutKeyAdapter();
        if (landscape) {
            userKeyRecycler.setLayoutManager(new GridLayoutManager(activity, 8));
        } else {
            userKeyRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
        }
        userKeyRecycler.setAdapter(shortcutAdapter);
        // The footer opens AddShortcutKeyBoardDialog with false and !landscape; a saved shortcut
        // comes back through the event observed in registerEventListeners and is appended by
        // onShortcutAdded.
        View footView = View.inflate(getContext(), R.layout.item_shortcut_key_foot, null);
        footView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AddShortcutKeyBoardDialog.show(getContext(), false, !landscape);
            }
        });
        menuManager = new EditMenuItemFactory(getContext(), false);
        List<EditMenuItem> itemList = menuManager.getAllMenuItems();
        shortcutAdapter.setNewData(itemList);
        shortcutAdapter.setFooterViewAsFlow(true);
        shortcutAdapter.addFooterView(footView);
        shortcutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Footer positions lie past the end of the data list, so taps on the add cell are
                // ignored here.
                if (shortcutAdapter.getData().size() <= position) return;
                EditMenuItem item = shortcutAdapter.getData().get(position);
                // Items with key events send them all as one chord. Items without key events act
                // only when editMenuId is 9 or 10, each sending a fixed key code, and any other
                // item does nothing.
                int[] keyEvents = item.keyEvents;
                if (!ArrayUtils.isEmpty(keyEvents)) {
                    List<LdMessage.KeyEvent> list = new ArrayList<>();
                    for (int keyEvent : keyEvents) {
                        list.add(LdMessage.KeyEvent.forNumber(Integer.valueOf(keyEvent)));
                    }
                    KeyEventSender.sendKeys(targetPackage, targetId, list, 0, 0, 0);
                    // The null send follows the chord, the same pattern every send in this class
                    // ends with.
                    KeyEventSender.sendKeys(targetPackage, targetId, null, 0, 0, 0);
                } else if (FileUtils.isSameString(item.editMenuId, "9")) {
                    KeyEventSender.sendKeyCode(targetPackage, targetId, 903002);
                } else if (FileUtils.isSameString(item.editMenuId, "10")) {
                    KeyEventSender.sendKeyCode(targetPackage, targetId, 903003);
                }
            }
        });
        // Long presses are handled by onShortcutItemLongClick, which decides whether a delete
        // dialog opens.
        shortcutAdapter.setOnItemLongClickListener((adapter, view, position) -> onShortcutItemLongClick(adapter, view, position));
    }

    /**
     * Inflates the layout, looks up every part, hides both panels and wires the tab buttons. Order
     * matters: combinationDescView must exist before updateCombinationDescColor, and landscape
     * must be set before setupShortcutList reads it.
     */
    public final void initView(Context context) {
        // View.inflate returns the root when one is passed, so inflatedView is this view and both
        // lookups search the same tree.
        inflatedView = View.inflate(context, R.layout.windows_input_key, this);
        inflatedView.findViewById(R.id.closeView).setOnClickListener(this);
        rootLayout = inflatedView.findViewById(R.id.ll_root);
        userKeyRecycler = inflatedView.findViewById(R.id.rcy_user_key);
        shortcutButton = inflatedView.findViewById(R.id.shortcutView);
        shortcutButton.setOnClickListener(this);
        userKeyRecycler.setVisibility(View.GONE);//默认隐藏
        inputMethodButton = inflatedView.findViewById(R.id.inputMethodView);
        inputMethodButton.setOnClickListener(this);
        keyboardContainer = inflatedView.findViewById(R.id.keyboard_content_container);
        keyboardButton = inflatedView.findViewById(R.id.keyboardView);
        keyboardButton.setOnClickListener(this);
        keyboardContainer.setVisibility(View.GONE); //默认隐藏
        keyboardTipView = inflatedView.findViewById(R.id.keyboardTipView);
        // Stored in pixels so onKeyPreviewPress can restore the layout's size exactly after a long
        // label shrank the bubble text.
        keyboardTipTextSizePx = keyboardTipView.getTextSize();
        combinationKeyLayout = inflatedView.findViewById(R.id.ll_combination_key);
        combinationDescView = inflatedView.findViewById(R.id.tv_combination_des);
        updateCombinationDescColor();
        landscape = ScreenUtils.getScreenWidth(getContext()) > ScreenUtils.getScreenHeight(getContext());
        setupShortcutList();
        registerEventListeners();
    }

    /**
     * Only the virtual keyboard and shortcut states count; STATE_INPUT_METHOD and STATE_HIDDEN
     * return false.
     */
    public boolean isPanelShowing() {
        return panelState == STATE_KEYBOARD || panelState == STATE_SHORTCUT;
    }

    /**
     * Reports View visibility, which can differ from isPanelShowing: showInputPanel makes the view
     * visible in input-method mode too.
     */
    public boolean isVisibleState() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Tab bar and close handling. The keyboard and shortcut tabs set panelState before
     * refreshVisibility reads it, and listener callbacks are posted so they run after this click
     * returns.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.inputMethodView) {
            // closeKeyboard sets STATE_HIDDEN and hides the panel before the soft input is
            // requested, so panelState does not become STATE_INPUT_METHOD here.
            if (panelState != STATE_INPUT_METHOD) {
                closeKeyboard();
                InputMethodUtils.showSoftInput(editText);
            }
        } else if (id == R.id.keyboardView) {
            panelState = STATE_KEYBOARD;
            InputMethodUtils.hideSoftInput(editText);
            refreshVisibility();
            if (inputKeyListener != null) post(() -> notifyKeyboardPanelShown());
        } else if (id == R.id.shortcutView) {
            panelState = STATE_SHORTCUT;
            InputMethodUtils.hideSoftInput(editText);
            refreshVisibility();
            if (inputKeyListener != null) post(() -> notifyShortcutPanelShown());
        } else if (id == R.id.closeView) {
            // Closing hides the soft input and the panel; the hidden branch of refreshVisibility
            // also sends the null key event when a target is set.
            panelState = STATE_HIDDEN;
            InputMethodUtils.hideSoftInput(editText);
            closeKeyboard();
            if (inputKeyListener != null) {
                inputKeyListener.onClose();
            }
        }
    }

    // 供外部设置CAPS状态
    public void setIsCapsLock(boolean isCapsLock) {
        // Rebuilds only when the value changes; it neither sends a key nor calls
        // onCapsLockChanged, unlike the on-screen Caps key.
        boolean oldCapsLock = this.capsLock;
        this.capsLock = isCapsLock;
        if (oldCapsLock != isCapsLock) {
            refreshLayout();
        }
    }

    // 设置监听器
    public void setOnInputKeyListener(InputKeyListener listener) {
        // Holds a single listener, and a new one replaces the old.
        this.inputKeyListener = listener;
    }

    // 通知回调方法
    private void notifyCapsLockChanged() {
        // Reports capsLock as it is when the posted runnable runs, not when it was posted.
        if (inputKeyListener != null) {
            inputKeyListener.onCapsLockChanged(capsLock);
        }
    }

    private void notifyShortcutPanelShown() {
        if (inputKeyListener != null) {
            inputKeyListener.onShortcutPanelShown();
        }
    }

    private void notifyKeyboardPanelShown() {
        if (inputKeyListener != null) {
            inputKeyListener.onKeyboardPanelShown();
        }
    }

    public void setViewOnClickListener(View.OnClickListener listener) {
        this.viewClickListener = listener;
    }

    /**
     * Dispatches a tap on the main, wide or more page by the code in its tag. Modifier codes
     * toggle a held state instead of sending; tapping a held modifier again sends all held
     * modifiers together and clears the selection. Caps flips capsLock, rebuilds, posts the
     * listener call and sends code 20; -1000 flips the portrait page; any other code is sent with
     * the held modifiers.
     */
    public final void onKeyTap(View view, TextView keyButton) {
        try {
            int keyCode = Integer.parseInt(view.getTag().toString());
            switch (keyCode) {
                case 91:
                case 92:
                case 160:
                case 161:
                case 162:
                case 163:
                case 164:
                case 165: { /* 组合键：Win / Shift / Ctrl / Alt */
                    toggleComboKey(keyButton, keyCode);
                    if (!keyButton.isSelected()) sendSelectedCombo();
                    break;
                }
                case 20: { /* Caps Lock key */
                    capsLock = !capsLock;
                    refreshLayout();
                    post(() -> {
                        notifyCapsLockChanged();
                    });
                    // Caps is forwarded after the rebuild through sendComboWithKey, so any held
                    // modifiers go with it.
                    sendComboWithKey(keyCode);
                    break;
                }
                case -1000: { /* 更多 */
                    moreKeysShown = !moreKeysShown;
                    refreshLayout();
                    break;
                }
                default: {
                    sendComboWithKey(keyCode);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the button's selected look; a newly selected modifier is appended to selectedViews and
     * selectedKeys, and the description is redrawn. A deselect leaves both collections unchanged,
     * and onKeyTap follows it with sendSelectedCombo, which clears them.
     */
    public final void toggleComboKey(TextView button, int keyCode) {
        button.setSelected(!button.isSelected());
        if (button.isSelected()) {
            selectedViews.add(button);
            selectedKeys.put(keyCode, true);
        }
        updateComboDescription();
    }

    /**
     * Collects every held code as a KeyEvent into a set, sends it as one list, sends null and then
     * clears the selection. With nothing held it returns early and clears nothing. The HashSet
     * means the list order is not tap order.
     */
    public final void sendSelectedCombo() {
        Set<LdMessage.KeyEvent> comboEvents = new HashSet<>();
        for (Map.Entry<Integer, Boolean> entry : selectedKeys.entrySet()) {
            LdMessage.KeyEvent keyEvent = LdMessage.KeyEvent.forNumber(entry.getKey());
            if (entry.getValue()) {
                comboEvents.add(keyEvent);
            }
        }
        if (comboEvents.isEmpty()) return;
        KeyEventSender.sendKeys(targetPackage, this.targetId, new ArrayList<>(comboEvents), 0, 0, 0);
        KeyEventSender.sendKeys(targetPackage, targetId, null, 0, 0, 0);
        clearSelection();
    }

    /**
     * Resets every modifier button and both collections, then empties the description and switches
     * it to its empty-state background. refreshVisibility calls this on every panel change, so
     * held modifiers do not survive switching tabs.
     */
    public final void clearSelection() {
        for (int i = 0; i < selectedViews.size(); i++) {
            selectedViews.get(i).setSelected(false);
        }
        selectedViews.clear();
        selectedKeys.clear();
        combinationDescView.setText("");
        updateCombinationDescColor();
    }

    /**
     * Presses held modifiers one at a time by re-sending the growing set, then sends the full set
     * with keyCode, a null send, and clears. Example: with 162 then 160 held and key 65, the sends
     * are {162}, {162,160}, {162,160,65} in HashSet order, then null. With nothing held, only
     * {keyCode} and null are sent.
     */
    public final void sendComboWithKey(int keyCode) {
        Set<LdMessage.KeyEvent> comboEvents = new HashSet<LdMessage.KeyEvent>();
        for (Map.Entry<Integer, Boolean> entry : selectedKeys.entrySet()) {
            LdMessage.KeyEvent keyEvent = LdMessage.KeyEvent.forNumber(entry.getKey());
            if (entry.getValue()) {
                comboEvents.add(keyEvent);
                KeyEventSender.sendKeys(targetPackage, this.targetId, new ArrayList<>(comboEvents), 0, 0, 0);
            }
        }
        comboEvents.add(LdMessage.KeyEvent.forNumber(keyCode));
        KeyEventSender.sendKeys(targetPackage, this.targetId, new ArrayList<>(comboEvents), 0, 0, 0);
        KeyEventSender.sendKeys(targetPackage, targetId, null, 0, 0, 0);
        clearSelection();
    }

    /**
     * Joins the held buttons' labels in tap order with a plus sign between them, keeping only the
     * first line of two-line labels; labels X and a (with its second line) give X + a.
     */
    public final void updateComboDescription() {
        StringBuilder desc = new StringBuilder();
        for (int i = 0; i < selectedViews.size(); i++) {
            String str = selectedViews.get(i).getText().toString();
            if (str.contains("\n")) {
                str = str.substring(0, str.indexOf("\n"));
            }
            desc.append(str);
            if (i != selectedViews.size() - 1) {
                desc.append(" + ");
            }
        }
        combinationDescView.setText(desc);
        updateCombinationDescColor();
    }

    /**
     * Uses one background colour when the description is empty and another when it has text; it is
     * called after every change to that text.
     */
    public final void updateCombinationDescColor(){
        if (combinationDescView.getText().length() == 0){
            combinationDescView.getHelper().setBackgroundColorNormal(getContext().getResources().getColor(R.color.color_4DE3E3E3));
        }else {
            combinationDescView.getHelper().setBackgroundColorNormal(getContext().getResources().getColor(R.color.color_E3E3E3));
        }
    }

    /**
     * Appends the saved item to the grid without reloading from menuManager.
     */
    private void onShortcutAdded(EditMenuItem item) {
        shortcutAdapter.addData(item);
    }

    /**
     * Ignores the deleted item itself and reloads the whole list from menuManager, so the grid
     * shows whatever the factory now returns.
     */
    private void onShortcutDeleted(EditMenuItem item) {
        shortcutAdapter.setNewData(menuManager.getAllMenuItems());
    }

    /**
     * Subscribes to the save and delete shortcut events with the hosting activity as owner; the
     * cast throws ClassCastException unless this view was created with an AppCompatActivity
     * context.
     */
    public final void registerEventListeners() {
        EventDefineOfShortcutKeyUpDataEvent
                .saveCustomShortcutKey()
                .observe((AppCompatActivity) getContext(),this::onShortcutAdded);
        EventDefineOfShortcutKeyUpDataEvent
                .deleteCustomShortcutKey()
                .observe((AppCompatActivity) getContext(),this::onShortcutDeleted);
    }

    /**
     * Only items with shortCutType 1 open the delete dialog, anchored to the pressed cell.
     * Returning true consumes every long press, including ones on items that open no dialog.
     */
    private boolean onShortcutItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        EditMenuItem item = shortcutAdapter.getData().get(position);
        if (item.shortCutType == 1) {
            DeleteShortCutKeyDialog.showAt(getContext(), view, item);
        }
        return true;
    }

    /**
     * Sets STATE_HIDDEN and lets refreshVisibility clear the selection and hide both panels and
     * the view.
     */
    public void closeKeyboard() {
        panelState = STATE_HIDDEN;
        refreshVisibility();
    }

    /**
     * Applies panelState. The keyboard and shortcut states anchor the view to its parent's bottom
     * edge at the parent's measured height minus its own, e.g. 2000 - 600 = 1400, then show the
     * matching panel. Other states hide both panels and set the view INVISIBLE, so it keeps its
     * size. The parent must be a View, and both must have been measured for the position to be
     * right.
     */
    public void refreshVisibility() {
        clearSelection();
        if (panelState == STATE_KEYBOARD) {
            setY(((View) this.getParent()).getMeasuredHeight() - getMeasuredHeight());
            setVisibility(View.VISIBLE);
            switchPanel(true);
        } else if (panelState == STATE_SHORTCUT) {
            setY(((View) this.getParent()).getMeasuredHeight() - getMeasuredHeight());
            setVisibility(View.VISIBLE);
            switchPanel(false);
        } else {
            // The null send happens only when a target is set, so hiding before showInputPanel
            // sends nothing.
            if (targetPackage != null) {
                KeyEventSender.sendKeys(targetPackage, targetId, null, 0, 0, 0);
            }
            userKeyRecycler.setVisibility(View.GONE);
            keyboardContainer.setVisibility(View.GONE);
            setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Maps the editor's search action to a tap on the shortcut tab; other actions are ignored.
     */
    public void onEditorAction(int actionId) {
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            onClick(shortcutButton);
        }
    }

    /**
     * Floating bubble that repeats the pressed key's label just above the key.
     */
    public TextView keyboardTipView;
    private float keyboardTipTextSizePx;

    /**
     * Labels longer than four characters drop to 10 sp, and a KR two-line label such as k,
     * newline, jamo counts as three. Position is in this view's coordinates: a key at screen
     * 300,1500 that is 80 wide, the view at 0,1200 and a 100 by 60 bubble give centre 340, x 290,
     * top 300 and y 230, which is 10 px above the key.
     */
    public final void onKeyPreviewPress(TextView key, float rawX, float rawY) {
        if (key.getText().length() > 4) {
            keyboardTipView.setTextSize(10);
        } else {
            keyboardTipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyboardTipTextSizePx);
        }
        keyboardTipView.setText(key.getText());
        int[] keyPos = new int[2];
        key.getLocationOnScreen(keyPos);
        int[] rootPos = new int[2];
        this.getLocationOnScreen(rootPos);
        int centerX = keyPos[0] - rootPos[0] + key.getWidth() / 2;
        int topY = keyPos[1] - rootPos[1];
        int x = centerX - keyboardTipView.getWidth() / 2;
        int y = topY - keyboardTipView.getHeight() - 10;
        keyboardTipView.setX(x);
        keyboardTipView.setY(y);
        keyboardTipView.setVisibility(View.VISIBLE);
    }

    /**
     * Each key's ACTION_UP calls this; INVISIBLE keeps the bubble's layout slot.
     */
    public final void onKeyPreviewDismiss() {
        keyboardTipView.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows either the key area with the combination row or the shortcut grid, and paints the
     * active tab with a highlight colour and the other two white.
     */
    public final void switchPanel(boolean useKeyboard) {
        if (useKeyboard) {
            userKeyRecycler.setVisibility(View.GONE);
            keyboardContainer.setVisibility(View.VISIBLE);
            combinationKeyLayout.setVisibility(View.VISIBLE);
            shortcutButton.getHelper().setBackgroundColorNormal(Color.parseColor("#FFFFFF"));
            inputMethodButton.getHelper().setBackgroundColorNormal(Color.parseColor("#FFFFFF"));
            keyboardButton.getHelper().setBackgroundColorNormal(Color.parseColor("#00F0FF"));
        } else {
            shortcutButton.getHelper().setBackgroundColorNormal(Color.parseColor("#00F0FF"));
            keyboardButton.getHelper().setBackgroundColorNormal(Color.parseColor("#FFFFFF"));
            inputMethodButton.getHelper().setBackgroundColorNormal(Color.parseColor("#FFFFFF"));
            userKeyRecycler.setVisibility(View.VISIBLE);
            keyboardContainer.setVisibility(View.GONE);
            combinationKeyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the target and editor, rebuilds the keys, then positions and shows the view for the
     * requested state. Input-method mode lifts the view by offsetY and hides the combination row;
     * the keyboard and shortcut modes anchor it to the bottom and switch panels without clearing
     * the selection. Any other state value still makes the view visible and is stored.
     */
    public void showInputPanel(Activity activity, String targetPackage, int targetId, EditText editText, int offsetY, int panelState) {
        this.editText = editText;
        this.activity = activity;
        this.targetPackage = targetPackage;
        this.offsetY = offsetY;
        this.targetId = targetId;
        refreshLayout();
        if (panelState == STATE_INPUT_METHOD) {
            // 如果当前是其他面板模式，先切换到系统输入法状态
            if (this.panelState == STATE_KEYBOARD || this.panelState == STATE_SHORTCUT) {
                closeKeyboard();
            }
            // The input-method tab is highlighted here because switchPanel only sets the other
            // two; if closeKeyboard ran above, both panels are already GONE.
            inputMethodButton.getHelper().setBackgroundColorNormal(Color.parseColor("#00F0FF"));
            shortcutButton.getHelper().setBackgroundColorNormal(Color.parseColor("#FFFFFF"));
            keyboardButton.getHelper().setBackgroundColorNormal(Color.parseColor("#FFFFFF"));
            combinationKeyLayout.setVisibility(View.GONE);
            // 显示到输入框的正上方
            setY(((View) this.getParent()).getMeasuredHeight() - getMeasuredHeight() - offsetY);
        } else if (panelState == STATE_KEYBOARD) {
            // 虚拟键盘模式
            setY(((View) this.getParent()).getMeasuredHeight() - getMeasuredHeight());
            switchPanel(true);
            if (inputKeyListener != null) {
                post(() -> {
                    notifyKeyboardPanelShown();
                });
            }
        } else if (panelState == STATE_SHORTCUT) {
            setY(((View) this.getParent()).getMeasuredHeight() - getMeasuredHeight());
            switchPanel(false);
            if (inputKeyListener != null) {
                post(() -> {
                    notifyShortcutPanelShown();
                });
            }
        }
        // Applied even when closeKeyboard has just set INVISIBLE, so input-method mode shows the
        // view with neither panel open.
        setVisibility(View.VISIBLE);
        // Written last so the comparisons above see the previous state rather than the requested
        // one.
        this.panelState = panelState;
    }

    /**
     * When LocaleUtils.getCountry() returns KR, each lower-case letter a to z gets a Hangul jamo
     * as a second line, e.g. k becomes k, newline, then its jamo; any other label, or any other
     * country, comes back unchanged. That newline is why updateComboDescription keeps only the
     * first line.
     */
    public final String getKeyLabel(KeyItem key) {
        if (LocaleUtils.getCountry().equals("KR")) {
            String result = key.label;
            switch (key.label) {
                case "a": {
                    result = "a\nㅁ";
                    break;
                }
                case "b": {
                    result = "b\nㅠ";
                    break;
                }
                case "c": {
                    result = "c\nㅊ";
                    break;
                }
                case "d": {
                    result = "d\nㅇ";
                    break;
                }
                case "e": {
                    result = "e\nㄷ";
                    break;
                }
                case "f": {
                    result = "f\nㄹ";
                    break;
                }
                case "g": {
                    result = "g\nㅎ";
                    break;
                }
                case "h": {
                    result = "h\nㅗ";
                    break;
                }
                case "i": {
                    result = "i\nㅑ";
                    break;
                }
                case "j": {
                    result = "j\nㅓ";
                    break;
                }
                case "k": {
                    result = "k\nㅏ";
                    break;
                }
                case "l": {
                    result = "l\nㅣ";
                    break;
                }
                case "m": {
                    result = "m\nㅡ";
                    break;
                }
                case "n": {
                    result = "n\nㅜ";
                    break;
                }
                case "o": {
                    result = "o\nㅐ";
                    break;
                }
                case "p": {
                    result = "p\nㅔ";
                    break;
                }
                case "q": {
                    result = "q\nㅂ";
                    break;
                }
                case "r": {
                    result = "r\nㄱ";
                    break;
                }
                case "s": {
                    result = "s\nㄴ";
                    break;
                }
                case "t": {
                    result = "t\nㅅ";
                    break;
                }
                case "u": {
                    result = "u\nㅕ";
                    break;
                }
                case "v": {
                    result = "v\nㅍ";
                    break;
                }
                case "w": {
                    result = "w\nㅈ";
                    break;
                }
                case "x": {
                    result = "x\nㅌ";
                    break;
                }
                case "y": {
                    result = "y\nㅛ";
                    break;
                }
                case "z": {
                    result = "z\nㅋ";
                    break;
                }
            }
            return result;
        } else {
            return key.label;
        }
    }

    /**
     * Looked up once in initView; switchPanel, refreshVisibility and showInputPanel drive their
     * visibility and the tab colours.
     */
    public View rootLayout;
    public RTextView shortcutButton;
    public RTextView inputMethodButton;
    public View keyboardContainer;
    public RTextView keyboardButton;
    public View combinationKeyLayout;
    public RecyclerView userKeyRecycler;
    public RTextView combinationDescView;

    /**
     * Height of the ll_root content, which is zero until it has been laid out.
     */
    public int getContentHeight() {
        return rootLayout.getHeight();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Rebuilds the key pages for the current orientation and page: the wide page and side column
     * in landscape; otherwise the portrait main page, or the more page with its right column.
     * moreKeysShown is read only in portrait.
     */
    public final void refreshLayout() {
        if (landscape) {
            populateWideLayout();
            populateWideRightKeys();
        } else {
            if (!moreKeysShown) {
                populatePortraitLayout();
            } else {
                showMoreKeyboard();
            }
        }
        // A held modifier stays held: its rebuilt button takes the old one's place.
        for (int i = 0; i < selectedViews.size(); i++) {
            // Tags are key code strings, so the first rebuilt button carrying the held code
            // replaces the old, now detached, reference and gets the selected look. If no rebuilt
            // button has that tag, for example after a page change, the old reference stays in the
            // list.
            View rebuilt = inflatedView.findViewWithTag(selectedViews.get(i).getTag());
            if (rebuilt instanceof TextView) {
                rebuilt.setSelected(true);
                selectedViews.set(i, (TextView) rebuilt);
            }
        }
    }
}
