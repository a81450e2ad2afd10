// Stand-in for EasyFloat's OnFloatAnimator (EasyFloat 2.x, not served): the window's enter/exit animation (none in the stand-in).
package com.lzf.easyfloat.interfaces;

public interface OnFloatAnimator {
}
