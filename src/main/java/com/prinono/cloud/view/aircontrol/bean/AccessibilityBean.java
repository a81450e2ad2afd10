package com.prinono.cloud.view.aircontrol.bean;

import java.util.List;

/** Accessibility lesson video per phone brand ("general" is the fallback). */
public class AccessibilityBean {
    public List<Item> data;

    public static class Item {
        public String brand;
        public String url;
    }
}
