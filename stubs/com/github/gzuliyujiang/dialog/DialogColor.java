// Stand-in for AndroidPicker's DialogColor (gzuliyujiang AndroidPicker, not served): the picker dialogs' colour holder.
package com.github.gzuliyujiang.dialog;

public class DialogColor {
}
