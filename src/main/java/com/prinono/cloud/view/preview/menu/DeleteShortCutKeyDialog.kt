/*
 * Shows a small popup next to a shortcut tile that removes a user shortcut once it is tapped and
 * confirmed. showAt places the popup relative to an anchor view and shows it. onCreate binds the
 * label and the tap handler. The confirm callback runs deleteShortcut, which deletes the stored
 * entry and posts the delete event that EditMenuDialog observes.
 */
package com.prinono.cloud.view.preview.menu

import android.content.Context
import android.view.View
import app.config3.PopupBuilder
import app.util.DensityUtils2
import app.util.ResourceUtils
import com.ld.playstream.R
import com.ld.playstream.databinding.DialogDeleteShortcutKeyBinding
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.quarevo.modular.eventbus.generated.events.EventDefineOfShortcutKeyUpDataEvent
import ui2.ConfirmDialog

class DeleteShortCutKeyDialog constructor(
    context: Context,
    val editMenuItem: EditMenuItem
) : PositionPopupView(context) {

    companion object {
        @JvmStatic
        fun showAt(context: Context, view: View, editMenuItem: EditMenuItem) {
            // These are the anchor's screen coordinates, shifted right and up by the DensityUtils2
            // values. For example, an anchor at (100, 400) with dp values of 74 and 30 gives
            // offsets of 174 and 370.
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val x = location[0]
            val y = location[1]
            PopupBuilder.Builder(context)
                .isDestroyOnDismiss(true)
                .offsetX(x + DensityUtils2.dp(37f).toInt())
                .offsetY(y - DensityUtils2.dp(15f).toInt())
                .popupPosition(PopupPosition.Top)
                .atView(view)
                .isViewMode(true)
                .hasShadowBg(java.lang.Boolean.FALSE)
                .asCustom(DeleteShortCutKeyDialog(context, editMenuItem)).show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        DialogDeleteShortcutKeyBinding.bind(popupContentView).run {
            // Fall back to the description when the name is empty
            (if (ResourceUtils.isEmpty(editMenuItem.name)) editMenuItem.des else editMenuItem.name).run {
                // Inside run, this is the chosen label, so the confirm message names the shortcut.
                // The popup dismisses itself right after creating the confirm dialog, and deletion
                // happens only in the confirm callback.
                contentLayout.setOnClickListener {
                    ConfirmDialog(context, "是否删除  “$this”  快捷键", "取消", "确定") {

                        // 删除本地的快捷键
                        deleteShortcut()


                    }
                    dismiss()
                }
            }
        }

    }

    fun deleteShortcut() {
        // Storage deletion is requested first. The event then carries the same item to observers
        // such as EditMenuDialog, which match it by editMenuId.
        EditMenuItem.delete(context, "userShortCutKeyList", editMenuItem)
        EventDefineOfShortcutKeyUpDataEvent.deleteCustomShortcutKey().post(editMenuItem)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_delete_shortcut_key
    }
}
