/*
 * A row entry for a multi-type list adapter. getItemType returns itemType, which the two-argument
 * constructor sets, while the three-argument constructor leaves it at 0, the TYPE_LEVEL_0 value.
 * The three constructor arguments are stored in groupIndex, childIndex and extraIndex, which stay
 * 0 when not set. All fields are public and mutable, and setters exist for each.
 */
package app.window;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TypedMenuItem implements MultiItemEntity {
    public TypedMenuItem(int groupIndex, int itemType) {
        this.groupIndex = groupIndex;
        this.itemType = itemType;
    }

    /**
     * itemType is not set here, so rows built this way report type 0.
     */
    public TypedMenuItem(int groupIndex, int childIndex, int extraIndex) {
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
        this.extraIndex = extraIndex;
    }

    public int groupIndex;
    public int childIndex;
    public int extraIndex;
    public int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public int getChildIndex() {
        return childIndex;
    }

    public int getExtraIndex() {
        return extraIndex;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setChildIndex(int mChildIndex) {
        childIndex = mChildIndex;
    }

    public void setExtraIndex(int mExtraIndex) {
        extraIndex = mExtraIndex;
    }

    public void setItemType(int mItemType) {
        itemType = mItemType;
    }

    public void setGroupIndex(int mGroupIndex) {
        groupIndex = mGroupIndex;
    }
}
