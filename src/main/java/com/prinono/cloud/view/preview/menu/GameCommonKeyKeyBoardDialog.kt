/*
 * Shows a full-screen key picker that builds a custom shortcut from keys the user taps. Six left
 * rows of keys come from KeyItem.wideRows, and six right rows come from either the mouse or
 * non-mouse right-hand set. Every key view toggles its own selected state and adds itself to or
 * removes itself from one shared list, and the content text is rebuilt after each toggle. Saving
 * turns that list into key codes, passes them with the shown text to the menu factory, posts one
 * of three events and closes the dialog.
 */
package com.prinono.cloud.view.preview.menu

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.config3.PopupBuilder
import keyboard.KeyItem
import app.util.DensityUtils2
import app.util.ToastUtils3
import app.window.EditMenuItemFactory
import com.ld.playstream.R
import com.ld.playstream.databinding.DialogAddShortKeyboardBinding
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.noober.background.drawable.DrawableCreator
import com.quarevo.modular.eventbus.generated.events.EventDefineOfShortcutKeyUpDataEvent

/**
 * isShowMouse picks which right-hand key set is drawn, and isCallMouseKey and isAdd pick which
 * event carries the save result.
 */
class GameCommonKeyKeyBoardDialog(context: Context, val isShowMouse: Boolean, val isAdd: Boolean, val isCallMouseKey: Boolean) : FullScreenPopupView(context) {
    companion object {
        @JvmStatic
        fun show(context: Context, showMouse: Boolean,addMode: Boolean,callMouseKey: Boolean) {
            // Each call builds a new dialog, which is destroyed on dismiss, so every opening
            // starts with no keys selected. Back closes it, but a touch outside does not.
            PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(
                    GameCommonKeyKeyBoardDialog(context, showMouse,addMode,callMouseKey)
                ).show()
        }
    }



    lateinit var binding: DialogAddShortKeyboardBinding
    private val menuHelper = EditMenuItemFactory(context,true)
    private val textColor = Color.parseColor("#020614")
    private val selectedTextColor = Color.parseColor("#FFFFFF")
    private val selectedColor = Color.parseColor("#4C70FF")
    /**
     * Holds the keys in the order they were tapped and is shared by both grids. A key is added
     * when its view becomes selected and removed when it is deselected, so each selected view has
     * one entry here.
     */
    private val selectedItems = mutableListOf<KeyItem>()

    override fun getImplLayoutId() = R.layout.dialog_add_short_keyboard

    override fun onCreate() {
        super.onCreate()
        // The binding must be set before the two bind calls, since both read their row layouts
        // from it.
        binding = DialogAddShortKeyboardBinding.bind(popupImplView)
        bindLeftLines()
        bindRightLines()
        KeyboardUtils.hideSoftInput(this)
        binding.apply {
            // Saving from this button always uses an empty name. The typed or shown text still
            // goes through binding.content.
            save.setOnClickListener { saveWithEmptyName() }
            closeIcon.setOnClickListener { dismiss() }
        }
    }


    fun saveWithEmptyName() {
        saveMenuItem("")
    }


    @SuppressLint("UseCompatLoadingForColorStateLists")
    fun bindLeftLines() {
        val lines = arrayListOf<LinearLayout>()
        lines.add(binding.line1)
        lines.add(binding.line2)
        lines.add(binding.line3)
        lines.add(binding.line4)
        lines.add(binding.line5)
        lines.add(binding.line6)
        // key.margin counts units of 3 dp, so a margin of 2 gives a start margin of 6 dp.
        val innerMarginUnit = DensityUtils2.dp2px(context, 3f)
        val cornerRadius = DensityUtils2.dp2px(context, 2f)
        val viewHeight = DensityUtils2.dp2px(context, 28f)
        // Row i of the layout takes KeyItem.wideRows[i], so leftLines needs at least six rows.
        // Clearing each row first keeps a rebind from adding the keys twice.
        lines.forEachIndexed { index, linearLayout ->
            linearLayout.removeAllViews()
            val lineItems = KeyItem.wideRows[index]
            lineItems.forEach { key ->
                val params =
                    LinearLayout.LayoutParams(
                        0,
                        viewHeight.toInt(),
                        key.weight
                    )
                params.marginStart = (innerMarginUnit * key.margin).toInt()
                val textView = TextView(context)
                textView.apply {
                    setTextColor(textColor)
                    text = key.label
                    // The tag stores the key code as a string, which the view can be read back by.
                    tag = key.code.toString()
                    textSize = key.textSize
                    gravity = Gravity.CENTER
                    val drawable = DrawableCreator.Builder()
                        .setCornersRadius(cornerRadius)
                        .setSelectedSolidColor(selectedColor, selectedTextColor)
                        .build()
                    background = drawable
                    // The selected state drives the selected background from DrawableCreator,
                    // while the text colour is set here by hand to match it.
                    setOnClickListener {
                        it.isSelected = !it.isSelected
                        if (it.isSelected) {
                            selectedItems.add(key)
                            setTextColor(selectedTextColor)
                        } else {
                            setTextColor(textColor)
                            selectedItems.remove(key)
                        }
                        refreshInputText()
                    }
                }
                linearLayout.addView(textView, params)
            }
        }
    }


