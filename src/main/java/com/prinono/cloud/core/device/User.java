/*
 * Account data for a device owner or a share receiver. The text fields start as empty strings
 * rather than null. A User can be built from a share entry or overwritten from another User.
 */
package com.prinono.cloud.core.device;

import com.prinono.cloud.core.server.entity.EumResp;

import java.io.Serializable;

/** The owner (or a share receiver) of a device. */
public class User implements Serializable {
    public String uid = "";
    public String name = "";
    public String avatar = "";
    public int memberType;
    public boolean isEnableOperate;

    public static User createShareUser(EumResp.userShareBean bean) {
        User u = new User();
        u.uid = bean.uid;
        u.name = bean.username;
        // Only isoperate equal to 1 grants operate rights. avatar and memberType keep their
        // defaults.
        u.isEnableOperate = bean.isoperate == 1;
        return u;
    }

    /**
     * Overwrites all five fields with o's values; o must not be null.
     */
    public void copy(User o) {
        uid = o.uid;
        name = o.name;
        avatar = o.avatar;
        memberType = o.memberType;
        isEnableOperate = o.isEnableOperate;
    }

    @Override
    public String toString() {
        return "{uid=" + uid + ", name=" + name + "}";
    }
}
