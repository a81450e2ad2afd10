package statelayout;

import android.view.View;

import au.d_2;

import pq.f0_2;

/**
 * Pairs a state view with a tag; both fields can be reassigned, and equality and hashing use both.
 */
public final class StatusInfo {

    @d_2
    public View view;

    @au.e
    public Object tag;

    public StatusInfo(@d_2 View view,
                   @au.e Object tagObject) {
        f0_2.p(view, "view");
        this.view = view;
        this.tag = tagObject;
    }

    /**
     * Bit 1 of i keeps the current view and bit 2 the current tag; e.g. i = 3 copies both
     * unchanged, and i = 2 takes the new view with the old tag. obj2 is ignored.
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

    @d_2
    public final View component1() {
        return view;
    }

    @au.e
    public final Object component2() {
        return tag;
    }

    @d_2
    public final StatusInfo copyStatusInfo(@d_2 View view, @au.e Object obj) {
        f0_2.p(view, "view");
        return new StatusInfo(view, obj);
    }

    @Override
    public boolean equals(
            @au.e Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusInfo)) {
            return false;
        }
        StatusInfo statusInfo = (StatusInfo) obj;
        if (f0_2.g(view, statusInfo.view) && f0_2.g(tag, statusInfo.tag)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is view hash times 31 plus tag hash, a null tag counting 0; e.g. view hash 2
        // and tag hash 5 give 67.
        int hashCords = view.hashCode() * 31;
        Object obj = tag;
        return hashCords + (obj == null ? 0 : obj.hashCode());
    }

    @Override
    @d_2
    public String toString() {
        return "StatusInfo(view=" + view + ", tag=" + tag + ')';
    }

    @d_2
    public final View getStatusView() {
        return view;
    }

    public final void setView(@d_2 View view) {
        f0_2.p(view, "<set-?>");
        this.view = view;
    }

    @au.e
    public final Object getTagObject() {
        return tag;
    }

    public final void setTag(@au.e Object obj) {
        tag = obj;
    }
}
