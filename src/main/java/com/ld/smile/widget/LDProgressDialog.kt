/*
 * A loading dialog whose theme, layout and view ids are looked up by name at runtime through
 * LDUtil.getIdentifier. The init block inflates the layout once and keeps the message TextView and
 * the loading image's AnimationDrawable for the dialog's lifetime. showLoading updates the
 * message, starts the animation and then shows the dialog. Stopping the animation is a separate
 * call from dismissSafely, so callers must invoke stopAnimation themselves.
 */
package com.ld.smile.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ld.smile.util.LDUtil

/**
 * 加载框
 */
class LDProgressDialog(context: Context) :
    Dialog(
        context,
        LDUtil.getIdentifier(context, "style", "LD_LoadingDialogTheme")
    ) {

    private val mMessage: TextView
    private val animationDrawable: AnimationDrawable?

    init {
        val rootView: View = LayoutInflater.from(context).inflate(
            LDUtil.getIdentifier(context, "layout", "ld_dialog_loading"), null
        )
        mMessage = rootView.findViewById(
            LDUtil.getIdentifier(context, "id", "ld_base_tv_msg")
        )
        // The loading ImageView's drawable must be an AnimationDrawable; any other drawable makes
        // this cast throw while the dialog is being constructed.
        animationDrawable = (rootView.findViewById<View>(
            LDUtil.getIdentifier(context, "id", "ld_base_iv_loading")
        ) as ImageView).drawable as AnimationDrawable
        setContentView(rootView)
    }

    private fun startAnimation() {
        if (animationDrawable != null && !animationDrawable.isRunning) {
            animationDrawable.start()
        }
    }

    /**
     * Dismisses only when the base context is not a finishing or destroyed Activity; any other
     * context is dismissed directly. The base context is read because the dialog's own context is
     * normally a theme wrapper around the Activity.
     */
    fun dismissSafely() {
        if (this.isShowing) {
            val contextWrapper = this.context as? ContextWrapper
            val base = contextWrapper?.baseContext
            if (base is Activity) {
                if (!base.isFinishing && !base.isDestroyed) {
                    dismiss()
                }
            } else {
                dismiss()
            }
        }
    }

    /**
     * A null msg keeps the previous text and visibility, while a blank one such as "  " hides the
     * label. Any other text is shown and replaces the old message.
     */
    fun showLoading(msg: String?) {
        if (msg != null) {
            mMessage.visibility = if (msg.isNotBlank()) View.VISIBLE else View.GONE
            if (msg.isNotBlank()) {
                mMessage.text = msg
            }
        }
        startAnimation()
        show()
    }

    fun stopAnimation() {
        if (animationDrawable != null && animationDrawable.isRunning) {
            animationDrawable.stop()
        }
    }
}
