// Stand-in for EasyFloat's ShowPattern (EasyFloat 2.x, not served).
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    CURRENT_ACTIVITY
}
