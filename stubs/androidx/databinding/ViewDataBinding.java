// Stand-in for data binding's ViewDataBinding (androidx.databinding:databinding-runtime, not served): a binding with a root view.
package androidx.databinding;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
}
