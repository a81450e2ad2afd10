package com.prinono.cloud.core.aircontrol.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.prinono.cloud.core.aircontrol.PhoneController;
import com.prinono.cloud.core.aircontrol.accessibility.bean.KeyWordInfo;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger2;

/**
 * Taps through the system settings for the user: given keywords in order (e.g. "About phone",
 * "Build number" x7), it taps each one as it appears on screen, scrolling the list when needed.
 */
public class LdAccessibilityService extends AccessibilityService {
    private static volatile LdAccessibilityService instance;
    private final List<KeyWordInfo> pending = new ArrayList<>();

    public static LdAccessibilityService getInstance() {
        return instance;
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    public void autoOpenUsbDebug(List<KeyWordInfo> keyWords) {
        start("usbDebug", keyWords);
    }

    public void autoOpenDevMode(List<KeyWordInfo> keyWords) {
        start("devMode", keyWords);
    }

    private synchronized void start(String what, List<KeyWordInfo> keyWords) {
        Logger2.formatAndLog(PhoneController.TAG, "autoOpen %s, %d keywords", what, keyWords.size());
        pending.clear();
        pending.addAll(keyWords);
    }

    @Override
    public synchronized void onAccessibilityEvent(AccessibilityEvent event) {
        if (pending.isEmpty()) return;
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root == null) return;
        KeyWordInfo next = pending.get(0);
        List<AccessibilityNodeInfo> found = root.findAccessibilityNodeInfosByText(next.keyword);
        if (found == null || found.isEmpty()) {
            AccessibilityNodeInfo list = findScrollable(root);
            if (list != null) list.performAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
            return;
        }
        AccessibilityNodeInfo node = found.get(0);
        while (node != null && !node.isClickable()) node = node.getParent();
        if (node == null) return;
        for (int i = Math.max(1, next.clickCount); i > 0; i--) {
            node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
        }
        pending.remove(0);
    }

    private static AccessibilityNodeInfo findScrollable(AccessibilityNodeInfo node) {
        if (node == null) return null;
        if (node.isScrollable()) return node;
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo found = findScrollable(node.getChild(i));
            if (found != null) return found;
        }
        return null;
    }

    @Override
    public void onInterrupt() {
        pending.clear();
    }
}
