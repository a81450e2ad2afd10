/*
 * Plain holder for a listed item: an id, name, description, and an icon given either as a string
 * or as an int iconRes. Each constructor fills a different subset, leaving the other fields at
 * null or zero.
 */
package com.ld.projectcore.entity;

public class BaseItem {
    public String name;
    public String icon;
    public int id;
    public String desc;
    public int iconRes;

    public BaseItem(){}

    /**
     * Prints only id, name and desc.
     */
    @Override
    public String toString() {
        return "BaseItem{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }

    public BaseItem(String name, int id,int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
        this.id = id;
    }

    public BaseItem(int id, String name, String icon,String desc) {
        this.name = name;
        this.icon = icon;
        this.id = id;
        this.desc = desc;
    }

    public BaseItem(String name,  String desc, int iconRes) {
        this.name = name;
        this.desc = desc;
        this.iconRes = iconRes;
    }
}
