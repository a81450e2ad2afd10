/*
 * A full-screen popup that draws keyboard keys as tappable TextViews, lets the user toggle any
 * number of them, shows the chosen combination as text and saves it as a user menu item. onCreate
 * binds the layout and fills the row containers from the KeyItem row lists: three fill methods run
 * in portrait and two in landscape. Every key click flips that view's selected state, adds or
 * removes its KeyItem in selectedItems, and then calls updateSelectedText to rewrite
 * binding.content. Saving runs from the save button through showSaveNameDialog to saveShortcutKey,
 * which reads both selectedItems and binding.content. selectedItems is the state shared by all of
 * these methods, and it keeps keys in the order they were clicked.
 */
package com.prinono.cloud.view.preview.menu

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.prinono.cloud.core.AppConfig
import app.config3.PopupBuilder
import keyboard.KeyItem
import app.util.AppContext
import app.util.DensityUtils2
import app.util.ToastUtils3
import app.window.EditMenuItemFactory
import com.ld.cloud.core.LdMessage.KeyEvent
import com.ld.playstream.R
import com.ld.playstream.databinding.DialogAddShortKeyboardBinding
import com.prinono.cloud.view.dialog.DialogFactory
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.noober.background.drawable.DrawableCreator
import com.quarevo.modular.eventbus.generated.events.EventDefineOfShortcutKeyUpDataEvent

