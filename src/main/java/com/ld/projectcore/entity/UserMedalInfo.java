package com.ld.projectcore.entity;

import java.io.Serializable;

/**
 * One medal of the user (UserInfo.medallist): its type and name, progress towards it and whether
 * it is won (status 1).
 */
public class UserMedalInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public int medaltype;
    public String medalname;
    public int progress;
    public int status;

    @Override
    public String toString() {
        return "UserMedalInfo{medaltype=" + medaltype + ", progress=" + progress + ", status=" + status + '}';
    }
}
