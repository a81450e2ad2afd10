/*
 * Pairs a state view with an optional tag and gives the pair value semantics: equality and the
 * hash code follow both fields, toString prints them, and copy builds a new instance with either
 * field replaced. Both fields are mutable, so changing one after the object is used as a hash key
 * alters its hash code.
 */
package statelayout;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class StatusInfo {

    @NotNull
    public View view;

    @Nullable
    public Object tag;

    public StatusInfo(@NotNull View view,
                   @Nullable Object tagObject) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.tag = tagObject;
    }

    /**
     * Bit 0 of i keeps the current view and bit 1 keeps the current tag; for example, i = 2 with a
     * new view copies that view together with the old tag.
     */
    public static StatusInfo copyStatusInfo$default(StatusInfo statusInfo, View view, Object obj, int i, Object obj2) {
        if ((i & 1) != 0) {
            view = statusInfo.view;
        }
        if ((i & 2) != 0) {
            obj = statusInfo.tag;
        }
        return statusInfo.copyStatusInfo(view, obj);
    }

    @NotNull
    public final View component1() {
        return view;
    }

    @Nullable
    public final Object component2() {
        return tag;
    }

    @NotNull
    public final StatusInfo copyStatusInfo(@NotNull View view, @Nullable Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new StatusInfo(view, obj);
    }

    @Override
    public boolean equals(
            @Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusInfo)) {
            return false;
        }
        StatusInfo statusInfo = (StatusInfo) obj;
        // areEqual compares without failing on null, so two instances with equal views and null
        // tags are equal.
        if (Intrinsics.areEqual(view, statusInfo.view) && Intrinsics.areEqual(tag, statusInfo.tag)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With a view hash of 7 and a null tag the result is 7 * 31 + 0 = 217.
        int hashCords = view.hashCode() * 31;
        Object obj = tag;
        return hashCords + (obj == null ? 0 : obj.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        return "StatusInfo(view=" + view + ", tag=" + tag + ')';
    }

    @NotNull
    public final View getStatusView() {
        return view;
    }

    public final void setView(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.view = view;
    }

    @Nullable
    public final Object getTagObject() {
        return tag;
    }

    public final void setTag(@Nullable Object obj) {
        tag = obj;
    }
}
