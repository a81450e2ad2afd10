/*
 * Extension helpers that read, hide and show the on-screen keyboard through window insets. Height
 * and visibility come from the root insets of the activity's decor view. Fragment versions call
 * requireActivity, so they throw when the fragment has no host activity. Hiding prefers the input
 * method manager on the focused view.
 */
package app.keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

val Activity.softInputHeight: Int
    get() {
        val insets = ViewCompat.getRootWindowInsets(window.decorView)?.getInsets(WindowInsetsCompat.Type.ime())
        // Gives 0 when no root insets are available yet or the keyboard is hidden.
        return insets?.bottom ?: 0
    }

val Fragment.softInputHeight: Int
    get() {
        return requireActivity().softInputHeight
    }


val Activity.hasSoftInput: Boolean
    get() {
        // Gives false when the decor view has no root insets yet.
        return ViewCompat.getRootWindowInsets(window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
    }

val Fragment.hasSoftInput: Boolean
    get() {
        return requireActivity().hasSoftInput
    }

fun Activity.hideSoftInput() {
    val focus = currentFocus
    if (focus != null) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            focus.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    } else {
        // With no focused view there is no window token, so the insets controller is used instead.
        ViewCompat.getWindowInsetsController(window.decorView)?.hide(WindowInsetsCompat.Type.ime())
    }
}

fun EditText.hideSoftInput() {
    ViewCompat.getWindowInsetsController(this)?.hide(WindowInsetsCompat.Type.ime())
}

fun Fragment.hideSoftInput() = requireActivity().hideSoftInput()

internal val View.isSystemInsetsAnimationSupport: Boolean
    get() {
        val controller = ViewCompat.getWindowInsetsController(this)
        // Counts as supported only if a controller exists and its systemBarsBehavior is not 0.
        return controller != null && controller.systemBarsBehavior != 0
    }

internal val Window.isSystemInsetsAnimationSupport
    get() = decorView.isSystemInsetsAnimationSupport


fun EditText.showSoftInput() {
    // The keyboard attaches to the focused view, so focus is requested before it is shown.
    isFocusable = true
    isFocusableInTouchMode = true
    requestFocus()
    if (isSystemInsetsAnimationSupport) {
        ViewCompat.getWindowInsetsController(this)?.show(WindowInsetsCompat.Type.ime())
    } else {
        // Without insets controller support, ask the input method manager after a short delay
        postDelayed({
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                this,
                0
            )
        }, 300L)
    }
}
