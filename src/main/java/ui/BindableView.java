/*
 * Extends ViewContract with a binding trigger view id and checks for whether the view is bindable
 * and showing.
 */
package ui;

import androidx.annotation.IdRes;

import view.ViewContract;

public interface BindableView extends ViewContract {
    @IdRes
    int getBindingTriggerViewId();

    boolean isBindable();

    boolean isShowing();
}