class AddShortcutKeyBoardDialog(context: Context, var isGameMode: Boolean, var isPort: Boolean) :
    FullScreenPopupView(context) {
    private lateinit var binding: DialogAddShortKeyboardBinding
    /**
     * Built once with the constructor's isGameMode; saveShortcutKey passes the current isGameMode
     * again when it saves.
     */
    private val shortcutMenuHelper = EditMenuItemFactory(context,isGameMode)
    private val keyTextColor = Color.parseColor("#020614")
    private val selectedTextColor = Color.parseColor("#FFFFFF")

    private val selectedBackgroundColor = Color.parseColor("#4C70FF")
    /**
     * Holds keys in click order, so the displayed text and the saved code array follow that order.
     * On deselect, remove drops the first element equal to the key.
     */
    private val selectedItems = mutableListOf<KeyItem>()

    companion object {
        @JvmStatic
        fun show(context: Context, isGameMode: Boolean, isPort: Boolean) {
            // Touching outside the popup does not close it, the back button does, and the view is
            // destroyed on dismiss, so each show builds a fresh dialog with an empty selection.
            PopupBuilder
                .Builder(context)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(AddShortcutKeyBoardDialog(context,isGameMode,isPort))
                .show()
        }
    }
    override fun onCreate() {
        super.onCreate()
        // The binding must be set before any populate method runs, because they all read row
        // containers from it.
        binding = DialogAddShortKeyboardBinding.bind(popupImplView)

        // Portrait fills five main rows and right rows 1–5 and 7–11 with 36dp-high keys. Landscape
        // fills six main rows and right rows 1–6 with 28dp-high keys, so rightLine6 is only filled
        // in landscape.
        if (isPort) {
            populateMainKeys1To5()
            populateRightKeys1To5()
            populateRightKeys7To11()
        } else {
            populateMainKeys1To6()
            populateRightKeys1To6()
        }
        // Hides any soft keyboard while the popup is shown.
        KeyboardUtils.hideSoftInput(this)
        // The save button only opens the naming step; nothing is stored until saveShortcutKey
        // runs.
        binding.save.setOnClickListener { v ->
            showSaveNameDialog()
        }
        binding.closeIcon.setOnClickListener { v ->
            dismiss()
        }
    }

    /**
     * Portrait layout of the main block: row i of the layout takes its keys from
     * KeyItem.portraitRows[i].
     */
    private fun populateMainKeys1To5() {
        val rows = listOf(
            binding.line1, binding.line2, binding.line3,
            binding.line4, binding.line5
        )
        val margin = DensityUtils2.dp(context, 3f)
        val corner = DensityUtils2.dp(context, 2f)
        val area = DensityUtils2.dp(context, 36f)

        // Each row reads KeyItem.portraitRows[index], so that list needs at least as many
        // entries as there are rows. removeAllViews keeps a repeated call from adding a second set
        // of keys.
        rows.forEachIndexed { index, row ->
            row.removeAllViews()
            // Keys are added left to right in list order, and each key's width comes from its
            // weight relative to the other weights in the same row.
            KeyItem.portraitRows[index].forEach { key ->
                // entries with code -1000 get no key view
                if (key.code == -1000) {
                    return@forEach
                }
                if (key.code == KeyEvent.LD_SPACE.number) {
                    // This writes to the KeyItem object itself rather than to a copy, so the new
                    // weight stays on that object for any later reader of the list.
                    key.weight = 4.14f
                }
                if (key.code == KeyEvent.LD_ENTER.number) {
                    key.weight = 1.38f
                }
                // A width of 0 with a weight splits the row by weight. The start margin is
                // key.margin units of 3dp, e.g. 2 gives 6dp.
                val lp = LinearLayout.LayoutParams(0, area.toInt(), key.weight).apply {
                    marginStart = (key.margin * margin).toInt()
                }
                TextView(context).apply {
                    setTextColor(keyTextColor)
                    text = key.label
                    // The tag holds the key code as a string, e.g. code 65 gives "65".
                    tag = key.code.toString()
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, key.textSize)
                    gravity = Gravity.CENTER
                    // The drawable switches to the blue fill when the view is selected. The text
                    // colour is changed by hand in the click listener below, so the two stay in
                    // step.
                    background = DrawableCreator.Builder()
                        .setCornersRadius(corner)
                        .setSelectedSolidColor(selectedBackgroundColor, selectedTextColor)
                        .build()
                    // Toggle example: tapping keys A, B and then A again leaves selectedItems as
                    // [B], and the content text is rebuilt after every tap.
                    setOnClickListener { v ->
                        v.isSelected = !v.isSelected
                        if (v.isSelected) {
                            selectedItems.add(key)
                            setTextColor(selectedTextColor)
                        } else {
                            setTextColor(keyTextColor)
                            selectedItems.remove(key)
                        }
                        updateSelectedText()
                    }
                }.also { row.addView(it, lp) }
            }
        }
    }

    /**
     * Right-hand block in portrait, rows 1–5 from KeyItem.rightRows. It skips -1000 entries and
     * overrides the two weights below, like the main portrait block.
     */
    private fun populateRightKeys1To5() {
        val rows = listOf(
            binding.rightLine1, binding.rightLine2, binding.rightLine3,
            binding.rightLine4, binding.rightLine5
        )
        val margin = DensityUtils2.dp(context, 3f)
        val corner = DensityUtils2.dp(context, 2f)
        val area = DensityUtils2.dp(context, 36f)

        rows.forEachIndexed { index, row ->
            row.removeAllViews()
            KeyItem.rightRows[index].forEach { key ->
                // entries with code -1000 get no key view
                if (key.code == -1000) {
                    return@forEach
                }
                if (key.code == KeyEvent.LD_RCONTROL.number) {
                    // Both keys get the same weight, so they take equal widths within their row.
                    key.weight = 1.91f
                }
                if (key.code == KeyEvent.LD_RMENU.number) {
                    key.weight = 1.91f
                }
                val lp = LinearLayout.LayoutParams(0, area.toInt(), key.weight).apply {
                    marginStart = (key.margin * margin).toInt()
                }
                TextView(context).apply {
                    text = key.label
                    tag = key.code.toString()
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, key.textSize)
                    setTextColor(keyTextColor)
                    gravity = Gravity.CENTER
                    // INVISIBLE, unlike GONE, keeps the view's weighted space, so the other keys
                    // in the row stay where the layout puts them. The hidden view also cannot be
                    // tapped.
                    if (!key.visible) {
                        visibility = View.INVISIBLE
                    }
                    background = DrawableCreator.Builder()
                        .setCornersRadius(corner)
                        .setSelectedSolidColor(selectedBackgroundColor, selectedTextColor)
                        .build()
                    setOnClickListener { v ->
                        v.isSelected = !v.isSelected
                        if (v.isSelected) {
                            selectedItems.add(key)
                            setTextColor(selectedTextColor)
                        } else {
                            selectedItems.remove(key)
                            setTextColor(keyTextColor)
                        }
                        updateSelectedText()
                    }
                }.also { row.addView(it, lp) }
            }
        }
    }

    /**
     * Right-hand rows 7–11 in portrait, from KeyItem.moreRows. Unlike the other portrait fills, it
     * neither filters code -1000 nor overrides weights, so every entry gets a view.
     */
    private fun populateRightKeys7To11() {
        val rows = listOf(
            binding.rightLine7, binding.rightLine8, binding.rightLine9,
            binding.rightLine10, binding.rightLine11
        )
        val margin = DensityUtils2.dp(context, 3f)
        val corner = DensityUtils2.dp(context, 2f)
        val area = DensityUtils2.dp(context, 36f)

        rows.forEachIndexed { index, row ->
            row.removeAllViews()
            KeyItem.moreRows[index].forEach { key ->
                val lp = LinearLayout.LayoutParams(0, area.toInt(), key.weight).apply {
                    marginStart = (key.margin * margin).toInt()
                }
                TextView(context).apply {
                    text = key.label
                    tag = key.code.toString()
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, key.textSize)
                    setTextColor(keyTextColor)
                    gravity = Gravity.CENTER
                    if (!key.visible) {
                        visibility = View.INVISIBLE
                    }
                    background = DrawableCreator.Builder()
                        .setCornersRadius(corner)
                        .setSelectedSolidColor(selectedBackgroundColor, selectedTextColor)
                        .build()
                    setOnClickListener { v ->
                        v.isSelected = !v.isSelected
                        if (v.isSelected) {
                            selectedItems.add(key)
                            setTextColor(selectedTextColor)
                        } else {
                            selectedItems.remove(key)
                            setTextColor(keyTextColor)
                        }
                        updateSelectedText()
                    }
                }.also { row.addView(it, lp) }
            }
        }
    }

    /**
     * Landscape main block: six rows from KeyItem.wideRows, with no entry filtering, no weight
     * overrides and no visibility check.
     */
    @SuppressLint("UseCompatLoadingForColorStateLists")
    private fun populateMainKeys1To6() {
        val rows = listOf(
            binding.line1,
            binding.line2,
            binding.line3,
            binding.line4,
            binding.line5,
            binding.line6
        )
        val margin = DensityUtils2.dp(context, 3f)
        val corner = DensityUtils2.dp(context, 2f)
        // Landscape keys are 28dp high, compared with 36dp in portrait.
        val area = DensityUtils2.dp(context, 28f)

        rows.forEachIndexed { index, row ->
            row.removeAllViews()
            KeyItem.wideRows[index].forEach { key ->
                val lp = LinearLayout.LayoutParams(0, area.toInt(), key.weight).apply {
                    marginStart = (key.margin * margin).toInt()
                }
                TextView(context).apply {
                    setTextColor(keyTextColor)
                    text = key.label
                    tag = key.code.toString()
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, key.textSize)
                    gravity = Gravity.CENTER
                    background = DrawableCreator.Builder()
                        .setCornersRadius(corner)
                        .setSelectedSolidColor(selectedBackgroundColor, selectedTextColor)
                        .build()
                    setOnClickListener { v ->
                        v.isSelected = !v.isSelected
                        if (v.isSelected) {
                            selectedItems.add(key)
                            setTextColor(selectedTextColor)
                        } else {
                            setTextColor(keyTextColor)
                            selectedItems.remove(key)
                        }
                        updateSelectedText()
                    }
                }.also { row.addView(it, lp) }
            }
        }
    }

    /**
     * Landscape right block: six rows from KeyItem.wideRightRows. Entries marked not visible keep
     * their space but show nothing.
     */
    private fun populateRightKeys1To6() {
        val rows = listOf(
            binding.rightLine1,
            binding.rightLine2,
            binding.rightLine3,
            binding.rightLine4,
            binding.rightLine5,
            binding.rightLine6
        )
        val margin = DensityUtils2.dp(context, 3f)
        val corner = DensityUtils2.dp(context, 2f)
        val area = DensityUtils2.dp(context, 28f)

        rows.forEachIndexed { index, row ->
            row.removeAllViews()
            KeyItem.wideRightRows[index].forEach { key ->
                val lp = LinearLayout.LayoutParams(0, area.toInt(), key.weight).apply {
                    marginStart = (key.margin * margin).toInt()
                }
                TextView(context).apply {
                    text = key.label
                    tag = key.code.toString()
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, key.textSize)
                    setTextColor(keyTextColor)
                    gravity = Gravity.CENTER
                    if (!key.visible) {
                        visibility = View.INVISIBLE
                    }
                    background = DrawableCreator.Builder()
                        .setCornersRadius(corner)
                        .setSelectedSolidColor(selectedBackgroundColor, selectedTextColor)
                        .build()
                    setOnClickListener { v ->
                        v.isSelected = !v.isSelected
                        if (v.isSelected) {
                            selectedItems.add(key)
                            setTextColor(selectedTextColor)
                        } else {
                            selectedItems.remove(key)
                            setTextColor(keyTextColor)
                        }
                        updateSelectedText()
                    }
                }.also { row.addView(it, lp) }
            }
        }
    }

    /**
     * Builds a code array that matches selectedItems in size and order, stores it through
     * shortcutMenuHelper, announces it and closes the popup.
     */
    private fun saveShortcutKey(title: String) {
        val keyArray = IntArray(selectedItems.size)
        selectedItems.forEachIndexed { index, item ->
            var keyCode = item.code
            // left/right modifier codes are stored as the generic modifier
            when (keyCode) {
                // Example: a selected item with code 161 is stored as 16, and 164 is stored as 18.
                // Codes outside 160–165 pass through unchanged.
                160, 161 -> keyCode = 16
                162, 163 -> keyCode = 17
                164, 165 -> keyCode = 18
                else -> {}
            }
            keyArray[index] = keyCode
        }
        // The description text is whatever updateSelectedText last wrote into binding.content, so
        // it matches the saved keys.
        val saveMenuItem = shortcutMenuHelper.createMenuItem(
            EditMenuItem.createRandomId(),
            title,
            binding.content.text.toString(),
            keyArray,
            1
        )
        // The item is saved first and then posted on the event bus, so listeners receive the same
        // object that was stored.
        shortcutMenuHelper.saveUserMenuItem(isGameMode, saveMenuItem)
        EventDefineOfShortcutKeyUpDataEvent.saveCustomShortcutKey().post(saveMenuItem)
        // The toast uses a string resource when AppConfig.isOverseas() is true and a fixed literal
        // otherwise.
        if (AppConfig.isOverseas()) {
            ToastUtils3.show(AppContext.appContext.getString(R.string.save_success))
        } else ToastUtils3.show("保存快捷键成功")
        // Closes this popup once saving is done; with isDestroyOnDismiss set, the selection is
        // dropped with it.
        dismiss()
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_add_short_keyboard
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun showSaveNameDialog() {
        // With nothing selected it returns without saving. Only the non-overseas build shows a
        // hint, so the overseas build returns silently.
        if (selectedItems.isEmpty()) {
            if (!AppConfig.isOverseas()) ToastUtils3.show("请选择快捷键")
            return
        }
        DialogFactory.showShortcutNameInputDialog(
            context,
            object : DialogFactory.DialogListener() {
                // Cancelling the name dialog still saves the shortcut, with an empty title, before
                // the listener's default cancel handling runs.
                override fun onCancel() {
                    saveShortcutKey("")
                    super.onCancel()
                }

                // A confirmed name becomes the title. The name dialog is dismissed after
                // saveShortcutKey, which has already dismissed this popup.
                override fun onInputConfirm(view: BasePopupView?, text: String) {
                    super.onInputConfirm(view, text)
                    saveShortcutKey(text)
                    view!!.dismiss()
                }
            }
        )
    }

    /**
     * Rebuilds the readable combination from selectedItems in click order and joins labels with "
     * + ", e.g. three keys give "X + Y + Z". An empty list leaves the content blank.
     */
    fun updateSelectedText() {
        val sb = StringBuilder()
        selectedItems.forEachIndexed { index, item ->
            val keyCode = item.code
            var label = item.label
            // For codes in 48..57, 219..222 or 186..191, only the part of the label after the
            // first newline is kept, so "A\nB" becomes "B". A label without a newline is used
            // whole. For all other codes the newlines are removed, so "A\nB" becomes "AB".
            label = if (keyCode in 48..57 || keyCode in 219..222 || keyCode in 186..191) {
                val startIndex = label.indexOf("\n")
                if (startIndex != -1) {
                    var values: String? = label.substring(startIndex + 1)
                    if (startIndex + 1 > label.length) {
                        values = item.label
                    }
                    values!!
                } else label
            } else label.replace("\n", "")
            sb.append(label)
            // 添加分隔符"+"（除了最后一个元素后不加）
            if (index != selectedItems.size - 1) {
                sb.append(" + ")
            }
        }
        // This text is both the on-screen preview and the description that saveShortcutKey stores.
        binding.content.text = sb
    }

}