    fun bindRightLines() {
        val lines = arrayListOf<LinearLayout>()
        lines.add(binding.rightLine1)
        lines.add(binding.rightLine2)
        lines.add(binding.rightLine3)
        lines.add(binding.rightLine4)
        lines.add(binding.rightLine5)
        lines.add(binding.rightLine6)
        val innerMarginUnit = DensityUtils2.dp2px(context, 3f)
        val cornerRadius = DensityUtils2.dp2px(context, 2f)
        val viewHeight = DensityUtils2.dp2px(context, 28f)
        lines.forEachIndexed { index, linearLayout ->
            linearLayout.removeAllViews()
            // Row i takes index i of the chosen right-hand set, so that set needs at least six
            // rows, like the left one.
            val lineItems = if(isShowMouse) {
                KeyItem.wideRightMouseRows[index]
            } else {
                KeyItem.wideRightRows[index]
            }

            lineItems.forEach { key ->
                val params =
                    LinearLayout.LayoutParams(
                        0,
                        viewHeight.toInt(),
                        key.weight
                    )
                params.marginStart = (innerMarginUnit * key.margin).toInt()
                val textView = TextView(context)
                textView.apply {
                    text = key.label
                    tag = key.code.toString()
                    textSize = key.textSize
                    setTextColor(textColor)
                    gravity = Gravity.CENTER
                    // INVISIBLE rather than GONE keeps the key's weighted space, so the keys after
                    // it stay aligned.
                    if (!key.visible) {
                        visibility = View.INVISIBLE
                    }
                    // An iconRes of -1 means the key has no icon. The bounds (3, 0, 13, 13) in dp
                    // give a 10 dp wide, 13 dp tall icon placed at the start of the text.
                    if(key.iconRes != -1){
                        val drawable: Drawable =
                            getResources().getDrawable(key.iconRes)
                        drawable.setBounds(
                            DensityUtils2.dp2px(context, 3f).toInt(),
                            0,
                            DensityUtils2.dp2px(context, 13f).toInt(),
                            DensityUtils2.dp2px(context, 13f)
                                .toInt()
                        )
                        setCompoundDrawables(drawable, null, null, null)
                    }

                    val drawable = DrawableCreator.Builder()
                        .setCornersRadius(cornerRadius)
                        .setSelectedSolidColor(selectedColor, selectedTextColor)
                        .build()
                    background = drawable
                    setOnClickListener {
                        it.isSelected = !it.isSelected
                        if (it.isSelected) {
                            selectedItems.add(key)
                            setTextColor(selectedTextColor)
                        } else {
                            selectedItems.remove(key)
                            setTextColor(textColor)
                        }
                        refreshInputText()
                    }
                }
                linearLayout.addView(textView, params)
            }
        }
    }


    fun saveMenuItem(name: String) {
        // The codes keep the order of selection, so tapping key B and then key A saves B's code
        // first.
        val keyCodes = IntArray(selectedItems.size)
        selectedItems.forEachIndexed { index, key ->
            // Left and right variants of a modifier are saved as the one generic modifier code
            keyCodes[index] =  when (val keyCode = key.code) {
                160, 161
                    -> 16

                162, 163
                    -> 17

                164, 165
                    -> 18

                else
                -> keyCode
            }
        }
        // The name comes from the caller, and the label passed is whatever binding.content shows
        // at save time.
        val saveResult = menuHelper.createMenuItem(
            "",
            name, binding.content.text.toString(), keyCodes, 1
        )

        // If isCallMouseKey is set, it wins over isAdd, and the edit event is posted only when
        // both flags are false.
        if(isCallMouseKey){
            EventDefineOfShortcutKeyUpDataEvent.saveCustomGameCallMouseKey().post(saveResult)
        } else if(isAdd){
            EventDefineOfShortcutKeyUpDataEvent.saveCustomGameShortcutKey().post(saveResult)
        } else {
            EventDefineOfShortcutKeyUpDataEvent.saveCustomGameEditShortcutKey().post(saveResult)
        }

        // The toast and the dismiss happen whatever createMenuItem returned.
        ToastUtils3.show(context.getString(R.string.save_success))
        dismiss()
    }


    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Rebuilds the label from the whole list on every toggle. Each label is cut at its first
     * newline and the labels are joined with " + ", so labels "Q" and "W\nx" give "Q + W". An
     * empty list clears the text.
     */
    fun refreshInputText() {
        val key: StringBuilder = StringBuilder()
        selectedItems.forEachIndexed { index, keyItem ->
            var text = keyItem.label
            if (text.contains("\n")) {
                text = text.substring(0, text.indexOf("\n"))
            }

            key.append(text)
            if (index != selectedItems.size - 1) {
                key.append(" + ")
            }
        }
        binding.content.text = key
    }
}
